/*
 * Reads a store location's available appointment blocks for a day, as an Rx Single or as a Flow,
 * straight from the repository.
 */
package com.norbeto.data.usecases.storeappointment

import com.norbeto.data.models.AppointmentBlock
import com.norbeto.data.repositories.StoreAppointmentRepository
import com.norbeto.utils.NetworkCallExecutor
import com.norbeto.utils.parse
import io.reactivex.Single
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetAvailableStoreAppointmentBlocks @Inject constructor(
    private val storeAppointmentRepository: StoreAppointmentRepository
) {

    fun get(
        locationId: String,
        date: Date
    ): Single<Pair<Boolean, List<AppointmentBlock>>> {
        // The Date goes through the utils parse extension with this pattern, and the repository
        // receives the result as the day.
        val dateLocal = date.parse("yyyy-MM-dd'T'HH:mm:ss")
        return storeAppointmentRepository.fetchAvailableStoreAppointmentBlocks(
            locationId, dateLocal
        )
    }

    /**
     * The Flow variant takes the date already as a String. Because the defaulted flag comes first,
     * callers must pass locationId and date by name to omit it.
     */
    fun fetch(
        isNewDaySelected: Boolean = false,
        locationId: String,
        date: String,
    ): Flow<NetworkCallExecutor<Pair<Boolean, List<AppointmentBlock>>>> = storeAppointmentRepository.getAvailableStoreAppointmentBlocks(
        isNewDaySelected = isNewDaySelected,
        locationId = locationId,
        date = date
    )
}
