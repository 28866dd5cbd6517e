/*
 * Books a swap block for an asset the caller chooses, with no user lookup, after clearing the
 * cached booked swap blocks.
 */
package com.norbeto.data.usecases.appointment

import com.norbeto.data.Issue
import com.norbeto.data.api.responses.user.Asset
import com.norbeto.data.models.AppointmentBlock
import com.norbeto.data.models.Location
import com.norbeto.data.repositories.AppointmentRepository
import io.reactivex.Completable
import javax.inject.Inject

class BookAppointmentForAsset @Inject constructor(private val appointmentRepository: AppointmentRepository) {
    fun book(
        asset: Asset,
        location: Location,
        issues: List<Issue>,
        selectedBlock: AppointmentBlock
    ): Completable {
        // Clearing runs as soon as book is called, before the Completable is subscribed, so the
        // cache is emptied even if the booking never runs or fails.
        appointmentRepository.clearCachedBookedSwapBlocks()
        return appointmentRepository.bookSwapBlock(asset, location, issues, selectedBlock)
    }
}
