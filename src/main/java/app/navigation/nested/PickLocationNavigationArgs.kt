/*
 * Builds the location-picking arguments by reading the store-only flag back from saved navigation
 * state.
 */
package app.navigation.nested

import androidx.lifecycle.SavedStateHandle

data class PickLocationNavigationArgs(
    val isStoreOnly: Boolean = false
) {
    companion object {
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PickLocationNavigationArgs {
            // Throws IllegalStateException when the "pickLocationNavArg" key is absent or holds
            // null.
            val isStoreOnly = checkNotNull(savedStateHandle.get<Boolean>("pickLocationNavArg"))
            return PickLocationNavigationArgs(isStoreOnly)
        }
    }
}
