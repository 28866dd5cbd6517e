/*
 * Enumerates exactly two season values, declared as WINTER then SPRING.
 */
package com.norbeto.presentation.navigation

enum class SeasonCheckUp {
    WINTER,
    SPRING,
}
