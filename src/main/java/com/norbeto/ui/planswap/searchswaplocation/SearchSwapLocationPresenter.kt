/*
 * Drives the swap-location search screen: typed text flows through a debounced subject into
 * autocomplete lookups whose predictions become search items on the view, and a tapped item or the
 * user's home address is resolved to a place, checked against the service area, then shown as
 * selected, navigated to or reported as an error. onAttach loads the user and starts the search
 * stream; the loaded user supplies the country code for searches and the address for the home
 * lookup. The chosen search location is kept until continue passes it, with the issues given at
 * construction, to the next step. Every subscription is added to compositeDisposable.
 */
package com.norbeto.ui.planswap.searchswaplocation

import android.graphics.Typeface
import android.text.style.StyleSpan
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.norbeto.common.mvp.MvpErrorHandler
import com.norbeto.common.mvp.Presenter
import com.norbeto.common.mvp.plusAssign
import com.norbeto.data.Issue
import com.norbeto.data.models.Location
import com.norbeto.data.models.User
import com.norbeto.data.usecases.GetAutocompleteLocation
import com.norbeto.data.usecases.GetPlaceById
import com.norbeto.data.usecases.GetUser
import com.norbeto.data.usecases.LocationIsInsideServiceArea
import com.norbeto.data.usecases.UserIsLoggedIn
import com.norbeto.ui.common.asSingle
import com.norbeto.ui.common.get
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber
import java.util.concurrent.TimeUnit

class SearchSwapLocationPresenter(
    view: SearchSwapLocationView,
    private val selectedIssues: List<Issue>,
    private val getAutocompleteLocation: GetAutocompleteLocation,
    private val getPlaceById: GetPlaceById,
    private val userIsLoggedIn: UserIsLoggedIn,
    private val getUser: GetUser,
    private val getLocationIsInsideServiceArea: LocationIsInsideServiceArea,
    private val mvpErrorHandler: MvpErrorHandler
) : Presenter<SearchSwapLocationView>(view) {

    /**
     * Holds the latest search text; as a BehaviorSubject it keeps the last value, which
     * onSearchButtonClicked re-emits and showSearchResults reads to tell an empty query from one
     * with no matches.
     */
    private var searchTextSubject = BehaviorSubject.create<String>()

    /**
     * Set only when a tapped result has a house number and lies inside the service area; while
     * null, onContinueClicked does nothing.
     */
    private var selectedLocation: Location? = null

    /**
     * Stays null for guests or when the load fails; searches then send a null country code and the
     * home action is ignored.
     */
    private var user: User? = null

    override fun onAttach() {
        super.onAttach()

        getUser()
        // The user load is asynchronous, so searches run before it finishes read user as null and
        // go out without a country code.
        listenToAutoCompleteLocationUpdates()
    }

    private fun getUser() {
        // Guests skip the load entirely, so no loader is shown and user stays null.
        if (userIsLoggedIn()) {
            compositeDisposable += getUser.get()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { mvpView.showLoader() }
                .doOnEvent { _, _ -> mvpView.hideLoader() }
                .subscribe(this::onGetUserSuccess, this::onGetUserFail)
        }
    }

    private fun onGetUserSuccess(user: User) {
        setUser(user)
        showHomeAddress(user)
    }

    private fun setUser(user: User) {
        this.user = user
    }

    private fun showHomeAddress(user: User) {
        // With street "Main", house number "12" and no suffix this gives "Main 12 " with a
        // trailing space, since the suffix falls back to an empty string.
        val userAddress = user.let { "${it.street} ${it.houseNumber} ${it.houseNumberSuffix ?: ""}" }
        mvpView?.showHomeAddress(userAddress)
    }

    private fun onGetUserFail(throwable: Throwable) {
        Timber.e(throwable)
        mvpErrorHandler.handleError(throwable)
    }

    fun onSearchTextChanged(searchText: String) {
        searchTextSubject.onNext(searchText)
    }

    fun onSearchButtonClicked() {
        // Re-emitting the current text restarts the debounce and switchMap, so the same query is
        // looked up again; nothing is sent if no text has arrived yet.
        val bundle = searchTextSubject.value
        bundle?.let { searchTextSubject.onNext(it) }
    }

    fun onSearchItemClicked(locationSearchItem: LocationSearchItem) {
        // Items with this id are not real results and are never resolved.
        if (locationSearchItem.placeId != NO_SEARCH_RESULT_PLACE_ID) {
            getLocation(locationSearchItem)
        }
    }

    private fun getLocation(locationSearchItem: LocationSearchItem) {
        // Resolves the place id to a Location, then pairs it with the service-area check on its
        // coordinates so onLocationReceived gets both; the loader hides on success or error alike.
        compositeDisposable += getPlaceById(locationSearchItem.placeId).asSingle().subscribeOn(Schedulers.io())
            .flatMap { location -> getLocationIsInsideServiceArea(location.latLng).subscribeOn(Schedulers.io()).map { location to it } }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { mvpView.showLoader() }
            .doOnEvent { _, _ -> mvpView.hideLoader() }
            .subscribe({ locationPair ->
                onLocationReceived(locationPair.first, locationPair.second)
            }, { throwable ->
                Timber.e(throwable)
                mvpErrorHandler.handleError(throwable)
            })
    }

    private fun onLocationReceived(location: Location, isInsideServiceArea: Boolean) {
        // A blank house number is checked first, so an address that is both blank and outside the
        // area is reported as invalid. A failing location leaves any earlier selection in place.
        when {
            location.houseNumber.isBlank() -> mvpView.showInvalidAddressError(location)
            !isInsideServiceArea -> mvpView.showLocationOutsideServiceAreaError(location)
            else -> {
                selectedLocation = location
                mvpView.showSelectedLocation(location)
            }
        }
    }

    private fun listenToAutoCompleteLocationUpdates() {
        // Waits 300 ms after the last text before looking up, and switchMap drops a lookup still
        // running when newer text arrives, so only the latest query's results reach the view.
        compositeDisposable += searchTextSubject
            .debounce(300L, TimeUnit.MILLISECONDS)
            .switchMap {
                // Errors in one lookup are logged and handed to the error handler, then replaced
                // by an empty stream, so the outer chain survives and later text still triggers
                // searches.
                getAutocompleteLocation(it, countryCode = user?.country).firstAsObservable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError { throwable ->
                        Timber.e(throwable)
                        mvpErrorHandler.handleError(throwable)
                    }
                    .onErrorResumeNext(Observable.empty())
            }
            .map { it.map(::mapToLocationSearchItem) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ searchResults ->
                showSearchResults(searchResults)
            }, { throwable ->
                Timber.e(throwable)
                // Reached only by errors outside the per-lookup handling; such an error ends the
                // search stream.
                mvpErrorHandler.handleError(throwable)
            })
    }

    private fun showSearchResults(searchResults: List<LocationSearchItem>) {
        // Reads the subject's current value, which may be newer than the query that produced these
        // results; an empty list with blank or missing text is passed on as an empty list.
        if (searchResults.isEmpty() && !searchTextSubject.value.isNullOrBlank()) {
            mvpView.showNoSearchResults()
        } else mvpView.showSearchResults(searchResults)
    }

    /**
     * toString drops the bold span, so displayName is plain text.
     */
    private fun mapToLocationSearchItem(prediction: AutocompletePrediction): LocationSearchItem {
        return LocationSearchItem(
            displayName = prediction.getFullText(StyleSpan(Typeface.BOLD)).toString(),
            placeId = prediction.placeId
        )
    }

    fun onHomeClicked() {
        getHomeLocation()
    }

    fun onContinueClicked() {
        selectedLocation?.let {
            mvpView.navigateToChooseAppointmentTimeBlock(selectedIssues, it)
        }
    }

    private fun getHomeLocation() {
        // Runs only once the user has loaded; earlier taps and guest taps are ignored.
        user?.let { user ->
            compositeDisposable += getAutocompleteLocation(
                street = user.street,
                houseNumber = user.houseNumber,
                zipCode = user.zipCode,
                city = user.city,
                countryCode = user.country
            ).firstAsObservable().subscribeOn(Schedulers.io())
                .firstElement()
                .map {
                    // Takes the first prediction of the first emission; an empty list throws
                    // LocationNotFoundError, which onGetHomeLocationFail shows as an out-of-area
                    // home address.
                    it.firstOrNull()
                        ?: throw SearchSwapLocationError.LocationNotFoundError
                }
                .flatMapSingle { placePrediction -> getPlaceById(placePrediction.placeId).asSingle() }
                .flatMap { location -> getLocationIsInsideServiceArea(location.latLng).subscribeOn(Schedulers.io()).map { location to it } }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { mvpView.showLoader() }
                .doOnEvent { _, _ -> mvpView.hideLoader() }
                .subscribe(this::onGetHomeLocationSuccess, this::onGetHomeLocationFail)
        }
    }

    private fun onGetHomeLocationSuccess(locationPair: Pair<Location, Boolean>) {
        val location = locationPair.first
        val isInsideServiceArea = locationPair.second
        when {
            // Unlike a tapped result, the home location skips the house-number check and is not
            // stored in selectedLocation.
            isInsideServiceArea -> mvpView.navigateToChooseAppointmentTimeBlock(selectedIssues, location)
            else -> mvpView.showHomeAddressOutsideServiceArea()
        }
    }

    private fun onGetHomeLocationFail(throwable: Throwable) {
        Timber.e(throwable)
        // A home address with no match is shown to the user the same way as one outside the area;
        // all other errors go to the general handler.
        when (throwable) {
            is SearchSwapLocationError.LocationNotFoundError -> mvpView.showHomeAddressOutsideServiceArea()
            else -> mvpErrorHandler.handleError(throwable)
        }
    }

    companion object {
        /**
         * Place id marking an item that is not a real result; onSearchItemClicked ignores such
         * items.
         */
        const val NO_SEARCH_RESULT_PLACE_ID = "no_search_result_place_id"
    }
}
