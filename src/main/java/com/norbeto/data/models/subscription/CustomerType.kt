/*
 * Lists customer kinds, where each constant's string value spells exactly its own name.
 */
package com.norbeto.data.models.subscription

@Suppress("unused")
enum class CustomerType(val value: String) {
    Normal("Normal"),
    HeavyUser("HeavyUser"),
    Student("Student")
}
