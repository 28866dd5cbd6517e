package app.support

import androidx.annotation.StringRes

/**
 * The country's name string, as the moving screens call it (Country.getNameRes(country), or
 * Country.nameRes(country) on the start screen).
 */
@StringRes
fun Country.Companion.getNameRes(country: Country): Int = country.countryNameRes

@StringRes
fun Country.Companion.nameRes(country: Country): Int = getNameRes(country)

/** The country a member's country code stands for, or null when it is none of the served ones. */
fun Country.Companion.carrierFrom(code: String): Country? = fromCode(code)
