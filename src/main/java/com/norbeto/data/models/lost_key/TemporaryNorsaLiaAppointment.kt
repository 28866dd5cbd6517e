/*
 * Holds a pending key order and turns it into a CreateKeyRequest: the selected key items become
 * two requested flags, and the location supplies the recipient and address.
 */
package com.norbeto.data.models.lost_key

import com.norbeto.data.api.requests.lost_key.CreateKeyRequest
import com.norbeto.data.models.Location

data class TemporaryNorsaLiaAppointment(
    val subscriptionId: String,
    val location: Location? = null,
    val selectedKeys: List<NorsaLiaItem>? = null,
    val selectedKeyCount: Int? = 0,
    val keyPrice: Long? = 15L,
    val currency: String? = null,
    val userLocale: String?,
    val userCountry: String?,
    val imagePath: String? = null,
    val isEbike: Boolean = false,
    val frameNumber: String? = null
) {
    fun toCreateKeyRequest(): CreateKeyRequest {
        // Null when selectedKeys is null; otherwise true only if an item with id 2 is selected, so
        // [id 1 selected, id 2 unselected] gives false.
        val hasKeyTwo = selectedKeys?.any { it.id == 2 && it.isSelected }
        // Only e-bikes can lack key 1; for other bikes it always counts as present
        val hasKeyOne =
            if (isEbike) {
                selectedKeys?.any { it.id == 1 && it.isSelected } ?: false
            } else {
                true
            }
        // Location and its city must be set before calling, or this throws NullPointerException;
        // an empty house-number suffix is sent as null.
        return CreateKeyRequest(
            subscriptionId = subscriptionId,
            batterKeyRequested = hasKeyTwo,
            frameKeyRequested = hasKeyOne,
            city = location!!.city!!,
            street = location.street,
            houseNumber = location.houseNumber,
            addition = location.houseNumberSuffix?.takeIf { it.isNotEmpty() },
            postalCode = location.zipCode,
            recipientName = location.name,
        )
    }
}
