/*
 * Check-up season values; NONE marks that no season applies.
 */
package com.norbeto.data.usecases

enum class CheckUpPreference {
    NONE, WINTER, SPRING, SUMMER
}
