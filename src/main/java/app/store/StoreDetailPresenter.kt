/*
 * Loads one store by id off the main thread and hands the view two display models: a list of
 * opening-hours rows, and the store's name, formatted address, phone and coordinates. loadStore
 * drives this path and builds both models from the same Store on the main thread; a failure is
 * logged and passed to the network error handler instead. The other public methods only forward
 * screen events to the store analytics. Each load replaces the previous subscription, and the new
 * one is also added to the inherited disposables.
 */
package app.store

import android.content.Context
import app.config.formatStreetAndNumber
import app.config.formatZipAndCity
import app.log.Logger
import com.norbeto.R
import com.norbeto.data.api.responses.locations.Store
import com.norbeto.data.usecases.GetSwapStore
import error.handler.BasePresenter
import error.handler.NetworkErrorHandler2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import store.analytics.StoreAnalytics

class StoreDetailPresenter(
    view: OpeningHoursView,
    private val context: Context,
    private val getSwapStore: GetSwapStore,
    private val analyticsDispatcher: StoreAnalytics,
    private val mvpErrorHandler: NetworkErrorHandler2
) : BasePresenter<OpeningHoursView>(view) {

    /**
     * Subscription of the latest loadStore call; kept so a new load can dispose the one before it.
     */
    private var disposable: Disposable? = null

    /**
     * Returns an empty list when the store has no opening hours; otherwise exactly seven rows, one
     * per day, where a day missing either its start or its close time shows the closed text
     * instead of a range.
     */
    private fun buildOpeningHours(store: Store): List<OpeningHoursItem> {
        val result = mutableListOf<OpeningHoursItem>()

        val closedString = context.getString(R.string.swap_store_closed)

        store.openingHours?.let {
            // Days run Monday (2) through Saturday (7), then Sunday (1)
            for (i in 0..6) {
                // Maps the loop index to a day number: i = 0 gives 1 + 1 % 7 = 2, i = 5 gives 7,
                // and i = 6 gives 1 + 7 % 7 = 1, which puts Sunday last.
                when (1 + ((i + 1) % 7)) {
                    2 -> {
                        val day = context.getString(R.string.day_2)
                        if (it.mondayStart != null && it.mondayClose != null) {
                            // Hours render as start, a spaced hyphen, then close; for example,
                            // 09:00 and 18:00 give "09:00 - 18:00".
                            result.add(OpeningHoursItem(
                                day,
                                it.mondayStart + " - " + it.mondayClose
                            ))
                        } else {
                            result.add(OpeningHoursItem(day, closedString))
                        }
                    }
                    3 -> {
                        val day = context.getString(R.string.day_3)
                        if (it.tuesdayStart != null && it.tuesdayClose != null) {
                            result.add(OpeningHoursItem(
                                day,
                                it.tuesdayStart + " - " + it.tuesdayClose
                            ))
                        } else {
                            result.add(OpeningHoursItem(day, closedString))
                        }
                    }
                    4 -> {
                        val day = context.getString(R.string.day_4)
                        if (it.wednesdayStart != null && it.wednesdayClose != null) {
                            result.add(OpeningHoursItem(
                                day,
                                it.wednesdayStart + " - " + it.wednesdayClose
                            ))
                        } else {
                            result.add(OpeningHoursItem(day, closedString))
                        }
                    }
                    5 -> {
                        val day = context.getString(R.string.day_5)
                        if (it.thursdayStart != null && it.thursdayClose != null) {
                            result.add(OpeningHoursItem(
                                day,
                                it.thursdayStart + " - " + it.thursdayClose
                            ))
                        } else {
                            result.add(OpeningHoursItem(day, closedString))
                        }
                    }
                    6 -> {
                        val day = context.getString(R.string.day_6)
                        if (it.fridayStart != null && it.fridayClose != null) {
                            result.add(OpeningHoursItem(
                                day,
                                it.fridayStart + " - " + it.fridayClose
                            ))
                        } else {
                            result.add(OpeningHoursItem(day, closedString))
                        }
                    }
                    7 -> {
                        val day = context.getString(R.string.day_7)
                        if (it.saturdayStart != null && it.saturdayClose != null) {
                            result.add(OpeningHoursItem(
                                day,
                                it.saturdayStart + " - " + it.saturdayClose
                            ))
                        } else {
                            result.add(OpeningHoursItem(day, closedString))
                        }
                    }
                    1 -> {
                        val day = context.getString(R.string.day_1)
                        if (it.sundayStart != null && it.sundayClose != null) {
                            result.add(OpeningHoursItem(
                                day,
                                it.sundayStart + " - " + it.sundayClose
                            ))
                        } else {
                            result.add(OpeningHoursItem(day, closedString))
                        }
                    }
                }
            }
        }

        return result
    }

    /**
     * The street line and the zip/city line come from the Store formatting extensions; the other
     * fields are passed through unchanged, nulls included.
     */
    private fun toStoreInfo(store: Store): RetailStoreInfoViewModel {
        return RetailStoreInfoViewModel(
            store.name,
            store.formatStreetAndNumber(),
            store.formatZipAndCity(),
            store.phoneNumber,
            store.latitude,
            store.longitude
        )
    }

    fun loadStore(storeId: String) {
        // Disposing first stops an earlier, still-running load from delivering a stale store after
        // this one.
        disposable?.dispose()

        // The fetch runs on the IO scheduler and results are observed on the main thread, since
        // the view is updated in the callbacks.
        disposable = getSwapStore.getById(storeId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ store: Store ->
                view.showOpeningHours(buildOpeningHours(store))
                view.showStoreInfo(toStoreInfo(store))
            }, { throwable ->
                Logger.logThrowable(throwable)
                // Logging comes first, so the throwable is recorded whatever the handler does with
                // it.
                mvpErrorHandler.handleError(throwable)
            })
        disposable?.let { disposables.add(it) }
    }

    /**
     * The track methods below only forward to the analytics dispatcher and touch no presenter
     * state.
     */
    fun trackOpeningHours() {
        analyticsDispatcher.trackOpeningHours()
    }

    fun trackOpeningHoursBack() {
        analyticsDispatcher.trackOpeningHoursBack()
    }

    fun trackOpeningHoursCall() {
        analyticsDispatcher.trackOpeningHoursCall()
    }

    fun trackOpeningHoursRoute() {
        analyticsDispatcher.trackOpeningHoursRoute()
    }
}
