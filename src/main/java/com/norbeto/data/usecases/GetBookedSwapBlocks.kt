/*
 * Returns the appointment repository's booked swap blocks result unchanged and adds no logic.
 */
package com.norbeto.data.usecases

import com.norbeto.data.repositories.AppointmentRepository

class GetBookedSwapBlocks(private val appointmentRepository: AppointmentRepository) {
    fun getBookedSwapBlocks() = appointmentRepository.getBookedSwapBlocksWithFlow()
}
