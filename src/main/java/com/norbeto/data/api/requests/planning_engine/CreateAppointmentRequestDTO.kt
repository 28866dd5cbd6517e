/*
 * Models a JSON request body whose keys come from Gson SerializedName annotations, each matching
 * its property name. The outer object nests a member object and, optionally, a product-type-change
 * object, while the missing-report details reuse AssetMissingReport.
 */
package com.norbeto.data.api.requests.planning_engine

import com.google.gson.annotations.SerializedName
import com.norbeto.data.api.requests.AssetMissingReport

/**
 * remarks is nullable but has no default, so every caller must pass it, even as null; the two
 * detail objects default to null.
 */
data class CreateAppointmentRequestDTO(
    @SerializedName("member")
    val member: CreateAppointmentRequestMemberDTO,
    @SerializedName("productTypeId")
    val productTypeId: String,
    @SerializedName("regionId")
    val regionId: String,
    @SerializedName("swapType")
    val swapType: String,
    @SerializedName("remarks")
    val remarks: Map<String, List<String>>?,
    @SerializedName("productMissingReportDetails")
    val productMissingReportDetails: AssetMissingReport? = null,
    @SerializedName("productTypeChangeDetails")
    val productTypeChangeDetails: ProductTypeChangeDetails? = null,
) {
    data class ProductTypeChangeDetails(
        @SerializedName("newProductTypeId")
        val newProductTypeId: String,

        @SerializedName("newSubscriptionTypeId")
        val newSubscriptionTypeId: String,

        @SerializedName("resetSubscriptionCannotEndBefore")
        val resetSubscriptionCannotEndBefore: Boolean? = null,
    )

    /**
     * memberNumber and subscriptionNumber are Ints, so they serialize as JSON numbers rather than
     * strings.
     */
    data class CreateAppointmentRequestMemberDTO(
        @SerializedName("emailAddress")
        val emailAddress: String,
        @SerializedName("firstName")
        val firstName: String,
        @SerializedName("locale")
        val locale: String,
        @SerializedName("memberNumber")
        val memberNumber: Int,
        @SerializedName("subscriptionNumber")
        val subscriptionNumber: Int,
        @SerializedName("telephoneNumber")
        val telephoneNumber: String,
    )
}
