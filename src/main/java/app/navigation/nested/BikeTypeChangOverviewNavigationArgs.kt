/*
 * Reads the category code and sub id, both required, from saved navigation state into one typed
 * argument.
 */
package app.navigation.nested

import androidx.lifecycle.SavedStateHandle

data class BikeTypeChangOverviewNavigationArgs(
	val assetCategoryCode: String,
	val subId: String,
) {
	companion object {
		fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BikeTypeChangOverviewNavigationArgs {
			val assetCategoryCode: String = checkNotNull(savedStateHandle["bike-type-change-category-code"])
			// A missing key throws IllegalStateException, and the category code is checked first.
			val subId: String = checkNotNull(savedStateHandle["bike-type-change-sub-id"])
			return BikeTypeChangOverviewNavigationArgs(assetCategoryCode, subId)
		}
	}
}
