/*
 * Books a store swap appointment for an asset by handing the request to the store appointment
 * repository, after clearing cached booked blocks when an appointment repository was supplied.
 */
package com.norbeto.data.usecases.storeappointment

import com.norbeto.data.Issue
import com.norbeto.data.api.responses.locations.Store
import com.norbeto.data.api.responses.user.Asset
import com.norbeto.data.models.AppointmentBlock
import com.norbeto.data.repositories.AppointmentRepository
import com.norbeto.data.repositories.StoreAppointmentRepository
import io.reactivex.Completable
import javax.inject.Inject

class BookStoreAppointmentForAsset @Inject constructor(
    private val appointmentRepository: AppointmentRepository?,
    private val storeAppointmentRepository: StoreAppointmentRepository
) {

    /**
     * The older screens' form, without the appointment repository (whose booked blocks it would only clear).
     */
    constructor(storeAppointmentRepository: StoreAppointmentRepository) : this(null, storeAppointmentRepository)

    fun book(
        asset: Asset,
        store: Store,
        issues: List<Issue>,
        selectedBlock: AppointmentBlock
    ): Completable {
        // This runs when book is called, not on subscription, so the cache is cleared even if the
        // Completable is never subscribed or fails. It is skipped when the one-argument
        // constructor was used.
        appointmentRepository?.clearCachedBookedSwapBlocks()
        return storeAppointmentRepository.bookStoreSwapBlockForAsset(
            asset, store, issues, selectedBlock
        )
    }
}
