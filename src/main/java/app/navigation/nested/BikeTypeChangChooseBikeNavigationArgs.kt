/*
 * Carries an optional list of bike type codes through navigation as one comma-joined string.
 */
package app.navigation.nested

import androidx.lifecycle.SavedStateHandle

data class BikeTypeChangChooseBikeNavigationArgs(val filteredBikeTypeCodes: List<String>?) {
	constructor(
		codes: String?
	) : this(codes?.split(","))

	companion object {
		fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BikeTypeChangChooseBikeNavigationArgs {
			return BikeTypeChangChooseBikeNavigationArgs(savedStateHandle.get<String>("filtered-bike-types"))
		}
	}


	/**
	 * Inverse of the string constructor: ["a","b"] joins back to "a,b".
	 */
	fun joinFilteredBikeTypeCodes(): String? {
		return filteredBikeTypeCodes?.joinToString(",")
	}
}
