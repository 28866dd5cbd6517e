/*
 * Reads the required category code from saved navigation state into a typed argument.
 */
package app.navigation.nested

import androidx.lifecycle.SavedStateHandle

data class BikeTypeChangChooseSubNavigationArgs(val assetCategoryCode: String) {
	companion object {
		fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BikeTypeChangChooseSubNavigationArgs {
			// checkNotNull throws IllegalStateException when the key is absent or holds null.
			val assetCategoryCode: String = checkNotNull(savedStateHandle["bike-type-change-category-code"])
			return BikeTypeChangChooseSubNavigationArgs(assetCategoryCode)
		}
	}
}
