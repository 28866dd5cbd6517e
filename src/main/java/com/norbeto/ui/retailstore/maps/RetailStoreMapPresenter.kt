/*
 * Loads stores off the main thread, caches them, and turns each one into a map view model with an
 * open-now flag based on today's hours. The cached list also backs a name search, whose results go
 * to the view as raw stores. Until getStores succeeds, searches run over an empty list.
 */
package com.norbeto.ui.retailstore.maps

import com.norbeto.common.mvp.MvpErrorHandler
import com.norbeto.common.mvp.Presenter
import com.norbeto.data.api.responses.locations.Store
import com.norbeto.data.usecases.GetStores
import com.norbeto.utils.toDate
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.Locale
import timber.log.Timber

class RetailStoreMapPresenter(
    mapView: RetailStoreMapView,
    private val getStores: GetStores,
    private val mvpErrorHandler: MvpErrorHandler
) : Presenter<RetailStoreMapView>(mapView) {

    /**
     * Replaced whole on each successful load and left unchanged on error.
     */
    private var stores: List<Store> = emptyList()

    fun getStores() {
        // The fetch runs on the io scheduler and its result arrives on the main thread. Errors are
        // logged and passed to the error handler, and the disposable goes into
        // compositeDisposable.
        val disposable = getStores.get()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                this.stores = it
                mvpView.onRetailStoresListed(mapToListViewModels(stores))
            }, {
                Timber.e(it)
                mvpErrorHandler.handleError(it)
            })

        compositeDisposable.add(disposable)
    }

    /**
     * Matching uses the default locale's lowercase. An empty query gives an empty pattern that
     * matches every store with a name, and stores with a null name never match. For example, "main
     * st" becomes main.*st and matches "Main Street".
     */
    fun searchSwapStore(query: String = "") {
        // Words of the query are matched literally, spaces match anything in between
        val regex = Regex(
            query.lowercase(Locale.getDefault()).split(" ").joinToString(".*") { Regex.escape(it) }
        )
        mvpView.onSwapStoresFound(stores.filter {
            it.name?.lowercase(Locale.getDefault())
                ?.contains(regex) == true
        })
    }

    /**
     * One clock reading serves all stores. startTime and endTime are reused across the loop and
     * only their hour and minute are overwritten, so their seconds and milliseconds stay as they
     * were at creation.
     */
    private fun mapToListViewModels(stores: List<Store>): List<RetailStoreMapViewModel> {
        val now = Calendar.getInstance()
        val dayOfTheWeek = now.get(Calendar.DAY_OF_WEEK)
        val startTime = Calendar.getInstance()
        val endTime = Calendar.getInstance()

        return stores.map { store ->
            val start = Calendar.getInstance()
            val end = Calendar.getInstance()

            // If opening hours or today's value is missing, start or end keeps the current time.
            store.openingHours?.let { openingHours ->
                val (startDate, endDate) = when (dayOfTheWeek) {
                    Calendar.MONDAY -> Pair(openingHours.mondayStart, openingHours.mondayClose)
                    Calendar.TUESDAY -> Pair(openingHours.tuesdayStart, openingHours.tuesdayClose)
                    Calendar.WEDNESDAY -> Pair(
                        openingHours.wednesdayStart,
                        openingHours.wednesdayClose
                    )
                    Calendar.THURSDAY -> Pair(
                        openingHours.thursdayStart,
                        openingHours.thursdayClose
                    )
                    Calendar.FRIDAY -> Pair(openingHours.fridayStart, openingHours.fridayClose)
                    Calendar.SATURDAY -> Pair(
                        openingHours.saturdayStart,
                        openingHours.saturdayClose
                    )
                    Calendar.SUNDAY -> Pair(openingHours.sundayStart, openingHours.sundayClose)
                    else -> throw IllegalArgumentException("No such day")
                }
                // Only the hour and minute of the parsed "HH:mm" value are read below.
                startDate?.let { start.time = it.toDate("HH:mm") }
                endDate?.let { end.time = it.toDate("HH:mm") }
            }

            // Put today's opening and closing hours onto today's date
            startTime.set(Calendar.HOUR_OF_DAY, start.get(Calendar.HOUR_OF_DAY))
            startTime.set(Calendar.MINUTE, start.get(Calendar.MINUTE))

            endTime.set(Calendar.HOUR_OF_DAY, end.get(Calendar.HOUR_OF_DAY))
            endTime.set(Calendar.MINUTE, end.get(Calendar.MINUTE))

            // Both bounds are exclusive: with hours 09:00 to 17:00, 12:30 counts as open and 18:00
            // does not.
            val isOpen = now.after(startTime) && now.before(endTime)

            RetailStoreMapViewModel(
                store.locationId,
                store.name,
                store.latitude,
                store.longitude,
                isOpen
            )
        }
    }
}
