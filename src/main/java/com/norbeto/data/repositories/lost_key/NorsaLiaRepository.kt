/*
 * Contract for pricing by currency, building one temporary appointment in steps, creating a key
 * request from that appointment and uploading an image as a Flowable of Float values.
 */
package com.norbeto.data.repositories.lost_key

import com.norbeto.data.api.responses.lost_key.GetKeyRequest
import com.norbeto.data.models.Location
import com.norbeto.data.models.lost_key.NorsaLiaItem
import com.norbeto.data.models.lost_key.TemporaryNorsaLiaAppointment
import app.config.RequestResult
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow

interface NorsaLiaRepository {
    fun getNorsaLiaPrice(currencyISOCode: String): Long
    fun createTemporaryNorsaLiaAppointment(
        selectedCachedSubscriptionUuid: String,
        selectedKeyItems: List<NorsaLiaItem>?,
        selectedKeyQuantity: Int,
        currencyCode: String,
        userLocale: String?,
        userCountryCode: String?,
        isEbike: Boolean,
        frameNumber: String?
    )

    /**
     * Null until createTemporaryNorsaLiaAppointment has been called.
     */
    fun getTemporaryNorsaLiaAppointment(): TemporaryNorsaLiaAppointment?
    fun addImageToTemporaryNorsaLiaAppointment(imagePath: String)
    /**
     * Like the image variant, this changes an existing appointment; in the implementation it does
     * nothing if none was created.
     */
    fun addLocationToTemporaryNorsaLiaAppointment(location: Location)
    fun uploadImage(keyRequestId: String, filePath: String): Flowable<Float>
    /**
     * Sends the stored temporary appointment, so createTemporaryNorsaLiaAppointment must be called
     * before this flow is collected.
     */
    fun createKeyRequest() : Flow<RequestResult<GetKeyRequest>>
}
