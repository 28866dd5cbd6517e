/*
 * Shows the details of one booked swap block and lets the user cancel it. On viewReady the
 * presenter fills the view with the address, the map position and the date and time. It then turns
 * the remarks JSON into a list of issues. A subscription lookup then decides whether to show only
 * the first issue or all of them. Cancelling takes two steps: cancelSwap asks the user to confirm,
 * and confirmCancelSwap calls the cancel use case, clears the appointment notification and returns
 * home. All streams are added to the inherited compositeDisposable.
 */
package com.norbeto.ui.home.swapdetail

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norbeto.R
import com.norbeto.common.mvp.MvpErrorHandler
import com.norbeto.common.mvp.plusAssign
import com.norbeto.data.models.BookedSwapBlock
import com.norbeto.data.usecases.GetSelectedSubscription
import com.norbeto.data.usecases.cancelappointment.CancelAppointment
import com.norbeto.data.usecases.cancelappointment.CancelAppointmentError
import com.norbeto.data.usecases.notification.ScheduleNotification
import com.norbeto.ui.planswap.utils.stripSecondsFromTimeString
import com.norbeto.ui.swapoverview.SwapOverviewPresenter
import com.norbeto.utils.getFormattedAddress
import com.norbeto.utils.parseReadableDate
import com.norbeto.utils.toDate
import com.norbeto.utils.NOTIFICATION_CHANNEL_APPOINTMENTS
import com.norbeto.utils.NOTIFICATION_ID_APPOINTMENTS
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class SwapDetailsPresenter(
    view: SwapDetailsView,
    private val bookedSwapBlock: BookedSwapBlock,
    private val cancelSwap: CancelAppointment,
    private val scheduleNotification: ScheduleNotification,
    private val mvpErrorHandler: MvpErrorHandler,
    private val getSelectedSubscription: GetSelectedSubscription
) : SwapOverviewPresenter<SwapDetailsView>(view) {

    override fun viewReady(context: Context) {
        mvpView.displayAddress(bookedSwapBlock.getFormattedAddress())
        // Missing coordinates fall back to 0.0, so a block without latitude or longitude is placed
        // at (0, 0) instead of failing.
        val locationPosition = LatLng(bookedSwapBlock.latitude ?: 0.0, bookedSwapBlock.longitude ?: 0.0)
        // A location name marks a store, which gets its name and a store marker; otherwise only a
        // plain location marker is drawn.
        bookedSwapBlock.locationName?.let {
            mvpView.displayStoreName(it)
            mvpView.displayStoreOnMap(locationPosition)
        } ?: kotlin.run {
            mvpView.displayLocationOnMap(locationPosition)
        }

        displayAppointmentInfo(context)
        loadIssuesFromRemarks()
    }

    private fun displayAppointmentInfo(context: Context) {
        val date = bookedSwapBlock.date.toDate("yyyy-MM-dd'T'HH:mm")
            .parseReadableDate(context)
        mvpView.displayAppointmentDate(date)
        val startTime = bookedSwapBlock.startTime.stripSecondsFromTimeString()
        val endTime = bookedSwapBlock.endTime.stripSecondsFromTimeString()
        mvpView.displayAppointmentTime(startTime, endTime)
    }

    private fun loadIssuesFromRemarks() {
        // Null or blank remarks hide the issues section before any parsing is tried.
        if (bookedSwapBlock.remarks.isNullOrBlank()) {
            mvpView.hideIssues()
            return
        }

        // Remarks are a JSON array of objects, for example [{"Flat tyre": true}, {"Brakes":
        // ["front", "rear"]}]; any parse error hides the issues and is logged.
        val remarks: List<Map<String, Any>> = try {
            Gson().fromJson(
                bookedSwapBlock.remarks,
                object : TypeToken<List<Map<String, Any>>>() {}.type
            )
        } catch (e: Exception) {
            mvpView.hideIssues()
            Timber.e(e)
            return
        }

        if (remarks.isEmpty()) {
            mvpView.hideIssues()
            return
        }

        val remarkList = mutableListOf<Remark>()

        for (remarkMap in remarks) {
            // Only the first entry of each object is read; an empty object is skipped here, so
            // values.first() below cannot run on an empty map.
            val label = remarkMap.keys.firstOrNull() ?: continue
            val value = remarkMap.values.first()

            // Entries whose value is neither a list, a string nor a boolean are skipped
            val remark = when (value) {
                is Boolean -> Remark(label, Description.None)
                is String -> Remark(label, Description.Single(value))
                is List<*> -> {
                    // Elements that are not strings are dropped, so ["front", 1.0] becomes
                    // ["front"].
                    val values = value.filterIsInstance<String>()
                    Remark(label, Description.Multiple(values))
                }
                else -> null
            }

            // A null remark comes from an unsupported value type, such as a number or a nested
            // object, and is left out.
            remark?.let {
                remarkList.add(it)
            }
        }

        // Which layout is used depends on the selected subscription, so the issues wait until that
        // lookup returns on the main thread.
        compositeDisposable += getSelectedSubscription()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ subscription ->
                mvpView.showIssues()
                // For scooter or kick assets only the first remark is shown; if no remark was
                // parsed, the section is hidden again.
                if (subscription.assets.first().isScooterOrKick()) {
                    remarkList.firstOrNull()?.let { mvpView.displayRemarkForScooterOrKick(it) }
                        ?: mvpView.hideIssues()
                } else {
                    mvpView.displayRemarks(remarkList)
                }
            }, {
                Timber.e(it)
                mvpErrorHandler.handleError(it)
            })
    }

    fun cancelSwap() {
        mvpView.showCancelConfirmationDialog()
    }

    fun confirmCancelSwap() {
        mvpView.showLoader()
        // doOnComplete runs before observeOn, so the notification is cleared off the main thread
        // and only after a successful cancel, before navigation.
        compositeDisposable += cancelSwap.cancel(bookedSwapBlock.actionId)
            .subscribeOn(Schedulers.io())
            .doOnComplete {
                cancelNotification()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mvpView.navigateToHome()
                mvpView.hideLoader()
            },
                {
                    Timber.e(it)
                    // Known cancellation errors open their own dialogs and anything else goes to
                    // the shared handler; the loader is hidden in every case.
                    when (it) {
                        is CancelAppointmentError.CancellationTimeExceeded ->
                            mvpView.showCancellationTimeExceeded()
                        is CancelAppointmentError.CancellationFailed ->
                            mvpView.showCancellationFailedDialog()
                        else ->
                            mvpErrorHandler.handleError(it)
                    }

                    mvpView.hideLoader()
                }
            )
    }

    private fun cancelNotification() {
        // This cast only works when the view is itself a Context, for example an Activity.
        val context = mvpView as Context

        // Whether locationId is present chooses the store or the location wording for both the
        // title and the message.
        val titleResId = if (bookedSwapBlock.locationId != null)
            R.string.swap_notification_store_title
        else
            R.string.swap_notification_location_title

        val messageResId = if (bookedSwapBlock.locationId != null)
            R.string.swap_notification_store_message
        else
            R.string.swap_notification_location_message

        val notificationChannel = NOTIFICATION_CHANNEL_APPOINTMENTS
        val notificationId = NOTIFICATION_ID_APPOINTMENTS

        val title = context.getString(titleResId)
        val message = context.getString(messageResId)
        scheduleNotification.cancelNotification(
            notificationChannel,
            notificationId,
            title = title,
            message = message,
            color = R.color.colorPrimary
        )
    }
}
