/*
 * Presenter for the store opening-hours screen. It logs analytics on lifecycle and click events,
 * and it loads one store by id. The loaded store becomes a Monday-to-Sunday list of rows and a
 * store info model, which go to the view's two callbacks. getRetailStoreInfo fetches on the io
 * scheduler and delivers results on the main thread. Errors are logged and passed to
 * mvpErrorHandler. Each subscription is held in getSwapStoreDisposable, so a new request cancels
 * the previous one, and it is also added to compositeDisposable.
 */
package com.norbeto.presentation.ui.retailstore.openingHours

import android.content.Context
import com.norbeto.R
import com.norbeto.analytics.retail_store.SwapStoresAnalyticsDispatcher
import com.norbeto.common.mvp.MvpErrorHandler
import com.norbeto.common.mvp.Presenter
import com.norbeto.data.api.responses.locations.Store
import com.norbeto.data.usecases.GetSwapStore
import com.norbeto.utils.getStreetHouseNumber
import com.norbeto.utils.getZipCodeCity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

class OpeningHoursPresenter @Inject constructor(
    view: OpeningHoursView,
    private val context: Context,
    private val getSwapStore: GetSwapStore,
    private val analyticsDispatcher: SwapStoresAnalyticsDispatcher,
    private val mvpErrorHandler: MvpErrorHandler
) : Presenter<OpeningHoursView>(view) {

    /**
     * Holds the most recent store request and is replaced on each getRetailStoreInfo call.
     */
    var getSwapStoreDisposable: Disposable? = null

    /**
     * Each of these four handlers only logs one analytics event and leaves view state unchanged.
     */
    fun onActivityResume() {
        analyticsDispatcher.logStoreOpeningHoursScreenView()
    }

    fun onBackButton() {
        analyticsDispatcher.logStoreOpeningHoursBack()
    }

    fun onRouteClicked() {
        analyticsDispatcher.logStoreOpeningHoursRoute()
    }

    fun onCallClicked() {
        analyticsDispatcher.logStoreOpeningHoursCall()
    }

    fun getRetailStoreInfo(storeId: String) {
        // Disposing the earlier request first stops a slower earlier response from overwriting the
        // data of a store requested later.
        getSwapStoreDisposable?.dispose()
        getSwapStoreDisposable =
            getSwapStore.getById(storeId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    // Both callbacks run on the main thread because of observeOn. The hours list
                    // is always delivered before the store info.
                    mvpView.onOpeningTimesListed(mapToOpeningHoursViewModel(it))
                    mvpView.onRetailStoreInfoListed(mapToRetailStoreInfoViewModel(it))
                }) {
                    Timber.e(it)
                    // The failure reaches the view only through the error handler, and neither
                    // success callback is called.
                    mvpErrorHandler.handleError(it)
                }.also { disposable ->
                    compositeDisposable.add(disposable)
                }
    }

    /**
     * Returns seven rows from Monday to Sunday, or an empty list when the store has no
     * openingHours. A day shows start and close joined by " - " only when both are non-null. If
     * either is null, the day shows the closed text, so a day with only an opening time counts as
     * closed.
     */
    private fun mapToOpeningHoursViewModel(store: Store): List<OpeningHoursListItem> {
        val openingHoursListItem: MutableList<OpeningHoursListItem> = mutableListOf()
        // The closed text is read once and reused for every closed day.
        val closed = context.getString(R.string.swap_store_closed)

        store.openingHours?.let { openingHours ->
            // Day numbers run 1 (Sunday) to 7 (Saturday); the list starts on Monday and wraps to Sunday.
            var i = 2
            // Trace of i: the passes see 2, 3, 4, 5, 6 and 7. After the seventh value is read, i
            // is 8, and the Saturday branch subtracts 7 to give 1, so the last pass picks Sunday.
            repeat(7) {
                when (i++) {
                    2 -> {
                        val day = context.getString(R.string.day_2)
                        // If mondayStart is "09:00" and mondayClose is "18:00", the row reads
                        // "09:00 - 18:00".
                        if (openingHours.mondayStart != null && openingHours.mondayClose != null) {
                            openingHoursListItem.add(
                                OpeningHoursListItem(
                                    day,
                                    "${openingHours.mondayStart} - ${openingHours.mondayClose}"
                                )
                            )
                        } else {
                            openingHoursListItem.add(OpeningHoursListItem(day, closed))
                        }
                    }

                    3 -> {
                        val day = context.getString(R.string.day_3)
                        if (openingHours.tuesdayStart != null && openingHours.tuesdayClose != null) {
                            openingHoursListItem.add(
                                OpeningHoursListItem(
                                    day,
                                    "${openingHours.tuesdayStart} - ${openingHours.tuesdayClose}"
                                )
                            )
                        } else {
                            openingHoursListItem.add(OpeningHoursListItem(day, closed))
                        }
                    }

                    4 -> {
                        val day = context.getString(R.string.day_4)
                        if (openingHours.wednesdayStart != null && openingHours.wednesdayClose != null) {
                            openingHoursListItem.add(
                                OpeningHoursListItem(
                                    day,
                                    "${openingHours.wednesdayStart} - ${openingHours.wednesdayClose}"
                                )
                            )
                        } else {
                            openingHoursListItem.add(OpeningHoursListItem(day, closed))
                        }
                    }

                    5 -> {
                        val day = context.getString(R.string.day_5)
                        if (openingHours.thursdayStart != null && openingHours.thursdayClose != null) {
                            openingHoursListItem.add(
                                OpeningHoursListItem(
                                    day,
                                    "${openingHours.thursdayStart} - ${openingHours.thursdayClose}"
                                )
                            )
                        } else {
                            openingHoursListItem.add(OpeningHoursListItem(day, closed))
                        }
                    }

                    6 -> {
                        val day = context.getString(R.string.day_6)
                        if (openingHours.fridayStart != null && openingHours.fridayClose != null) {
                            openingHoursListItem.add(
                                OpeningHoursListItem(
                                    day,
                                    "${openingHours.fridayStart} - ${openingHours.fridayClose}"
                                )
                            )
                        } else {
                            openingHoursListItem.add(OpeningHoursListItem(day, closed))
                        }
                    }

                    7 -> {
                        // At this point i has already been incremented to 8, so subtracting 7
                        // leaves 1 for the next pass.
                        i -= 7
                        val day = context.getString(R.string.day_7)
                        if (openingHours.saturdayStart != null && openingHours.saturdayClose != null) {
                            openingHoursListItem.add(
                                OpeningHoursListItem(
                                    day,
                                    "${openingHours.saturdayStart} - ${openingHours.saturdayClose}"
                                )
                            )
                        } else {
                            openingHoursListItem.add(OpeningHoursListItem(day, closed))
                        }
                    }

                    // This branch is reached only on the seventh pass, after the Saturday branch
                    // has reset i.
                    1 -> {
                        val day = context.getString(R.string.day_1)
                        if (openingHours.sundayStart != null && openingHours.sundayClose != null) {
                            openingHoursListItem.add(
                                OpeningHoursListItem(
                                    day,
                                    "${openingHours.sundayStart} - ${openingHours.sundayClose}"
                                )
                            )
                        } else {
                            openingHoursListItem.add(OpeningHoursListItem(day, closed))
                        }
                    }
                }
            }
        }
        // Rows are in display order, Monday first, and the adapter shows them in that order.
        return openingHoursListItem
    }

    /**
     * Copies the name, phone number and coordinates unchanged, so they may be null. The two
     * address lines come from getStreetHouseNumber and getZipCodeCity and fill the non-null
     * fields.
     */
    private fun mapToRetailStoreInfoViewModel(store: Store): RetailStoreInfoViewModel {
        return RetailStoreInfoViewModel(
            storeName = store.name,
            streetHouseNumber = store.getStreetHouseNumber(),
            zipCodeCity = store.getZipCodeCity(),
            phoneNumber = store.phoneNumber,
            latitude = store.latitude,
            longitude = store.longitude
        )
    }
}
