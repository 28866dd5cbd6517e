/*
 * Averages doubles as their sum divided by the count; an empty list yields NaN.
 */
package com.norbeto.utils

private fun List<Double>.average(): Double {
    var sum = 0.0
    for (element in this) {
        sum += element
    }
    return sum / this.size
}
