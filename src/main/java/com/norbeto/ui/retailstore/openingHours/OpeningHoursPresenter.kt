/*
 * Presenter for the opening hours screen. getRetailStoreInfo loads a store by id on an IO thread
 * and, on the main thread, hands the view a list of seven day rows and an address and contact
 * model mapped from that store. Failures are logged and passed to the error handler. A new request
 * disposes the previous one, and every subscription also goes into the base class's
 * compositeDisposable.
 */
package com.norbeto.ui.retailstore.openingHours

import android.content.Context
import com.norbeto.R
import com.norbeto.common.mvp.MvpErrorHandler
import com.norbeto.common.mvp.Presenter
import com.norbeto.data.api.responses.locations.Store
import com.norbeto.data.usecases.GetSwapStore
import com.norbeto.utils.streetHouseNumber
import com.norbeto.utils.zipCodeCity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class OpeningHoursPresenter(
    view: OpeningHoursView,
    private val context: Context,
    private val getSwapStore: GetSwapStore,
    private val mvpErrorHandler: MvpErrorHandler
) : Presenter<OpeningHoursView>(view) {

    /**
     * Holds only the latest request so the next call can cancel it before starting another.
     */
    var getSwapStoreDisposable: Disposable? = null

    fun getRetailStoreInfo(storeId: String) {
        // Disposes any earlier request first, so a slow older response can't overwrite the newer
        // store on screen.
        getSwapStoreDisposable?.dispose()

        val disposable = getSwapStore.getById(storeId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ swapStore ->
                mvpView.onOpeningTimesListed(swapStore.mapToOpeningHoursViewModel())
                mvpView.onRetailStoreInfoListed(swapStore.mapToRetailStoreInfoViewModel())
            }, {
                // Errors are logged and passed to the handler; the view isn't called directly, so
                // nothing on screen is cleared.
                Timber.e(it)
                mvpErrorHandler.handleError(it)
            })
        getSwapStoreDisposable = disposable
        // Also added to compositeDisposable so the base class's cleanup can cancel it together
        // with other subscriptions.
        disposable?.let { compositeDisposable.add(it) }
    }

    /**
     * Builds one row per weekday from Monday to Sunday; a day counts as open only when both its
     * start and close values are set, otherwise it shows the closed text.
     */
    private fun Store.mapToOpeningHoursViewModel(): List<OpeningHoursListItem> {
        val openingHoursList = mutableListOf<OpeningHoursListItem>()

        // Looked up once and shared by every closed day.
        val rowStoreClosed: String = context.getString(R.string.swap_store_closed)

        // When the store has no openingHours the block is skipped and an empty list is returned,
        // which empties the screen's list.
        this.openingHours?.let {

            val mondayDay: String = context.getString(R.string.day_2)
            if (it.mondayStart != null && it.mondayClose != null) {
                // Example: a start of "09:00" and a close of "18:00" become the row text "09:00 -
                // 18:00"; the values are inserted as they are, without reformatting.
                val mondayTime = "${it.mondayStart} - ${it.mondayClose}"
                openingHoursList.add(OpeningHoursListItem(mondayDay, mondayTime))
            } else {
                openingHoursList.add(OpeningHoursListItem(mondayDay, rowStoreClosed))
            }

            val tuesdayDay: String = context.getString(R.string.day_3)
            if (it.tuesdayStart != null && it.tuesdayClose != null) {
                val tuesdayTime = "${it.tuesdayStart} - ${it.tuesdayClose}"
                openingHoursList.add(OpeningHoursListItem(tuesdayDay, tuesdayTime))
            } else {
                openingHoursList.add(OpeningHoursListItem(tuesdayDay, rowStoreClosed))
            }

            val wednesdayDay: String = context.getString(R.string.day_4)
            if (it.wednesdayStart != null && it.wednesdayClose != null) {
                val wednesdayTime = "${it.wednesdayStart} - ${it.wednesdayClose}"
                openingHoursList.add(OpeningHoursListItem(wednesdayDay, wednesdayTime))
            } else {
                openingHoursList.add(OpeningHoursListItem(wednesdayDay, rowStoreClosed))
            }

            val thursdayDay: String = context.getString(R.string.day_5)
            if (it.thursdayStart != null && it.thursdayClose != null) {
                val tuesdayTime = "${it.thursdayStart} - ${it.thursdayClose}"
                openingHoursList.add(OpeningHoursListItem(thursdayDay, tuesdayTime))
            } else {
                openingHoursList.add(OpeningHoursListItem(thursdayDay, rowStoreClosed))
            }

            val fridayDay: String = context.getString(R.string.day_6)
            if (it.fridayStart != null && it.fridayClose != null) {
                val fridayTime = "${it.fridayStart} - ${it.fridayClose}"
                openingHoursList.add(OpeningHoursListItem(fridayDay, fridayTime))
            } else {
                openingHoursList.add(OpeningHoursListItem(fridayDay, rowStoreClosed))
            }

            val saturdayDay: String = context.getString(R.string.day_7)
            if (it.saturdayStart != null && it.saturdayClose != null) {
                val saturdayTime = "${it.saturdayStart} - ${it.saturdayClose}"
                openingHoursList.add(OpeningHoursListItem(saturdayDay, saturdayTime))
            } else {
                openingHoursList.add(OpeningHoursListItem(saturdayDay, rowStoreClosed))
            }

            // Sunday uses the day_1 label but is added last, so the list runs Monday through
            // Sunday.
            val sundayDay: String = context.getString(R.string.day_1)
            if (it.sundayStart != null && it.sundayClose != null) {
                val sundayTime = "${it.sundayStart} - ${it.sundayClose}"
                openingHoursList.add(OpeningHoursListItem(sundayDay, sundayTime))
            } else {
                openingHoursList.add(OpeningHoursListItem(sundayDay, rowStoreClosed))
            }
        }
        return openingHoursList
    }

    /**
     * Copies the store's fields into the view model; streetHouseNumber and zipCodeCity come from
     * the imported Store extension functions.
     */
    private fun Store.mapToRetailStoreInfoViewModel(): RetailStoreInfoViewModel {
        return RetailStoreInfoViewModel(
            storeName = this.name,
            streetHouseNumber = this.streetHouseNumber,
            zipCodeCity = this.zipCodeCity,
            phoneNumber = this.phoneNumber,
            latitude = this.latitude,
            longitude = this.longitude
        )
    }
}
