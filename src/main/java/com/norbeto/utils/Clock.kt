/*
 * Pairs an hour and a minute as one value with data-class equality.
 */
package com.norbeto.utils

data class Clock(val hour: Int, val minute: Int)
