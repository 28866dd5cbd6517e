package com.norbeto.utils

/**
 * A dotted version number such as "4.0.37"; compares part by part as numbers, a missing part
 * counting as 0.
 */
class Version(private val version: String) : Comparable<Version> {

    private val parts: List<Int> = version.split(".").map { it.trim().toIntOrNull() ?: 0 }

    override fun compareTo(other: Version): Int {
        for (i in 0 until maxOf(parts.size, other.parts.size)) {
            val difference = parts.getOrElse(i) { 0 } - other.parts.getOrElse(i) { 0 }
            if (difference != 0) return difference
        }
        return 0
    }

    override fun toString(): String = version
}
