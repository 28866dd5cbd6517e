/*
 * Backs the edit-profile address form. On attach it loads the user in the background, copies the
 * address into a mutable FilledInData mirror and pushes each field to the view. Every input
 * callback writes its field into that mirror and re-runs validation. Validation checks the fields
 * in a fixed order, shows only the first failure, and enables the change button only when all of
 * them pass. Pressing change copies the mirror onto the loaded User and saves it through EditUser;
 * the loader shows while each request runs, and failures are logged and passed to the error
 * handler.
 */
package com.norbeto.ui.account.editprofile

import com.norbeto.common.mvp.MvpErrorHandler
import com.norbeto.common.mvp.Presenter
import com.norbeto.data.models.User
import com.norbeto.data.usecases.EditUser
import com.norbeto.data.usecases.GetUser
import com.norbeto.ui.common.asSingle
import com.norbeto.ui.common.get
import com.norbeto.ui.support.Country
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.regex.Pattern
import timber.log.Timber

class EditProfilePresenter(
  val view: EditProfileView,
  private val getUser: GetUser,
  private val editUser: EditUser,
  private val mvpErrorHandler: MvpErrorHandler
) : Presenter<EditProfileView>(view) {

  /**
   * Set only after a successful load; while it is null, onChangeClicked does nothing.
   */
  private var user: User? = null

  /**
   * Holds the current form values, seeded from the loaded user and then updated by every input
   * callback; validation reads only this.
   */
  private var filledInData = FilledInData()

  override fun onAttach() {
    super.onAttach()
    getUser()
  }

  fun onStreetInputChanged(street: String) {
    filledInData.street = street
    validateInput()
  }

  fun onHouseNumberInputChanged(houseNumber: String) {
    filledInData.houseNumber = houseNumber
    validateInput()
  }

  fun onHouseNumberSuffixChanged(houseNumberSuffix: String) {
    filledInData.houseNumberSuffix = houseNumberSuffix
    validateInput()
  }

  fun onZipCodeChanged(zipCode: String) {
    filledInData.zipCode = zipCode
    validateInput()
  }

  fun onCityInputChanged(city: String) {
    filledInData.city = city
    validateInput()
  }

  private fun validateInput() {
    val validationResult = getValidationResult()
    showValidationStatus(validationResult)
  }

  /**
   * Disabling the button and clearing errors before the switch means no earlier error or enabled
   * button survives a new result; only VALID turns the button back on.
   */
  private fun showValidationStatus(validationResult: ValidationResult) {
    mvpView.disableChangeButton()
    mvpView.hideErrors()
    when (validationResult) {
      ValidationResult.STREET_INVALID -> mvpView.showInvalidStreetError()
      ValidationResult.HOUSE_NUMBER_INVALID -> mvpView.showInvalidHouseNumberError()
      ValidationResult.HOUSE_NUMBER_SUFFIX_INVALID -> mvpView.showInvalidHouseNumberSuffixError()
      ValidationResult.ZIP_CODE_INVALID -> mvpView.showInvalidZipCodeError()
      ValidationResult.CITY_INVALID -> mvpView.showInvalidCityError()
      ValidationResult.VALID -> mvpView.enableChangeButton()
    }
  }

  /**
   * The first failing check wins, so with both street and city empty only the street error is
   * shown.
   */
  private fun getValidationResult(): ValidationResult {
    return when {
      !streetIsValid() -> ValidationResult.STREET_INVALID
      !houseNumberIsValid() -> ValidationResult.HOUSE_NUMBER_INVALID
      !houseNumberSuffixIsValid() -> ValidationResult.HOUSE_NUMBER_SUFFIX_INVALID
      !zipCodeIsValid() -> ValidationResult.ZIP_CODE_INVALID
      !cityIsValid() -> ValidationResult.CITY_INVALID
      else -> ValidationResult.VALID
    }
  }

  private fun cityIsValid() =
    filledInData.city.isNotEmpty() && confirmsToGeneralAddressValidation(
      filledInData.city
    )

  /**
   * With no selected country the zip code counts as invalid, since the pattern depends on the
   * country.
   */
  private fun zipCodeIsValid() =
    filledInData.country?.let {
      zipCodeIsValid(
        it,
        filledInData.zipCode
      )
    } ?: false

  /**
   * A null suffix is valid, and so is an empty one, because the general pattern accepts an empty
   * string.
   */
  private fun houseNumberSuffixIsValid() = filledInData.houseNumberSuffix
    ?.let { confirmsToGeneralAddressValidation(it) }
    ?: true

  private fun houseNumberIsValid() =
    filledInData.houseNumber.isNotEmpty() && confirmsToGeneralAddressValidation(
      filledInData.houseNumber
    )

  private fun streetIsValid(): Boolean {
    return filledInData.street.isNotEmpty() && confirmsToGeneralAddressValidation(
      filledInData.street
    )
  }

  fun onSelectedCountryChanged(country: Country) {
    filledInData.country = country
    mvpView.showSelectedCountry(country)
    validateInput()
  }

  fun onChangeClicked() {
    // Returns silently when no country is selected or the user has not loaded yet.
    val country = filledInData.country ?: return
    // Nothing to edit until the user has been loaded
    val user = user?.copy(
      street = filledInData.street,
      zipCode = filledInData.zipCode,
      houseNumber = filledInData.houseNumber,
      houseNumberSuffix = filledInData.houseNumberSuffix,
      city = filledInData.city,
      country = country.name
    ) ?: return
    // ignoreElement keeps only completion or error, and doOnTerminate hides the loader in both
    // cases.
    val disposable = editUser(user).asSingle().ignoreElement()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .doOnSubscribe { mvpView.showLoader() }
      .doOnTerminate { mvpView.hideLoader() }
      .subscribe(::onEditUserSuccess, ::onEditUserFailed)
    compositeDisposable.add(disposable)
  }

  /**
   * doOnEvent fires on both success and error, so the loader is hidden either way.
   */
  private fun getUser() {
    val disposable = getUser.get()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .doOnSubscribe { mvpView.showLoader() }
      .doOnEvent { _, _ -> mvpView.hideLoader() }
      .subscribe(::onGetUserSuccess, ::onGetUserFailed)
    compositeDisposable.add(disposable)
  }

  /**
   * Loading does not call validateInput, so the change button keeps its state until the first
   * input or country change.
   */
  private fun onGetUserSuccess(user: User) {
    setUser(user)
    setFilledData(user)
    showData(user)
  }

  private fun showData(user: User) {
    mvpView.showStreet(user.street)
    mvpView.showHouseNumber(user.houseNumber)
    mvpView.showHouseNumberSuffix(user.houseNumberSuffix)
    mvpView.showZipCode(user.zipCode)
    mvpView.showCity(user.city)
    mvpView.setAvailableCountries(Country.countries)
    // An unknown country code leaves the selection empty, and setFilledData stores null for it, so
    // the zip check fails until a country is picked.
    val country = Country.fromCountryCode(user.country) ?: return
    mvpView.showSelectedCountry(country)
  }

  private fun setFilledData(user: User) {
    filledInData.street = user.street
    filledInData.houseNumber = user.houseNumber
    filledInData.houseNumberSuffix = user.houseNumberSuffix
    filledInData.zipCode = user.zipCode
    filledInData.city = user.city
    filledInData.country = Country.fromCountryCode(user.country)
  }

  private fun setUser(user: User) {
    this.user = user
  }

  private fun onGetUserFailed(throwable: Throwable) {
    Timber.e(throwable)
    mvpErrorHandler.handleError(throwable)
  }

  private fun onEditUserSuccess() {
    mvpView.showEditProfileSuccess()
  }

  private fun onEditUserFailed(throwable: Throwable) {
    Timber.e(throwable)
    mvpErrorHandler.handleError(throwable)
  }

  /**
   * Each pattern is anchored with ^ and $, so containsMatchIn must match the whole string. For NL,
   * "1234 AB" and "1234ab" pass, while "0123 AB" fails on the leading zero. For GB only upper-case
   * letters match: "SW1A 1AA" passes and "sw1a 1aa" fails. The second GB alternative takes two
   * letters, an optional hyphen and four digits.
   */
  private fun zipCodeIsValid(country: Country, zipCode: String): Boolean {
    return when (country) {
      Country.NL -> {
        val nlZipRegex: Regex = "^[1-9][0-9]{3}\\s?[a-zA-Z]{2}$".toRegex()
        nlZipRegex.containsMatchIn(zipCode)
      }
      Country.DE -> {
        val deZipRegex: Regex = "^[0-9]{5}$".toRegex()
        deZipRegex.containsMatchIn(zipCode)
      }
      Country.DK -> {
        val dkZipRegex: Regex = "^[0-9]{4}$".toRegex()
        dkZipRegex.containsMatchIn(zipCode)
      }
      Country.BE -> {
        val beZipRegex: Regex = "^[0-9]{4}$".toRegex()
        beZipRegex.containsMatchIn(zipCode)
      }
      Country.FR -> {
        val frZipRegex: Regex = "^[0-9]{5}$".toRegex()
        frZipRegex.containsMatchIn(zipCode)
      }
      Country.IT -> {
        val itZipRegex: Regex = "^[0-9]{5}$".toRegex()
        itZipRegex.containsMatchIn(zipCode)
      }
      Country.AT -> {
        val atZipRegex: Regex = "^[0-9]{4}$".toRegex()
        atZipRegex.containsMatchIn(zipCode)
      }
      Country.ES -> {
        val esZipRegex: Regex = "^[0-9]{5}$".toRegex()
        esZipRegex.containsMatchIn(zipCode)
      }
      Country.GB -> {
        val gbZipRegex: Regex = "^[A-Z]{1,2}[0-9RCHNQ][0-9A-Z]?\\s?[0-9][ABD-HJLNP-UW-Z]{2}$|^[A-Z]{2}-?[0-9]{4}$".toRegex()
        gbZipRegex.containsMatchIn(zipCode)
      }
    }
  }

  /**
   * Pattern.matches needs the whole input to fit the character class, so a single disallowed
   * character fails the field. The empty string matches, which is why the required fields also
   * check isNotEmpty.
   */
  private fun confirmsToGeneralAddressValidation(input: String) =
    Pattern.matches(
      "[A-Za-zÀ-ÿ0-9-.'\\s]*",
      input
    )

  data class FilledInData(
    var street: String = "",
    var houseNumber: String = "",
    var houseNumberSuffix: String? = null,
    var zipCode: String = "",
    var city: String = "",
    var country: Country? = null
  )

  /**
   * Declared in the same order that getValidationResult checks the fields.
   */
  enum class ValidationResult {
    STREET_INVALID,
    HOUSE_NUMBER_INVALID,
    HOUSE_NUMBER_SUFFIX_INVALID,
    ZIP_CODE_INVALID,
    CITY_INVALID,
    VALID
  }
}
