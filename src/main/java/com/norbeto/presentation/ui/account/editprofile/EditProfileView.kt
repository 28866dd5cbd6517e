/*
 * Contract the edit-profile presenter drives: it fills the address fields and country list, shows
 * one validation error at a time, toggles the change button and reports success, with loader and
 * error display inherited.
 */
package com.norbeto.presentation.ui.account.editprofile

import com.norbeto.common.mvp.MvpErrorView
import com.norbeto.common.mvp.MvpLoaderView
import com.norbeto.presentation.ui.support.Country

interface EditProfileView : MvpLoaderView, MvpErrorView {
    fun showStreet(street: String)
    fun showHouseNumber(houseNumber: String)
    fun showHouseNumberSuffix(houseNumberSuffix: String?)
    fun showZipCode(zipCode: String)
    fun showCity(city: String)
    fun setAvailableCountries(availableCountries: List<Country>)
    /**
     * The empty default body means an implementation that doesn't override this shows nothing for
     * an invalid street.
     */
    fun showInvalidStreetError() {
    }
    fun showInvalidHouseNumberError()
    fun showInvalidHouseNumberSuffixError()
    fun showInvalidZipCodeError()
    fun showInvalidCityError()
    fun showSelectedCountry(country: Country)
    fun enableChangeButton()
    fun disableChangeButton()
    fun hideErrors()
    fun showEditProfileSuccess()

}
