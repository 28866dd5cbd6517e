/*
 * Gson-bound model of a subscription details payload, where each property reads the JSON key named
 * in its @SerializedName, and contract, rollover contract and asset data arrive as nested objects
 * alongside a list of add-on responses. The raw strings state, cancellationState and customerType
 * are kept as received, and the extension functions in SubscriptionDetailsResponseKt turn them
 * into typed values. Gson fills fields reflectively, so a Kotlin non-null type such as state does
 * not by itself stop a missing key from leaving null at runtime.
 */
package com.norbeto.data.models.subscription

import com.norbeto.data.api.responses.addons.AddonsResponse
import com.google.gson.annotations.SerializedName

data class SubscriptionDetailsResponse(
    @field:SerializedName("subscriptionId") val subscriptionId: String,
    @field:SerializedName("state") val state: String,
    @field:SerializedName("cancellationState") val cancellationState: String,
    @field:SerializedName("regionName") val regionName: String?,
    @field:SerializedName("customerType") val customerType: String,
    @field:SerializedName("categoryCode") val categoryCode: String?,
    @field:SerializedName("categoryName") val categoryName: String?,
    @field:SerializedName("isFlexible") val isFlexible: Boolean,
    @field:SerializedName("totalAmount") val totalAmount: Double,
    @field:SerializedName("currencyIsoCode") val currencyIsoCode: String?,
    @field:SerializedName("currencySymbol") val currencySymbol: String?,
    @field:SerializedName("terminationDate") val terminationDate: String?,
    @field:SerializedName("cancellationDate") val cancellationDate: String?,
    @field:SerializedName("contractDetails") val contractDetails: ContractDetails?,
    @field:SerializedName("rolloverContractDetails") val rolloverContractDetails: RolloverContractDetails?,
    @field:SerializedName("asset") val asset: Asset?,
    @field:SerializedName("addons") val addons: List<AddonsResponse>?
) {
    /**
     * Exact, case-sensitive comparison with SubscriptionState.Cancelled.value, so it is true in
     * the same case where mapStateToUiData returns Cancelled.
     */
    fun isStateCancelled() = state == SubscriptionState.Cancelled.value

    /**
     * Terms used after rollover, where durationPeriod is required but duration and startDate may
     * be absent.
     */
    data class RolloverContractDetails(
        @field:SerializedName("durationPeriod") val durationPeriod: String,
        @field:SerializedName("duration") val duration: Int?,
        @field:SerializedName("monthlyRate") val monthlyRate: Double,
        @field:SerializedName("startDate") val startDate: String?,
        @field:SerializedName("isFlexible") val isFlexible: Boolean
    )

    /**
     * Keeps both monthlyRate and initialMonthlyRate, and as primitive doubles a missing key leaves
     * either at 0.0 rather than null.
     */
    data class ContractDetails(
        @field:SerializedName("startDate") val startDate: String?,
        @field:SerializedName("durationPeriod") val durationPeriod: String,
        @field:SerializedName("duration") val duration: Int?,
        @field:SerializedName("contractEnds") val contractEnds: String?,
        @field:SerializedName("monthlyRate") val monthlyRate: Double,
        @field:SerializedName("initialMonthlyRate") val initialMonthlyRate: Double
    )

    /**
     * Optional bike details; either colour or frame number may be null independently.
     */
    data class Asset(
        @field:SerializedName("color") val color: String?,
        @field:SerializedName("frameNumber") val frameNumber: String?
    )
}
