/*
 * Errors for location search; LocationNotFoundError is a single shared instance.
 */
package com.norbeto.presentation.ui.planswap.searchswaplocation

sealed class SearchSwapLocationError : Exception() {
    object LocationNotFoundError : SearchSwapLocationError()
}
