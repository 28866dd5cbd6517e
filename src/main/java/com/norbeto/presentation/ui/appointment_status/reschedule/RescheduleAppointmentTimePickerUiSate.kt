/*
 * Holds screen state for picking a new appointment time: two loading flags, a store-closed flag,
 * optional day, appointment-block and remark lists, store and location data, and the chosen date
 * and block. As a data class, it supports copy() and value equality.
 */
package com.norbeto.presentation.ui.appointment_status.reschedule

import com.norbeto.data.api.responses.locations.Store
import com.norbeto.data.models.AppointmentBlock
import com.norbeto.data.models.BookedSwapBlock
import com.norbeto.data.models.Location
import com.norbeto.data.models.Remark
import com.norbeto.presentation.ui.planswap.storetimeblock.appointmentblocks.AvailableAppointmentBlockWithSelection
import com.norbeto.presentation.ui.planswap.storetimeblock.days.DateWithSelection
import java.util.Date

data class RescheduleAppointmentTimePickerUiSate(
    val loading: Boolean = false,
    val buttonLoading: Boolean = false,
    val appointmentBlockWithSelection: List<AvailableAppointmentBlockWithSelection>? = null,
    val isStoreClosed: Boolean = false,
    val daysList: List<DateWithSelection>? = null,
    val bookedSwapBlock: BookedSwapBlock? = null,
    val store: Store? = null,
    val location: Location? = null,
    val remarkList: List<Remark>? = null,
    val selectedDate: Date = Date(),
    val selectedAppointmentBlock: AppointmentBlock? = null
)
