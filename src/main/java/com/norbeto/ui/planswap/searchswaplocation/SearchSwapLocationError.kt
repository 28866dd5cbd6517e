/*
 * Defines errors for the location search; LocationNotFoundError is the only case.
 */
package com.norbeto.ui.planswap.searchswaplocation

sealed class SearchSwapLocationError : Exception() {

    object LocationNotFoundError : SearchSwapLocationError()
}
