/*
 * Holds one user's address, contact, name and subscription data as an immutable value. Derives
 * display strings for name and address from those fields, flags bad debt by scanning subscription
 * statuses, and maps back to the API transfer object.
 */
package com.norbeto.data.models

import com.norbeto.data.api.responses.user.Subscription
import com.norbeto.data.api.responses.user.UserDTO
import java.util.Locale

data class User(
    val street: String,
    val zipCode: String,
    val houseNumber: String,
    val houseNumberSuffix: String?,
    val city: String,
    val country: String,
    val email: String,
    val phoneNumber: String,
    val firstName: String,
    val lastName: String,
    val lastnamePrefix: String?,
    val customerUserId: String,
    val customerNumber: Int,
    val ICU: String,
    val subscriptions: List<Subscription>,
    val hasOneSubscription: Boolean,
    val hasMultipleSubscriptions: Boolean,
    val supportPhoneNumberStringKey: String,
    val supportWhatsappStringKey: String,
    val supportEmailStringKey: String
) {
    /**
     * Null parts are dropped before joining, so a missing prefix adds no extra space: ("A", null,
     * "B") gives "A B".
     */
    val fullName: String
        get() = listOfNotNull(firstName, lastnamePrefix, lastName)
            .joinToString(" ")

    /**
     * Treats country as a region code and shows its name in the device's default locale. A null
     * suffix leaves a trailing space after the house number.
     */
    val fullAddress: String
        get() = "$street $houseNumber ${houseNumberSuffix ?: ""}\n" +
                "$zipCode $city\n" +
                "${Locale("", country).getDisplayName(Locale.getDefault())}"

    /**
     * Returns false for an empty subscription list.
     */
    fun hasBadDebt() = subscriptions.any { it.status == BAD_DEBT_STATUS }

    /**
     * Same street and city lines as fullAddress, headed by fullName, with no country line.
     */
    fun toFormattedAddress(): String = "$fullName\n" +
            "$street $houseNumber ${houseNumberSuffix ?: ""}\n" +
            "$zipCode $city"

    /**
     * The two subscription-count flags and the three support string keys are not passed, so they
     * are absent from the DTO.
     */
    fun toUserDTO(): UserDTO = UserDTO(
        street = street,
        zipCode = zipCode,
        houseNumber = houseNumber,
        houseNumberSuffix = houseNumberSuffix,
        city = city,
        country = country,
        email = email,
        phoneNumber = phoneNumber,
        firstName = firstName,
        lastName = lastName,
        lastnamePrefix = lastnamePrefix,
        customerUserId = customerUserId,
        customerNumber = customerNumber,
        ICU = ICU,
        subscriptions = subscriptions
    )

    companion object {
        const val BAD_DEBT_STATUS = 15
    }
}
