/*
 * Declares what the edit-profile presenter drives on screen: the address fields, the country list
 * and selection, the change button and per-field errors, with loader and error display inherited.
 */
package com.norbeto.ui.account.editprofile

import com.norbeto.common.mvp.MvpErrorView
import com.norbeto.common.mvp.MvpLoaderView
import com.norbeto.ui.support.Country

interface EditProfileView : MvpLoaderView, MvpErrorView {
  fun setAvailableCountries(availableCountries: List<Country>)
  fun showSelectedCountry(country: Country)
  fun showStreet(street: String)
  fun showHouseNumber(houseNumber: String)
  fun showHouseNumberSuffix(houseNumberSuffix: String?)
  fun showZipCode(zipCode: String)
  fun showCity(city: String)
  fun showEditProfileSuccess()
  fun disableChangeButton()
  fun enableChangeButton()
  fun hideErrors()
  /**
   * Has an empty default body, so implementers need not override it.
   */
  fun showInvalidStreetError() = Unit
  fun showInvalidHouseNumberError()
  fun showInvalidHouseNumberSuffixError()
  fun showInvalidZipCodeError()
  fun showInvalidCityError()
}
