/*
 * Reads the Boolean navigation argument from a SavedStateHandle into a typed data class.
 */
package com.norbeto.presentation.navigation.nested_nav

import androidx.lifecycle.SavedStateHandle

data class ChooseAddressForFieldNavigationArgs(
    val isPlaningEngine: Boolean
) {
    companion object {
        /**
         * checkNotNull throws IllegalStateException if the "isPlaningEngine" key is missing or
         * stored as null.
         */
        fun getArguments(savedStateHandle: SavedStateHandle) =
            ChooseAddressForFieldNavigationArgs(
                isPlaningEngine = checkNotNull(savedStateHandle.get<Boolean>("isPlaningEngine"))
            )
    }
}
