/*
 * Declares the contract for cancelled-appointment data. Three request methods return flows of
 * RequestResult, while bookedSwapBlock and tabList expose state that only the two update methods
 * change.
 */
package com.norbeto.data.repositories.cancelled_appointments

import kotlinx.coroutines.flow.Flow
import app.config.RequestResult
import com.norbeto.data.api.requests.BodyRestoreAppointment
import com.norbeto.data.api.responses.appointments.EarliestTimeslotsFieldResponse
import com.norbeto.data.api.responses.appointments.EarliestTimeslotsQueryParams
import com.norbeto.data.api.responses.appointments.EarliestTimeslotsStoreResponse
import com.norbeto.data.api.responses.appointments.RestoreAppointmentResponse
import com.norbeto.data.models.BookedSwapBlock
import ui.tabs.TabItem

interface CancelledAppointmentRepository {
    val bookedSwapBlock: BookedSwapBlock?
    val tabList: List<TabItem>
    fun getEarliestFieldTimeslots(data: EarliestTimeslotsQueryParams): Flow<RequestResult<out EarliestTimeslotsFieldResponse>>
    fun getEarliestStoreTimeslots(data: EarliestTimeslotsQueryParams): Flow<RequestResult<out EarliestTimeslotsStoreResponse>>
    fun restoreAppointment(body: BodyRestoreAppointment): Flow<RequestResult<out RestoreAppointmentResponse>>
    fun updateBookedSwapBlock(bookedSwapBlock: BookedSwapBlock)
    /**
     * In the implementation below, the tabs it produces depend on bookedSwapBlock, so call it
     * after updateBookedSwapBlock.
     */
    fun updateTabList()
}
