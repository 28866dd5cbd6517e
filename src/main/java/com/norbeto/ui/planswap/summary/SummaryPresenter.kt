/*
 * Drives the last step of planning a swap. It fills the view with the chosen store or picked
 * location, the appointment slot and the selected issues, then books the appointment when the user
 * submits. viewReady fills the screen. submit looks up a scanned asset and picks one of four
 * booking use cases, based on which of asset, store and location are present. On success it
 * schedules a reminder notification and navigates. Each Rx subscription is added to
 * compositeDisposable from the base presenter, and a store wins over a location both when booking
 * and when choosing the notification text.
 */
package com.norbeto.ui.planswap.summary

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import com.norbeto.R
import com.norbeto.common.mvp.MvpErrorHandler
import com.norbeto.common.mvp.plusAssign
import com.norbeto.data.Issue
import com.norbeto.data.api.responses.locations.Store
import com.norbeto.data.api.responses.user.Asset
import com.norbeto.data.models.AppointmentBlock
import com.norbeto.data.models.Location
import com.norbeto.data.usecases.GetScannedAsset
import com.norbeto.data.usecases.GetSelectedSubscription
import com.norbeto.data.usecases.appointment.BookAppointment
import com.norbeto.data.usecases.appointment.BookAppointmentForAsset
import com.norbeto.data.usecases.notification.ScheduleNotification
import com.norbeto.data.usecases.storeappointment.BookStoreAppointment
import com.norbeto.data.usecases.storeappointment.BookStoreAppointmentForAsset
import com.norbeto.ui.planswap.utils.stripSecondsFromTimeString
import com.norbeto.ui.swapoverview.SwapOverviewPresenter
import com.norbeto.utils.NOTIFICATION_CHANNEL_APPOINTMENTS
import com.norbeto.utils.NOTIFICATION_ID_APPOINTMENTS
import com.norbeto.utils.getFormattedAddress
import com.norbeto.utils.parseReadableDate
import com.norbeto.utils.toDate
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.schedulers.Schedulers.io
import timber.log.Timber

/**
 * Offset in milliseconds: 30 × 60 × 1000 = 1,800,000. It is subtracted from the appointment start
 * to get the reminder time.
 */
private const val HALF_AN_HOUR = 30 * 60 * 1000 // 30 mins

class SummaryPresenter(
    view: SummaryView,
    private val block: AppointmentBlock,
    private val selectedIssues: List<Issue>,
    private val store: Store?,
    private val location: Location?,
    private val bookStoreAppointment: BookStoreAppointment,
    private val bookAppointment: BookAppointment,
    private val bookAppointmentForAsset: BookAppointmentForAsset,
    private val bookStoreAppointmentForAsset: BookStoreAppointmentForAsset,
    private val scheduleNotification: ScheduleNotification,
    private val getScannedAsset: GetScannedAsset,
    private val getSelectedSubscription: GetSelectedSubscription,
    private val mvpErrorHandler: MvpErrorHandler
) : SwapOverviewPresenter<SummaryView>(view) {

    override fun viewReady(context: Context) {
        // Store and location are both optional; each one is displayed only when present
        store?.let { displayStoreInfo(it) }
        // When both are given, the location's address is the one left on screen, because both
        // paths call displayAddress and this one runs second.
        location?.let { displayPickedLocation(it) }
        displayAppointmentInfo(context)
        loadSelectedIssues()
    }

    private fun displayStoreInfo(store: Store) {
        // Because latitude and longitude could be null, we take the default of 0
        val latLng = LatLng(store.latitude ?: 0.0, store.longitude ?: 0.0)
        mvpView.displayStoreOnMap(latLng)
        mvpView.displayStoreName(store.name ?: "")
        mvpView.displayAddress(store.getFormattedAddress())
    }

    private fun displayPickedLocation(location: Location) {
        mvpView.displayLocationOnMap(location.latLng)
        mvpView.displayAddress(location.getFormattedAddress())
    }

    private fun displayAppointmentInfo(context: Context) {
        // The block date is parsed to the minute and turned into a readable date using the
        // context.
        val date = block.date.toDate("yyyy-MM-dd'T'HH:mm")
            .parseReadableDate(context)
        mvpView.displayAppointmentDate(date)

        val startTime = stripSecondsFromTimeString(block.startTime)
        val endTime = stripSecondsFromTimeString(block.endTime)
        mvpView.displayAppointmentTime(startTime, endTime)
    }

    private fun loadSelectedIssues() {
        // The issue layout depends on the asset type. The first asset of the selected subscription
        // is used, and the scanned asset is used only when that lookup emits nothing.
        val disposable = getSelectedSubscription()
            .subscribeOn(io())
            .observeOn(mainThread())
            .flatMap { Maybe.just(it.assets.first()) }
            .switchIfEmpty(getScannedAsset.execute())
            .subscribe({ asset ->
                mvpView.showIssues()
                if (asset.isScooterOrKick()) {
                    // A scooter or kick shows only the first selected issue, so selectedIssues
                    // must not be empty on this path.
                    mvpView.displayIssueForScooterOrKick(selectedIssues.first())
                } else {
                    mvpView.displayIssues(selectedIssues)
                }
            }, { error ->
                Timber.e(error)
                // On failure showIssues is never called, so the issues section stays hidden.
                mvpErrorHandler.handleError(error)
            })

        compositeDisposable += disposable
    }

    internal fun submit() {
        /**
         * Wrapper for an Asset that could be null, so that "no scanned asset"
         * can still be emitted through the "default if empty" operator.
         */
        data class AssetWrapper(val asset: Asset?)

        mvpView.showLoader()
        // A missing scanned asset becomes AssetWrapper(null), so the chain still yields a Single
        // and plain subscription bookings go ahead.
        val disposable = getScannedAsset.execute()
            .map { AssetWrapper(it) }
            .defaultIfEmpty(AssetWrapper(null))
            .toSingle()
            .flatMap { bookAppointment(it.asset) }
            .subscribeOn(io())
            .doOnSuccess {
                // This runs on the io thread after booking succeeds and before the switch to main.
                // If it throws, the error consumer runs instead of navigation.
                scheduleNotification()
            }
            .observeOn(mainThread())
            .subscribe({ hasScannedAsset ->
                if (hasScannedAsset) {
                    // true means the booking was made for a scanned asset; false means it was made
                    // through the subscription.
                    mvpView.navigateToConfirmation()
                } else {
                    mvpView.navigateToHome()
                }
                mvpView.hideLoader()
            }, { error ->
                Timber.e(error)
                mvpErrorHandler.handleError(error)
                // The loader is hidden on failure as well, so the screen is not left blocked.
                mvpView.hideLoader()
            })

        compositeDisposable += disposable
    }

    private fun bookAppointment(scannedAsset: Asset?): Single<Boolean> {
        // Branches are tried in order, so a scanned asset with a store uses
        // bookStoreAppointmentForAsset even when a location is also set. With neither a store nor
        // a location, the exception is thrown inside submit's flatMap and reaches its error
        // consumer.
        return when  {
            scannedAsset != null && store != null -> bookStoreAppointmentForAsset.book(
                scannedAsset,
                store,
                selectedIssues,
                block
            )
            scannedAsset != null && location != null -> bookAppointmentForAsset.book(
                scannedAsset,
                location,
                selectedIssues,
                block
            )
            store != null -> {
                // The subscription is fetched only when there is no scanned asset. Every branch
                // completes without a value, and toSingleDefault turns that into the scanned-asset
                // flag.
                getSelectedSubscription().flatMapCompletable { subscription ->
                    bookStoreAppointment.book(store, subscription, selectedIssues, block)
                }
            }
            location != null -> {
                getSelectedSubscription().flatMapCompletable { subscription ->
                    bookAppointment.book(location, subscription, selectedIssues, block)
                }
            }
            else -> throw IllegalStateException("Either a store or a location should be available")
        }.toSingleDefault(scannedAsset != null)
    }

    private fun scheduleNotification() {
        // The view must be a Context; any other view type fails here with a ClassCastException.
        val context = mvpView as Context

        val dateFormat = "yyyy-MM-dd'T'HH:mm:ss"
        val timeFormat = "HH:mm:ss"
        val dateTimestamp = block.date.toDate(dateFormat).time
        // The start time is parsed on its own, with seconds, and its timestamp is added to the
        // date's timestamp.
        val timeTimestamp = block.startTime.toDate(timeFormat).time
        // We schedule the alarm for 30 min before the appointment
        val triggerTimestamp = dateTimestamp + timeTimestamp - HALF_AN_HOUR

        val titleResId: Int
        val messageResId: Int
        // The store is checked before the location, the same order used when booking.
        if (store != null) {
            titleResId = R.string.swap_notification_store_title
            messageResId = R.string.swap_notification_store_message
        } else if (location != null) {
            titleResId = R.string.swap_notification_location_title
            messageResId = R.string.swap_notification_location_message
        } else {
            throw IllegalStateException("Either a store or a location should be available")
        }

        // The same channel and notification id are passed on every booking.
        scheduleNotification.updateOrCreate(
            channelId = NOTIFICATION_CHANNEL_APPOINTMENTS,
            notificationId = NOTIFICATION_ID_APPOINTMENTS,
            title = context.getString(titleResId),
            text = context.getString(messageResId),
            color = R.color.colorPrimary,
            delayMillis = triggerTimestamp
        )
    }

}
