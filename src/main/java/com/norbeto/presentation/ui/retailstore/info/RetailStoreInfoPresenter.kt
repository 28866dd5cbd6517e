/*
 * Presenter that loads one store by id and turns it into the info screen's view model, and logs
 * analytics for the screen's two buttons. The lookup runs on the io scheduler and the result is
 * delivered on the main thread. Subscriptions go into the compositeDisposable inherited from
 * Presenter. Errors are logged and passed to the MvpErrorHandler.
 */
package com.norbeto.presentation.ui.retailstore.info

import android.content.Context
import com.norbeto.R
import com.norbeto.analytics.retail_store.SwapStoresAnalyticsDispatcher
import com.norbeto.common.mvp.MvpErrorHandler
import com.norbeto.common.mvp.Presenter
import com.norbeto.data.api.responses.locations.Store
import com.norbeto.data.usecases.GetSwapStore
import com.norbeto.presentation.ui.retailstore.openingHours.OpeningHoursListItem
import com.norbeto.utils.getFormattedOpeningHours
import com.norbeto.utils.getStreetHouseNumber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.time.ZonedDateTime
import javax.inject.Inject
import timber.log.Timber

class RetailStoreInfoPresenter @Inject constructor(
    view: RetailStoreInfoView,
    private val context: Context,
    private val getSwapStore: GetSwapStore,
    private val analyticsDispatcher: SwapStoresAnalyticsDispatcher,
    private val mvpErrorHandler: MvpErrorHandler
) : Presenter<RetailStoreInfoView>(view) {

    fun logMoreClicked() {
        analyticsDispatcher.logSwapStoreDetailMoreClicked()
    }

    fun logRouteClicked() {
        analyticsDispatcher.logSwapStoreDetailRouteClicked()
    }

    /**
     * Each call adds a new subscription, and a request still running from an earlier id is not
     * cancelled here.
     */
    fun getSwapStore(storeId: String) {
        compositeDisposable.add(
            getSwapStore.getById(storeId)
                .map { store ->
                    mapToViewModel(store)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        mvpView.onSwapStoreInfoListed(it)
                    },
                    {
                        Timber.e(it)
                        mvpErrorHandler.handleError(it)
                    }
                ))
    }

    /**
     * Runs on the io thread, because subscribeOn applies to the map step above it. The model holds
     * only today and the next two days, starting from the device's current day of week.
     */
    private fun mapToViewModel(store: Store): SwapStoreInfoViewModel {
        // Labels ordered Monday first, matching DayOfWeek values minus one
        val daysInOrder = listOf(
            context.getString(R.string.day_2),
            context.getString(R.string.day_3),
            context.getString(R.string.day_4),
            context.getString(R.string.day_5),
            context.getString(R.string.day_6),
            context.getString(R.string.day_7),
            context.getString(R.string.day_1),
        )

        // Wraparound comes from plusDays. On a Saturday, todayIndex = 5, tomorrowIndex = 6 (Sunday)
        // and dayAfterTomorrowIndex = 0 (Monday).
        val todayIndex = ZonedDateTime.now().dayOfWeek.value - 1
        val tomorrowIndex = ZonedDateTime.now().plusDays(1).dayOfWeek.value - 1
        val dayAfterTomorrowIndex = ZonedDateTime.now().plusDays(2).dayOfWeek.value - 1
        // On a Wednesday the indices are 2, 3 and 4. The first label is then replaced with the
        // "today" text, so the list shows today, Thursday and Friday.
        val daysLabel = listOf(daysInOrder[todayIndex], daysInOrder[tomorrowIndex], daysInOrder[dayAfterTomorrowIndex]).toMutableList()
        daysLabel[0] = context.getString(R.string.store_openingtime_today)

        // Days without opening hours come through as "null - null" and are shown as closed
        val labels = listOf(
            store.getFormattedOpeningHours()?.get(todayIndex),
            store.getFormattedOpeningHours()?.get(tomorrowIndex),
            store.getFormattedOpeningHours()?.get(dayAfterTomorrowIndex)
        ).map {
            it?.replace("null - null", context.getString(R.string.swap_store_closed))
        }

        // Pairs the three day labels with the three hour labels, and a null hour label becomes
        // empty text.
        val daysWithOpeningHours = daysLabel.zip(labels) { dayLabel, hourLabel ->
            OpeningHoursListItem(dayLabel, hourLabel ?: "")
        }

        return SwapStoreInfoViewModel(
            id = store.locationId,
            storeName = store.name,
            formattedAddress = store.getStreetHouseNumber(),
            daysWithOpeningHours = daysWithOpeningHours,
            latitude = store.latitude,
            longitude = store.longitude
        )
    }
}
