/*
 * Drives the plan-swap summary screen. On viewReady it fills the view with the chosen store or
 * picked location, the appointment block's date and times, and the selected issues. On submit it
 * books the appointment and then schedules a reminder notification. The caller must set
 * selectedIssues, block, and a store or a location before either call, because both paths read
 * them. Rx work is subscribed on the io scheduler, results come back on the main thread, and
 * subscriptions go into the inherited compositeDisposable.
 */
package com.norbeto.presentation.ui.planswap.summary

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import com.norbeto.R
import com.norbeto.analytics.old_planning_engine.plan_swap_confimation.PlanConfirmationSummaryAnalyticsDispatcher
import com.norbeto.common.mvp.MvpErrorHandler
import com.norbeto.common.mvp.plusAssign
import com.norbeto.data.Issue
import com.norbeto.data.api.responses.locations.Store
import com.norbeto.data.api.responses.user.Asset
import com.norbeto.data.models.AppointmentBlock
import com.norbeto.data.models.Location
import com.norbeto.data.usecases.GetScannedAsset
import com.norbeto.data.usecases.GetSelectedSubscription
import com.norbeto.data.usecases.GetUiFlowState
import com.norbeto.data.usecases.appointment.BookAppointment
import com.norbeto.data.usecases.appointment.BookAppointmentForAsset
import com.norbeto.data.usecases.notification.ScheduleNotification
import com.norbeto.data.usecases.storeappointment.BookStoreAppointment
import com.norbeto.data.usecases.storeappointment.BookStoreAppointmentForAsset
import com.norbeto.presentation.ui.planswap.utils.stripSecondsFromTimeString
import com.norbeto.presentation.ui.swapoverview.SwapOverviewPresenter
import com.norbeto.utils.NOTIFICATION_CHANNEL_APPOINTMENTS
import com.norbeto.utils.NOTIFICATION_ID_APPOINTMENTS
import com.norbeto.utils.getFormattedAddress
import com.norbeto.utils.parseDateStringWithDayName
import com.norbeto.utils.toDate
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

/**
 * Thirty minutes in milliseconds: 30 * 60 * 1000 = 1,800,000.
 */
private const val HALF_AN_HOUR = 30 * 60 * 1000

class SummaryPresenter @Inject constructor(
    view: SummaryView,
    private val bookStoreAppointment: BookStoreAppointment,
    private val bookAppointment: BookAppointment,
    private val bookAppointmentForAsset: BookAppointmentForAsset,
    private val bookStoreAppointmentForAsset: BookStoreAppointmentForAsset,
    private val scheduleNotification: ScheduleNotification,
    private val getScannedAsset: GetScannedAsset,
    private val getSelectedSubscription: GetSelectedSubscription,
    private val getUiFlowState: GetUiFlowState,
    private val mvpErrorHandler: MvpErrorHandler,
    private val analyticsDispatcher: PlanConfirmationSummaryAnalyticsDispatcher
) : SwapOverviewPresenter<SummaryView>(view) {

    /**
     * Used by display and booking; for scooter or kick assets only first() is read, which throws
     * on an empty list.
     */
    lateinit var selectedIssues: List<Issue>
    lateinit var block: AppointmentBlock
    /**
     * At least one of store or location must be non-null when submitting; store wins when both are
     * set, both in booking and in notification text.
     */
    var store: Store? = null
    var location: Location? = null

    override fun viewReady(context: Context) {
        checkUiFlowState()

        // If both store and location are set, both run and each calls displayAddress, so the
        // location's address is the one left on screen.
        store?.run { displayStoreInfo(this) }
        location?.run { displayPickedLocation(this) }
        displayAppointmentInfo(context)
        loadSelectedIssues()
    }

    fun onActivityResume() {
        analyticsDispatcher.logScreenView()
    }

    fun onBackButton() {
        analyticsDispatcher.logConfirmationBack()
    }

    private fun checkUiFlowState() {
        val uiFlowState = getUiFlowState()
        mvpView.setupStateSpecificText(uiFlowState)
    }

    private fun displayStoreInfo(store: Store) {
        // A missing coordinate falls back to 0.0.
        val storeLocation =
            LatLng(store.latitude ?: 0.0, store.longitude ?: 0.0)

        mvpView.displayStoreOnMap(storeLocation, getUiFlowState())
        mvpView.displayStoreName(store.name ?: "")
        mvpView.displayAddress(store.getFormattedAddress())
    }

    private fun displayPickedLocation(location: Location) {
        val position = location.latLng
        mvpView.displayLocationOnMap(position, getUiFlowState())
        mvpView.displayAddress(location.toFormattedString())
    }

    private fun displayAppointmentInfo(context: Context) {
        // Times are passed through stripSecondsFromTimeString, so a value such as 10:00:00 is
        // shown without its seconds.
        block?.let {
            mvpView.displayAppointmentDate(context.parseDateStringWithDayName(it.date))
            val startTime = stripSecondsFromTimeString(it.startTime)
            val endTime = stripSecondsFromTimeString(it.endTime)
            mvpView.displayAppointmentTime(startTime, endTime)
        }
    }

    private fun loadSelectedIssues() {
        // Resolves the asset from the scan if one exists, otherwise from the first asset of the
        // selected subscription; that asset only decides how issues are shown.
        compositeDisposable += getScannedAsset.execute()
            .switchIfEmpty(
                getSelectedSubscription.invoke().flatMap { Maybe.just(it.assets.first()) }
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    mvpView.showIssues()
                    // Scooter or kick assets show just the first selected issue; any other asset
                    // shows the whole list.
                    if (it.isScooterOrKick()) mvpView.displayIssueForScooterOrKick(
                        selectedIssues.first()
                    ) else mvpView.displayIssues(
                        selectedIssues
                    )
                },
                {
                    Timber.e(it)
                    mvpErrorHandler.handleError(it)
                }
            )
    }

    internal fun submit() {
        analyticsDispatcher.logConfirmationContinue()
        mvpView.showLoader()

        // Wraps a possibly absent asset so an empty Maybe can become a Single carrying
        // AssetWrapper(null), since Rx streams cannot emit null.
        data class AssetWrapper(val asset: Asset?)

        // Scanned asset or null flows into bookAppointment, whose Boolean result picks the next
        // screen.
        compositeDisposable += getScannedAsset.execute()
            .map { AssetWrapper(it) }
            .defaultIfEmpty(AssetWrapper(null))
            .toSingle()
            .flatMap { bookAppointment(it.asset) }
            .subscribeOn(Schedulers.io())
            .doOnSuccess { scheduleNotification() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // true means the booking was made for a scanned asset.
                    if (it) mvpView.navigateToConfirmation() else mvpView.navigateToHome()
                    mvpView.hideLoader()
                },
                {
                    Timber.e(it)
                    mvpErrorHandler.handleError(it)
                    mvpView.hideLoader()
                }
            )
    }

    private fun bookAppointment(scannedAsset: Asset?): Single<Boolean> {
        val store = store
        val location = location
        // Branch order matters: scanned asset with store, scanned asset with location, then store
        // or location booked through the selected subscription.
        val completable: Completable = when {
            scannedAsset != null && store != null ->
                bookStoreAppointmentForAsset.book(scannedAsset, store, selectedIssues, block)
            scannedAsset != null && location != null ->
                bookAppointmentForAsset.book(scannedAsset, location, selectedIssues, block)
            store != null -> getSelectedSubscription.invoke()
                .flatMapCompletable { subscription ->
                    bookStoreAppointment.book(store, subscription, selectedIssues, block)
                }

            location != null -> getSelectedSubscription.invoke()
                .flatMapCompletable { subscription ->
                    bookAppointment.book(location, subscription, selectedIssues, block)
                }

            else -> throw IllegalStateException("Either a store or a location should be available")
        }
        // Emits true only after the booking completes and only when a scanned asset was used.
        return completable.toSingleDefault(scannedAsset != null)
    }

    private fun scheduleNotification() {
        // Requires the view implementation to be a Context; otherwise this cast throws.
        val context = mvpView as Context
        val date = block.date.toDate("yyyy-MM-dd'T'HH:mm:ss")
        // Called from doOnSuccess after subscribeOn, so it runs on the io thread and only after a
        // successful booking.
        val time = block.startTime.toDate("HH:mm:ss")
        // Notify half an hour before the appointment starts
        val millis = date.time + time.time - HALF_AN_HOUR

        val titleId: Int
        val contentStringId: Int

        // Same store-before-location priority as bookAppointment, so title and text match the kind
        // of booking made.
        if (store != null) {
            titleId = R.string.swap_notification_store_title
            contentStringId = R.string.swap_notification_store_message
        } else if (location != null) {
            titleId = R.string.swap_notification_location_title
            contentStringId = R.string.swap_notification_location_message
        } else {
            throw IllegalStateException("Either a store or a location should be available")
        }

        // Every call passes the same channel and notification ID constants.
        scheduleNotification.updateOrCreate(
            NOTIFICATION_CHANNEL_APPOINTMENTS,
            NOTIFICATION_ID_APPOINTMENTS,
            title = context.getString(titleId),
            text = context.getString(contentStringId),
            color = R.color.colorPrimary,
            delayMillis = millis
        )
    }
}
