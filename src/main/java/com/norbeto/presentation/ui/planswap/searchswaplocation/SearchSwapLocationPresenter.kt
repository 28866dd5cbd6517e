/*
 * Drives a location-picking screen. On attach it loads the current user and shows their home
 * address. The user can then pick that home address, or type a street, house number and zip code.
 * Both paths resolve a Location, check whether its coordinates fall inside the service area, and
 * hand the result to the view for navigation. Each chain runs on the io scheduler and returns to
 * the main thread; it shows the loader on subscribe, hides it on success or error, and is added to
 * compositeDisposable.
 */
package com.norbeto.presentation.ui.planswap.searchswaplocation

import com.norbeto.analytics.old_planning_engine.search_swap_location.SearchSwapLocationAnalyticsDispatcher
import com.norbeto.common.mvp.MvpErrorHandler
import com.norbeto.common.mvp.Presenter
import com.norbeto.common.mvp.plusAssign
import com.norbeto.data.Issue
import com.norbeto.data.error.NetworkError
import com.norbeto.data.models.Location
import com.norbeto.data.models.User
import com.norbeto.data.usecases.GetAutocompleteLocation
import com.norbeto.data.usecases.GetLocationFromAddress
import com.norbeto.data.usecases.GetPlaceById
import com.norbeto.data.usecases.GetUser
import com.norbeto.data.usecases.LocationIsInsideServiceArea
import com.norbeto.presentation.ui.support.Country
import com.norbeto.utils.ValidationUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import javax.inject.Inject
import timber.log.Timber

class SearchSwapLocationPresenter @Inject constructor(
    view: SearchSwapLocationView,
    private val getAutocompleteLocation: GetAutocompleteLocation,
    private val getPlaceById: GetPlaceById,
    private val getUser: GetUser,
    private val getLocationIsInsideServiceArea: LocationIsInsideServiceArea,
    private val getLocationFromAddress: GetLocationFromAddress,
    private val mvpErrorHandler: MvpErrorHandler,
    private val analyticsDispatcher: SearchSwapLocationAnalyticsDispatcher
) : Presenter<SearchSwapLocationView>(view) {

    /**
     * Typed address parts, written from outside and read by onContinue and
     * findLocationFromAddress; the presenter never changes them itself.
     */
    var streetName = ""
    var houseNumber = ""
    var zipCode = ""
    /**
     * Null until the user load started in onAttach succeeds; while it is null, onHomeClicked only
     * logs analytics.
     */
    private var user: User? = null

    /**
     * Both success paths pass this to navigation, so it must be assigned first or reading it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var selectedIssues: List<Issue>

    override fun onAttach() {
        super.onAttach()
        getUser()
    }

    private fun getUser() {
        compositeDisposable.add(
            getUser.get()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { mvpView.showLoader() }
                .doOnEvent { _, _ -> mvpView.hideLoader() }
                .subscribe(::onGetUserSuccess, ::onGetUserFail)
        )
    }

    fun onActivityResume() {
        analyticsDispatcher.logScreenView()
    }

    fun onBackButton() {
        analyticsDispatcher.logBackSelected()
    }

    private fun onGetUserSuccess(user: User) {
        setUser(user)
        showHomeAddress(user)
    }

    private fun setUser(user: User) {
        this.user = user
    }

    private fun showHomeAddress(user: User) {
        // A missing suffix becomes empty, so street "Main", number "5" and no suffix give "Main 5
        // " with a trailing space.
        val address = "${user.street} ${user.houseNumber} ${user.houseNumberSuffix.orEmpty()}"
        mvpView?.showHomeAddress(address)
    }

    private fun onGetUserFail(throwable: Throwable) {
        Timber.e(throwable)
        mvpErrorHandler.handleError(throwable)
    }

    fun onHomeClicked() {
        analyticsDispatcher.logHomeAddressSelected()
        getHomeLocation()
    }

    private fun getHomeLocation() {
        // Copied to a local val so the null check smart-casts inside the lambdas below.
        val user = user

        if (user != null) {
            compositeDisposable.add(
                getAutocompleteLocation.invoke(
                    user.street,
                    user.houseNumber,
                    user.zipCode,
                    user.city,
                    user.country
                )
                    .subscribeOn(Schedulers.io())
                    .firstElement()
                    .map {
                        // Only the first list emitted and only its first suggestion are used; an
                        // empty list becomes LocationNotFoundError, which onGetHomeLocationFail
                        // shows as outside the service area.
                        it.firstOrNull() ?: throw SearchSwapLocationError.LocationNotFoundError
                    }.flatMapSingle {
                        // Turns the suggestion's placeId into a full Location.
                        getPlaceById(it.placeId)
                    }.flatMap { location ->
                        // Fall back to the user's own address data where the place lookup left fields empty
                        val houseNumber = location.houseNumber.ifEmpty { user.houseNumber }
                        val city = location.city.ifEmpty { user.city }
                        val zipCode = location.zipCode.ifEmpty { user.zipCode }

                        location.updateAddress(
                            city = city,
                            houseNumber = houseNumber,
                            zipCode = zipCode
                        )

                        // The area check runs on its own io subscription and is paired with the
                        // location, so the success handler receives both.
                        getLocationIsInsideServiceArea(location.latLng)
                            .subscribeOn(Schedulers.io())
                            .map {
                                Pair(location, it)
                            }
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { mvpView.showLoader() }
                    .doOnEvent { _, _ -> mvpView.hideLoader() }
                    .subscribe(
                        ::onGetHomeLocationSuccess,
                        ::onGetHomeLocationFail
                    )
            )
        }
    }

    private fun onGetHomeLocationSuccess(
        result: Pair<Location, Boolean>
    ) {
        val location = result.first
        val isInsideServiceArea = result.second

        // Inside the area goes straight to choosing a time block; outside only shows a message,
        // with no map confirmation step.
        if (isInsideServiceArea) {
            mvpView.navigateToChooseAppointmentTimeBlock(selectedIssues, location)
        } else {
            mvpView.showHomeAddressOutsideServiceArea()
        }
    }

    private fun onGetHomeLocationFail(throwable: Throwable) {
        Timber.e(throwable)

        // A home address with no autocomplete match is treated the same as one outside the area;
        // other errors go to the shared handler.
        if (throwable is SearchSwapLocationError.LocationNotFoundError) {
            mvpView.showHomeAddressOutsideServiceArea()
        } else {
            mvpErrorHandler.handleError(throwable)
        }
    }

    fun onContinue() {
        analyticsDispatcher.logContinueSelected()
        // Clears earlier errors first, so only this attempt's outcome is shown.
        mvpView.removeAllFormErrors()

        // Blank means empty or whitespace only, so houseNumber " " fails the check and shows the
        // invalid address error without any request.
        val areAddressFieldsFilled = listOf(streetName, houseNumber, zipCode).all {
            it.isNotBlank()
        }

        if (areAddressFieldsFilled) {
            validateZipCode()
        } else {
            analyticsDispatcher.logAddressNotFoundError()
            mvpView.showInvalidAddressError()
        }
    }

    private fun validateZipCode() {
        // Loads the user again instead of reading the cached field, so zip validation works even
        // if the onAttach load failed.
        compositeDisposable += getUser.get()
            .map {
                // An unknown country code throws, which reaches the error callback and the shared
                // handler rather than skipping validation.
                Country.fromCountryCode(it.country)
                    ?: throw IllegalStateException("Country not found for zip code validation")
            }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { mvpView.showLoader() }
            .doOnEvent { _, _ -> mvpView.hideLoader() }
            .subscribe(
                {
                    // The zip code rule depends on the user's country; only a valid code starts
                    // the address lookup.
                    if (ValidationUtils.zipCodeIsValid(it, zipCode)) {
                        findLocationFromAddress()
                    } else {
                        analyticsDispatcher.logInvalidPostCodeError()
                        mvpView.showZipCodeInvalidError()
                    }
                },
                {
                    Timber.e(it)
                    mvpErrorHandler.handleError(it)
                }
            )
    }

    private fun findLocationFromAddress() {
        // Unlike the home path, the result opens map confirmation whether or not the location is
        // inside the area, passing the flag along.
        compositeDisposable += getLocationFromAddress.invoke(streetName, houseNumber, zipCode)
            .flatMap { location ->
                getLocationIsInsideServiceArea(location.latLng)
                    .subscribeOn(Schedulers.io())
                    .map { isInsideServiceArea ->
                        Pair(location, isInsideServiceArea)
                    }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { mvpView.showLoader() }
            .doOnEvent { _, _ -> mvpView.hideLoader() }
            .subscribe(
                { (location, isInsideServiceArea) ->
                    mvpView.navigateToMapConfirmationActivity(
                        selectedIssues,
                        location,
                        isInsideServiceArea
                    )
                },
                {
                    // Network failures, raw or already mapped to NetworkError, go to the error
                    // handler; any other failure here is shown as an invalid address.
                    Timber.e(it)
                    if (it is IOException || it is NetworkError) {
                        mvpErrorHandler.handleError(it)
                    } else {
                        mvpView.showInvalidAddressError()
                    }
                }
            )
    }
}
