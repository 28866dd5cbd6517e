/*
 * Builds a support key from the type's prefix and a country, joined by an underscore.
 */
package com.norbeto.data.usecases

class GetSupportItemStringKey(
	private val getUser: GetUser
) {
	
	suspend operator fun invoke(type: SupportType, countryIso: String? = null): String {
		// Falls back to the current user's country only when no countryIso is passed.
		val user = countryIso ?: getUser.getSuspend().country
		return "${type.prefix}_$user"
	}
}
