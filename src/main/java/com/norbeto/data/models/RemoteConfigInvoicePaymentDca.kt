/*
 * Gson-mapped list of Dca entries, each with name, website, email, phone and country, plus a
 * lookup by country.
 */
package com.norbeto.data.models

import com.google.gson.annotations.SerializedName

data class RemoteConfigInvoicePaymentDca(
    @SerializedName("dca")
    val listOfDca: List<Dca>
) {

    data class Dca(
        @SerializedName("name")
        val name: String,

        @SerializedName("websiteLink")
        val websiteLink: String,

        @SerializedName("emailAddress")
        val emailAddress: String,

        @SerializedName("phoneNumber")
        val phoneNumber: String,

        @SerializedName("country")
        val country: String,
    )

    fun findByCountry(country: String?): Dca? {
        /**
         * Returns the first entry whose country equals the argument exactly, case included; with
         * duplicates the earlier entry wins, and with no match or an empty list it returns null.
         */
        return listOfDca.find { it.country == country }
    }
}
