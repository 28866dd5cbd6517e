/*
 * Immutable screen state for picking a cancellation date, appointment block and store, with
 * loading flags, day and block lists, and closed-store and discount indicators.
 */
package com.norbeto.presentation.ui.cancel_subscription.day_time_picker

import com.norbeto.data.api.responses.locations.Store
import com.norbeto.data.models.AppointmentBlock
import com.norbeto.presentation.ui.planswap.storetimeblock.appointmentblocks.AvailableAppointmentBlockWithSelection
import com.norbeto.presentation.ui.planswap.storetimeblock.days.DateWithSelection
import java.util.Date

/**
 * Defaults describe a state that is not loading, has the current moment as selected date, no lists
 * or selections, and a discount assumed applied.
 */
data class CancelSubscriptionDateTimePickerUiState(
    val loading: Boolean = false,
    val loadingButton: Boolean = false,
    val selectedDate: Date = Date(),
    val selectedAppointmentBlock: AppointmentBlock? = null,
    val appointmentBlockWithSelection: List<AvailableAppointmentBlockWithSelection>? = null,
    val daysList: List<DateWithSelection>? = null,
    val isStoreClosed: Boolean = false,
    val minimumEndDate: String? = null,
    val hasDiscountApplied: Boolean = true,
    val selectedStore: Store? = null
)
