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
