package com.norbeto.data.api.responses.user

import com.google.gson.annotations.SerializedName
import com.norbeto.data.models.User

/**
 * Represents all the user information, including the user's subscriptions.
 *
 * @param street The street name
 * @param zipCode The user's zip code
 * @param houseNumber The user's house number
 * @param houseNumberSuffix The user's house number suffix, can be null
 * @param city The user's city
 * @param country The user's country
 * @param email The user's e-mail address
 * @param phoneNumber The user's phone number
 * @param firstName The user's first name
 * @param lastName The user's last name
 * @param lastnamePrefix The user's last name prefix, can be null
 * @param customerUserId The user's customer user ID
 * @param customerNumber The user's customer number
 * @param ICU The locale of the user
 * @param subscriptions A list of subscriptions for this user, can be empty
 */
data class UserDTO(
    @SerializedName("street") val street: String,
    @SerializedName("zipCode") val zipCode: String,
    @SerializedName("houseNumber") val houseNumber: String,
    @SerializedName("houseNumberSuffix") val houseNumberSuffix: String?,
    @SerializedName("city") val city: String,
    @SerializedName("country") val country: String,
    @SerializedName("email") val email: String,
    @SerializedName("phoneNumber") val phoneNumber: String,
    @SerializedName("firstName") val firstName: String,
    @SerializedName("lastName") val lastName: String,
    @SerializedName("lastnamePrefix") val lastnamePrefix: String?,
    @SerializedName("customerUserId") val customerUserId: String,
    @SerializedName("customerNumber") val customerNumber: Int,
    @SerializedName("locale") val ICU: String,
    @SerializedName("subscriptions") val subscriptions: List<Subscription>,
) {

    /**
     * Arguments are positional, so their order must follow the User constructor. Subscription
     * count sets the two flags: 1 gives true/false, 3 gives false/true, 0 gives false/false. The
     * support keys add the raw country value, e.g. "NL" becomes "support_phonenumber_NL", so each
     * country needs its own matching keys.
     */
    fun toUser(): User = User(
        street,
        zipCode,
        houseNumber,
        houseNumberSuffix,
        city,
        country,
        email,
        phoneNumber,
        firstName,
        lastName,
        lastnamePrefix,
        customerUserId,
        customerNumber,
        ICU,
        subscriptions,
        subscriptions.size == 1,
        subscriptions.size > 1,
        "support_phonenumber_$country",
        "support_whatsapp_$country",
        "support_email_$country"
    )
}
