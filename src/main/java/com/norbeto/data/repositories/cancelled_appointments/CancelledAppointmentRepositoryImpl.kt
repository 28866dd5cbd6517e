/*
 * Wraps FrontendApi calls for cancelled appointments in cold flows and keeps the in-memory state
 * behind the screen's tabs. Each request flow emits Loading, then exactly one Success or an Error
 * mapped by NetworkErrorHandler. updateBookedSwapBlock stores the block, and updateTabList reads
 * that block together with the feature toggle, so updateTabList must run after the block changes
 * for tabList to reflect it.
 */
package com.norbeto.data.repositories.cancelled_appointments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.log.Logger
import com.norbeto.data.api.FrontendApi
import app.config.RequestResult
import com.norbeto.data.api.requests.BodyRestoreAppointment
import com.norbeto.data.api.responses.appointments.EarliestTimeslotsFieldResponse
import com.norbeto.data.api.responses.appointments.EarliestTimeslotsQueryParams
import com.norbeto.data.api.responses.appointments.EarliestTimeslotsStoreResponse
import com.norbeto.data.api.responses.appointments.RestoreAppointmentResponse
import com.norbeto.data.error.CustomException
import com.norbeto.data.error.NetworkErrorHandler
import com.norbeto.data.models.BookedSwapBlock
import com.norbeto.common.feature_toggle.FeatureToggleRepository
import ui.tabs.TabItem
import kotlin.KotlinNullPointerException

class CancelledAppointmentRepositoryImpl(
    private val frontendApi: FrontendApi,
    private val networkCallExecutor: RequestResult.NetworkCallExecutor,
    private val featureToggle: FeatureToggleRepository,
) : CancelledAppointmentRepository {

    override var bookedSwapBlock: BookedSwapBlock? = null
        private set

    /**
     * Holds the in-store tab from construction. updateTabList only adds or removes the on-location
     * tab, so the in-store tab is never dropped. tabList sorts a copy with false before true,
     * which puts the in-store tab first and keeps the rest in insertion order.
     */
    private var availableTabs: MutableList<TabItem> = mutableListOf(TabItem.CANCELLED_APPOINTMENT_IN_STORE)

    // The in-store tab is always listed first
    override val tabList: List<TabItem>
        get() = availableTabs.sortedBy { it != TabItem.CANCELLED_APPOINTMENT_IN_STORE }

    override fun getEarliestFieldTimeslots(data: EarliestTimeslotsQueryParams): Flow<RequestResult<out EarliestTimeslotsFieldResponse>> {
        // The flow is cold: no request is sent until it is collected, and each new collection
        // sends the request again.
        return flow {
            emit(RequestResult.Loading)
            val result: RequestResult<out EarliestTimeslotsFieldResponse> = try {
                RequestResult.Success(
                    frontendApi.getEarliestFieldTimeslot(
                        data.appointmentId,
                        data.street,
                        data.houseNumber,
                        data.houseNumberSuffix,
                        data.postalCode,
                        data.city,
                        data.countryCode,
                        data.longitude,
                        data.latitude,
                    )
                )
            } catch (e: Exception) {
                Logger.logError("execute with Exception : " + e.message)
                // The exception is logged and mapped, so the flow completes normally instead of
                // throwing to the collector.
                RequestResult.Error(NetworkErrorHandler.mapError(e))
            }
            // A missing response body is reported as an empty body error
            if (result is RequestResult.Error && result.throwable is KotlinNullPointerException) {
                // Example: if the mapped error carries a KotlinNullPointerException, collectors
                // see Loading and then Error(EmptyBodyException) rather than the null pointer
                // error.
                emit(RequestResult.Error(CustomException.EmptyBodyException()))
            } else {
                emit(result)
            }
        }
    }

    /**
     * Follows the same Loading, result and empty-body remap sequence as the field call, but sends
     * only the appointment id, swap type and region id.
     */
    override fun getEarliestStoreTimeslots(data: EarliestTimeslotsQueryParams): Flow<RequestResult<out EarliestTimeslotsStoreResponse>> {
        return flow {
            emit(RequestResult.Loading)
            val result: RequestResult<out EarliestTimeslotsStoreResponse> = try {
                RequestResult.Success(
                    frontendApi.getEarliestStoreTimeslot(
                        data.appointmentId,
                        data.swapType,
                        data.regionId,
                    )
                )
            } catch (e: Exception) {
                Logger.logError("execute with Exception : " + e.message)
                RequestResult.Error(NetworkErrorHandler.mapError(e))
            }
            // A missing response body is reported as an empty body error
            if (result is RequestResult.Error && result.throwable is KotlinNullPointerException) {
                emit(RequestResult.Error(CustomException.EmptyBodyException()))
            } else {
                emit(result)
            }
        }
    }

    override fun restoreAppointment(body: BodyRestoreAppointment): Flow<RequestResult<out RestoreAppointmentResponse>> {
        return flow {
            emit(RequestResult.Loading)
            val result: RequestResult<out RestoreAppointmentResponse> = try {
                RequestResult.Success(frontendApi.restoreAppointment(body))
            } catch (e: Exception) {
                Logger.logError("execute with Exception : " + e.message)
                RequestResult.Error(NetworkErrorHandler.mapError(e))
            }
            // Unlike the timeslot calls, this one applies no empty-body remap, so whatever error
            // mapError returns reaches the collector unchanged.
            emit(result)
        }
    }

    override fun updateBookedSwapBlock(bookedSwapBlock: BookedSwapBlock) {
        // Only stores the block; the tab list stays the same until updateTabList is called.
        this.bookedSwapBlock = bookedSwapBlock
    }

    override fun updateTabList() {
        // The on-location tab is dropped only when the toggle is on and the stored block's service
        // is at a store location. With the toggle off or no block, the tab is kept, so the tabs
        // are in-store and then on-location.
        if (featureToggle.isFieldTabOnCancelledAppointment() && bookedSwapBlock != null && bookedSwapBlock!!.isServiceOnStoreLocation()) {
            availableTabs.remove(TabItem.CANCELLED_APPOINTMENT_ON_LOCATION)
        } else {
            // The contains check stops repeated calls from adding the on-location tab twice.
            if (!availableTabs.contains(TabItem.CANCELLED_APPOINTMENT_ON_LOCATION)) {
                availableTabs.add(TabItem.CANCELLED_APPOINTMENT_ON_LOCATION)
            }
        }
    }
}
