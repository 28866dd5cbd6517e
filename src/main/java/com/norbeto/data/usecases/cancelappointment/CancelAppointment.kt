/*
 * Cancels a booked swap block through the appointment repository after clearing the repository's
 * cached booked swap blocks.
 */
package com.norbeto.data.usecases.cancelappointment

import com.norbeto.data.models.BookedSwapBlock
import com.norbeto.data.repositories.AppointmentRepository
import io.reactivex.Completable
import javax.inject.Inject

class CancelAppointment @Inject constructor(
    private val appointmentRepository: AppointmentRepository
) {

    fun cancel(swapBlock: BookedSwapBlock): Completable {
        // This runs as soon as cancel is called, before anyone subscribes to the returned
        // Completable, so the cache is cleared even if the cancellation fails or never runs.
        appointmentRepository.clearCachedBookedSwapBlocks()

        return appointmentRepository.cancelAppointment(swapBlock)
    }
}
