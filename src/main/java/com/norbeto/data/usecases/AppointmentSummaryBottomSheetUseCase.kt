/*
 * Builds the appointment summary items by combining the booked swap block from the
 * cancelled-appointment repository with the optional store and the given date-time string. It
 * passes the resulting flags and address fields to AppointmentItemsBuilder.
 */
package com.norbeto.data.usecases

import app.appointment.AppointmentItem
import app.appointment.AppointmentItemsBuilder
import com.norbeto.data.api.responses.locations.Store
import com.norbeto.data.repositories.BikeSpecsRepository
import com.norbeto.data.repositories.cancelled_appointments.CancelledAppointmentRepository

class AppointmentSummaryBottomSheetUseCase(
    private val cancelledAppointmentRepository: CancelledAppointmentRepository,
    private val bikeSpecsRepository: BikeSpecsRepository,
) {
    operator fun invoke(
        isNewAppointment: Boolean, store: Store? = null,
        appointmentDateAndTime: String
    ): List<AppointmentItem> {
        val swapBlock = cancelledAppointmentRepository.bookedSwapBlock
        // Uses the swap block's isEbike when the swap block, its details and the value are all
        // non-null. Otherwise it asks bikeSpecsRepository, where a null answer counts as false.
        val isSwapappointmentEBike = swapBlock?.jalvoVelAppointmentDetails?.isEbike
            ?: (bikeSpecsRepository.isAssetTypeEbike() == true)
        return AppointmentItemsBuilder.buildItems(
            showExtra = isSwapappointmentEBike,
            isChange = swapBlock?.isDorleNo() ?: false,
            isCheckIn = swapBlock?.isJalvoVel() ?: false,
            isCancel = swapBlock?.isFirstDelivery() ?: false,
            isStore = isNewAppointment,
            userAppointmentAddress = "${swapBlock?.address?.street} ${swapBlock?.address?.houseNumber}, ${swapBlock?.address?.city}",
            store = store,
            city = store?.city,
            street = store?.street,
            remarks = swapBlock?.remarks,
            appointmentDateAndTime = appointmentDateAndTime
        )
    }

}
