/*
 * Holds the screen's loading and generic-error flags, both false initially.
 */
package com.norbeto.presentation.ui.bad_debt

data class BadDebtViewModelState(
    val loading: Boolean = false,
    val showGenericError: Boolean = false,
)
