/*
 * Turns the subscription types from the bike type response into UI sub types, with every price
 * formatted by the caller's function in that type's own currency. Also reformats the contract end
 * timestamp for display.
 */
package renvarel.choose_subscription

import app.config.formatDate
import app.config.parseDate
import com.norbeto.data.api.responses.renvarel.AvailableBikeTypesResponse
import popup.UpgradeOffer

internal fun mapSubscriptionTypes(
    subscriptionTypes: List<AvailableBikeTypesResponse.SubscriptionTypes>,
    formatPrice: (Double?, String) -> String
): List<ChooseSubscriptionUiData.SubType> {
    return subscriptionTypes.mapToSubTypes(formatPrice)
}

/**
 * A discount counts only when a discounted rate exists and differs from the rate; a personal offer
 * is built only when upgrade offer details are present.
 */
private fun List<AvailableBikeTypesResponse.SubscriptionTypes>.mapToSubTypes(formatPrice: (Double?, String) -> String): List<ChooseSubscriptionUiData.SubType> = map { type ->
    ChooseSubscriptionUiData.SubType(
        id = type.subscriptionTypeId,
        isFlexible = type.isFlexible,
        rate = formatPrice(type.rate, type.currencyIsoCode),
        duration = type.minimumTypeDuration,
        hasDiscount = type.discountedRate != null && type.discountedRate != type.rate,
        discountRate = formatPrice(type.discountedRate, type.currencyIsoCode),
        personalOffer = type.upgradeOfferDetails?.let {
            UpgradeOffer(
                offerSavingsValue = formatPrice(it.totalDiscountAmount, type.currencyIsoCode),
                pricingPeriodMonth = it.durationInMonths
            )
        }
    )
}

/**
 * A null input gives null; the timestamp pattern carries no time zone.
 */
internal fun formatContractEnd(contractEnds: String?): String? = contractEnds
    ?.parseDate("yyyy-MM-dd'T'HH:mm:ss")
    ?.formatDate("d MMM yyyy")
