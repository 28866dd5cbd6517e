package app.jalvovel

import renvarel.choose_subscription.formatContractEnd
import com.norbeto.data.api.responses.addons.AddonsResponse
import com.norbeto.data.api.responses.renvarel.AvailableBikeTypesResponse
import com.norbeto.data.models.subscription.SubscriptionDetailsResponse
import popup.UpgradeOffer

/*
 * Mapping functions for converting backend response types to UI model.
 *
 * These functions handle the transformation of data from different API response types ([SubscriptionDetailsResponse] and
 * [AvailableBikeTypesResponse.SubscriptionTypes]) into the standardized [JalvoVelSummaries.Success] format used
 * throughout the bike type change flow UI.
 *
 * The mapper extracts and calculates essential contract details, including:
 * - Current and upgraded/new rates
 * - Total subscription amounts with and without addons
 * - Contract duration and end dates
 * - Discount information
 * - Personal upgrade offers (when available)
 * - Asset category names
 *
 * All price formatting is performed using the provided `formatPrice` function to ensure consistent currency display
 * based on the user's locale and region.
 */

internal fun JalvoVelSummaries.Success.Companion.fromSubscriptionDetails(
    subscriptionDetail: SubscriptionDetailsResponse,
    formatPrice: (Double?, String?) -> String,
): JalvoVelSummaries.Success = buildSubscriptionContract(subscriptionDetail, formatPrice)

private fun JalvoVelSummaries.Success.Companion.buildSubscriptionContract(
    subscriptionDetail: SubscriptionDetailsResponse,
    formatPrice: (Double?, String?) -> String,
): JalvoVelSummaries.Success {
    val initialMonthlyRate = subscriptionDetail.contractDetails?.initialMonthlyRate
    // A discount is any difference between initial and current monthly rate. If contractDetails is
    // null, both sides are null and hasDiscount is false.
    val hasDiscount = initialMonthlyRate != subscriptionDetail.contractDetails?.monthlyRate
    // Null addons become an empty list, so Success always carries a non-null list.
    val addonUiData = subscriptionDetail.addons ?: listOf()
    val contractEnd = formatContractEnd(subscriptionDetail.contractDetails?.contractEnds)
    val assetCategoryName = subscriptionDetail.categoryName.orEmpty()
    // rate shows the initial rate and discountRate the current one, even when they are equal.
    val rate = formatPrice(
        initialMonthlyRate,
        subscriptionDetail.currencyIsoCode,
    )
    val discountedRate = formatPrice(
        subscriptionDetail.contractDetails?.monthlyRate,
        subscriptionDetail.currencyIsoCode,
    )
    // The total is taken as sent by the backend. The sub type mapper computes its own total from
    // rate and addons.
    val totalAmount = formatPrice(
        subscriptionDetail.totalAmount,
        subscriptionDetail.currencyIsoCode,
    )
    val duration = "${subscriptionDetail.contractDetails?.duration}"
    val isFlexible = subscriptionDetail.isFlexible
    return JalvoVelSummaries.Success(
        ContractUiModel(
            assetCategoryName = assetCategoryName,
            rate = rate,
            hasDiscount = hasDiscount,
            isFlexible = isFlexible,
            discountRate = discountedRate,
            totalAmount = totalAmount,
            duration = duration,
            currency = subscriptionDetail.currencyIsoCode.orEmpty(),
        ),
        contractEnd,
        addonUiData,
    )
}

internal fun JalvoVelSummaries.Success.Companion.fromSubscriptionType(
    subTypeDto: AvailableBikeTypesResponse.SubscriptionTypes,
    assetCategoryName: String?,
    addons: List<AddonsResponse>,
    formatPrice: (Double?, String?) -> String,
    contractEnd: String?,
): JalvoVelSummaries.Success {
    // Example: rate 20.0 with discountedRate 15.0 means a discount, and 15.0 is the effective
    // rate. A discountedRate equal to the rate, or null, means no discount and the effective rate
    // is 20.0.
    val hasDiscount = subTypeDto.discountedRate != null && subTypeDto.discountedRate != subTypeDto.rate
    val upgradedRate = if (hasDiscount) subTypeDto.discountedRate else subTypeDto.rate
    val upgradedName = assetCategoryName ?: ""
    val upgradedBasePrice = formatPrice(
        subTypeDto.rate,
        subTypeDto.currencyIsoCode,
    )
    // A null discountedRate formats to an empty string.
    val upgradedDiscountedRate = formatPrice(
        subTypeDto.discountedRate,
        subTypeDto.currencyIsoCode,
    )
    // The effective rate falls back to 0.0, so withAddons never receives null here.
    val upgradedRolloverPrice = formatPrice(
        JalvoVelSummaries.Success.totalPrice(
            upgradedRate ?: 0.0,
            addons,
        ),
        subTypeDto.currencyIsoCode,
    )
    val upgradedDuration = "${subTypeDto.minimumTypeDuration}"
    val isFlexible = subTypeDto.isFlexible
    // Uses the undiscounted rate. It fills personalOfferRolloverTotalAmount, while totalAmount
    // gets the effective-rate figure.
    val upgradedTotalAmountPrice = formatPrice(
        JalvoVelSummaries.Success.totalPrice(subTypeDto.rate, addons),
        subTypeDto.currencyIsoCode,
    )
    // Only the duration is taken from the offer details and the savings value stays empty. Null
    // details mean no personal offer.
    val personalOffer = subTypeDto.upgradeOfferDetails?.let {
        UpgradeOffer(
            offerSavingsValue = "",
            pricingPeriodMonth = it.durationInMonths,
        )
    }
    return JalvoVelSummaries.Success(
        ContractUiModel(
            assetCategoryName = upgradedName,
            rate = upgradedBasePrice,
            hasDiscount = hasDiscount,
            isFlexible = isFlexible,
            discountRate = upgradedDiscountedRate,
            totalAmount = upgradedRolloverPrice,
            duration = upgradedDuration,
            personalOffer = personalOffer,
            personalOfferRolloverTotalAmount = upgradedTotalAmountPrice,
            currency = subTypeDto.currencyIsoCode,
        ),
        contractEnd,
        addons,
    )
}
