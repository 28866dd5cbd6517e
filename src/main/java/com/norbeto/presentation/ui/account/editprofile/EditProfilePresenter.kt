/*
 * Runs an address-editing form. On attach it loads the user off the main thread, copies the
 * address into the mutable FilledInData snapshot and shows it in the view. Each input callback
 * writes one field into that snapshot and re-runs validation, which enables the change button only
 * when every field passes. On change click, the stored user is copied with the snapshot's values
 * and saved through editUser. Both requests show a loader while running, send errors to Timber and
 * the error handler, and add their subscriptions to compositeDisposable.
 */
package com.norbeto.presentation.ui.account.editprofile

import com.norbeto.common.mvp.MvpErrorHandler
import com.norbeto.common.mvp.Presenter
import com.norbeto.data.models.User
import com.norbeto.data.usecases.EditUser
import com.norbeto.data.usecases.GetUser
import com.norbeto.presentation.ui.support.Country
import com.norbeto.ui.common.asSingle
import com.norbeto.ui.common.get
import com.norbeto.utils.ValidationUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.regex.Pattern
import javax.inject.Inject
import timber.log.Timber

class EditProfilePresenter @Inject constructor(
    val view: EditProfileView,
    private val getUser: GetUser,
    private val editUser: EditUser,
    private val mvpErrorHandler: MvpErrorHandler
) : Presenter<EditProfileView>(view) {

    /**
     * Outcome of one validation pass: at most one failure is reported, the first found in street,
     * house number, suffix, zip code, city order.
     */
    enum class ValidationResult {
        STREET_INVALID,
        HOUSE_NUMBER_INVALID,
        HOUSE_NUMBER_SUFFIX_INVALID,
        ZIP_CODE_INVALID,
        CITY_INVALID,
        VALID
    }

    /**
     * Holds the form's current values between callbacks; with the defaults, street is empty and
     * country is null, so validation fails until the user is loaded or typed in.
     */
    data class FilledInData(
        var street: String = "",
        var houseNumber: String = "",
        var houseNumberSuffix: String? = null,
        var zipCode: String = "",
        var city: String = "",
        var country: Country? = null
    )

    /**
     * Base for the saved copy; while it is null, onChangeClicked does nothing.
     */
    private var user: User? = null
    private var filledInData = FilledInData()

    /**
     * The load runs on every attach, and a success overwrites the snapshot, replacing anything
     * typed before.
     */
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

    /**
     * The suffix is optional: null passes, and a typed value only has to match the character
     * pattern, which also allows zero characters.
     */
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
        showValidationStatus(getValidationResult())
    }

    /**
     * Disabling the button and clearing errors first leaves exactly one error on screen, or none
     * with the button re-enabled for VALID.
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
            else -> mvpView.enableChangeButton()
        }
    }

    /**
     * Later fields are not reported while an earlier one fails; an empty street and a bad zip code
     * show only the street error.
     */
    private fun getValidationResult() = when {
        !streetIsValid() -> ValidationResult.STREET_INVALID
        !houseNumberIsValid() -> ValidationResult.HOUSE_NUMBER_INVALID
        !houseNumberSuffixIsValid() -> ValidationResult.HOUSE_NUMBER_SUFFIX_INVALID
        !zipCodeIsValid() -> ValidationResult.ZIP_CODE_INVALID
        !cityIsValid() -> ValidationResult.CITY_INVALID
        else -> ValidationResult.VALID
    }

    private fun cityIsValid(): Boolean {
        return filledInData.city.isNotEmpty() && confirmsToGeneralAddressValidation(filledInData.city)
    }

    /**
     * With no country selected the zip code always fails, so the button stays disabled until a
     * country is chosen; per-country rules live in ValidationUtils.
     */
    private fun zipCodeIsValid(): Boolean {
        val country = filledInData.country
        val zipCode = filledInData.zipCode

        return if (country != null) ValidationUtils.zipCodeIsValid(country, zipCode) else false
    }

    private fun houseNumberSuffixIsValid(): Boolean {
        val houseNumberSuffix = filledInData.houseNumberSuffix

        return if (houseNumberSuffix != null) confirmsToGeneralAddressValidation(houseNumberSuffix) else true
    }

    private fun houseNumberIsValid(): Boolean {
        return filledInData.houseNumber.isNotEmpty() && confirmsToGeneralAddressValidation(filledInData.houseNumber)
    }

    private fun streetIsValid(): Boolean {
        return filledInData.street.isNotEmpty() && confirmsToGeneralAddressValidation(filledInData.street)
    }

    /**
     * Zip code validity depends on the country, so validation re-runs after the choice is echoed
     * back to the view.
     */
    fun onSelectedCountryChanged(country: Country) {
        filledInData.country = country
        mvpView.showSelectedCountry(country)

        validateInput()
    }

    fun onChangeClicked() {
        // Returns without feedback when no country is selected.
        val country = filledInData.country ?: return
        // copy keeps every User field not listed here.
        val user = this.user?.copy(
            street = filledInData.street,
            houseNumber = filledInData.houseNumber,
            houseNumberSuffix = filledInData.houseNumberSuffix,
            zipCode = filledInData.zipCode,
            city = filledInData.city,
            country = country.name
        )

        user?.let {
            // ignoreElement reduces the result to completion, so the success callback takes no
            // value; doOnTerminate hides the loader after success or error.
            val disposable = editUser(it).asSingle().ignoreElement()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { mvpView.showLoader() }
                    .doOnTerminate { mvpView.hideLoader() }
                    .subscribe(this::onEditUserSuccess, this::onEditUserFailed)

        compositeDisposable.add(disposable)
        }
    }

    private fun getUser() {
        // doOnEvent fires on both success and error, so the loader is hidden either way.
        val disposable = getUser
            .get()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {mvpView.showLoader()}
            .doOnEvent {_, _ -> mvpView.hideLoader()}
            .subscribe(
                this::onGetUserSuccess,
                this::onGetUserFailed
            )
        compositeDisposable.add(disposable)
    }

    //region Rx callbacks
    private fun onGetUserSuccess(user: User) {
        // The user must be stored before the change click can build its copy.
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

        // A code that maps to no Country leaves the selector unset, and setFilledData stores null,
        // so the zip code fails until a country is picked.
        val country = Country.fromCountryCode(user.country)

        if (country != null) {
            mvpView.showSelectedCountry(country)
        }
    }

    /**
     * Validation does not run here, so the button state does not change until the next input
     * callback.
     */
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
    //endregion

    private fun confirmsToGeneralAddressValidation(input: String) : Boolean {
        // Whole-string match of letters, Latin-1 accented letters, digits, hyphen, dot, apostrophe
        // and whitespace; "12a" passes and "12/a" fails. The star also accepts empty input, so the
        // required fields check isNotEmpty separately.
        val pattern = Pattern.compile("[A-Za-zÀ-ÿ0-9-.'\\s]*")
        val matcher = pattern.matcher(input)

        return matcher.matches()
    }
}
