package com.norbeto.data.models.subscription

import com.norbeto.data.api.responses.addons.AddonsResponse
import i6.c_2

/**
 * Only subscriptionId, state, cancellationState, customerType, isFlexible and totalAmount are
 * non-null. Every other field, including the nested blocks and addons, may be absent and needs a
 * null check.
 */
data class SubscriptionDetailsResponse(
    @field:c_2("subscriptionId") val subscriptionId: String,
    @field:c_2("state") val state: String,
    @field:c_2("cancellationState") val cancellationState: String,
    @field:c_2("regionName") val regionName: String?,
    @field:c_2("customerType") val customerType: String,
    @field:c_2("categoryCode") val categoryCode: String?,
    @field:c_2("categoryName") val categoryName: String?,
    @field:c_2("isFlexible") val isFlexible: Boolean,
    @field:c_2("totalAmount") val totalAmount: Double,
    @field:c_2("currencyIsoCode") val currencyIsoCode: String?,
    @field:c_2("currencySymbol") val currencySymbol: String?,
    @field:c_2("terminationDate") val terminationDate: String?,
    @field:c_2("cancellationDate") val cancellationDate: String?,
    @field:c_2("contractDetails") val contractDetails: ContractDetails?,
    @field:c_2("rolloverContractDetails") val rolloverContractDetails: RolloverContractDetails?,
    @field:c_2("asset") val asset: Asset?,
    @field:c_2("addons") val addons: List<AddonsResponse>?
) {
    /**
     * This is an exact, case-sensitive match on the raw string. It agrees with mapStateToUiData
     * returning Cancelled.
     */
    fun isStateCancelled() = state == SubscriptionState.Cancelled.value

    /**
     * durationPeriod is always present, but duration may be null. Callers must handle a period
     * with no count.
     */
    data class RolloverContractDetails(
        @field:c_2("durationPeriod") val durationPeriod: String,
        @field:c_2("duration") val duration: Int?,
        @field:c_2("monthlyRate") val monthlyRate: Double,
        @field:c_2("startDate") val startDate: String?,
        @field:c_2("isFlexible") val isFlexible: Boolean
    )

    /**
     * Both monthlyRate and initialMonthlyRate are kept, so a rate that differs from the initial
     * one can be shown.
     */
    data class ContractDetails(
        @field:c_2("startDate") val startDate: String?,
        @field:c_2("durationPeriod") val durationPeriod: String,
        @field:c_2("duration") val duration: Int?,
        @field:c_2("contractEnds") val contractEnds: String?,
        @field:c_2("monthlyRate") val monthlyRate: Double,
        @field:c_2("initialMonthlyRate") val initialMonthlyRate: Double
    )

    data class Asset(
        @field:c_2("color") val color: String?,
        @field:c_2("frameNumber") val frameNumber: String?
    )
}
