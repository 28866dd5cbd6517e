/*
 * Defines the bike chooser's three screen states, and Success also turns each bike type response
 * into card details for display. The personal offer comes from the first subscription type that
 * has upgrade details. Both the offer savings and the start price use the currency of the first
 * subscription type, falling back to EUR when there is none.
 */
package renvarel.choose_bike

import androidx.compose.runtime.Composable
import app.config.CurrencyFormatOptions
import app.config.CurrencyFormatter
import app.config.formatDate
import app.config.parseDate
import app.config.getAvailableBikeTypeImageUrl
import com.norbeto.R
import com.norbeto.data.api.responses.renvarel.AvailableBikeTypesResponse
import com.norbeto.data.models.AssetCategory
import popup.UpgradeOffer

sealed interface JalvoVelUiState {

    /**
     * Shown before the first result arrives, and used as the shared flow's initial value.
     */
    object LoadingState : JalvoVelUiState

    data class Success(
        val data: List<AvailableBikeTypesResponse>,
        val userCountryCode: String?,
        val userLocale: String?,
    ) : JalvoVelUiState {

        /** The bike types on offer, in the order of the cards. */
        val availableBikeTypes: List<AvailableBikeTypesResponse> get() = data

        @Composable
        fun toUiData(): List<BikeCardDetails> = data.map { data ->
            val personalOffer = data.subscriptionTypes.firstOrNull {
                it.upgradeOfferDetails != null
            }?.upgradeOfferDetails

            BikeCardDetails(
                id = data.assetCategoryCode,
                isEbike = data.isEbike,
                imageUrl = data.getAvailableBikeTypeImageUrl(),
                personalOffer = if (personalOffer != null) {
                    UpgradeOffer(
                        offerSavingsValue = CurrencyFormatter.formatCurrency(
                            CurrencyFormatOptions(
                                currency = if (data.subscriptionTypes.isNotEmpty()) {
                                    data.subscriptionTypes[0].currencyIsoCode
                                } else {
                                    "EUR"
                                },
                                number = personalOffer.totalDiscountAmount,
                                country = userCountryCode,
                                language = userLocale,
                            ),
                        ),
                        expirationDate = personalOffer.offerEndDate
                            .parseDate("dd-MM-yyyy")
                            .formatDate("dd/MM/yyyy"),
                        pricingPeriodMonth = personalOffer.durationInMonths,
                    )
                } else {
                    // There is no card offer when no subscription type carries upgrade details,
                    // including when the list is empty.
                    null
                },
                title = data.assetCategoryName,
                descriptionResId = data.assetCategoryCode.toDescriptionResId(),
                price = CurrencyFormatter.formatCurrency(
                    CurrencyFormatOptions(
                        currency = if (data.subscriptionTypes.isNotEmpty()) {
                            data.subscriptionTypes[0].currencyIsoCode
                        } else {
                            "EUR"
                        },
                        number = data.fromRate,
                        country = userCountryCode,
                        language = userLocale,
                    ),
                ),
            )
        }

        /**
         * Maps the asset category code to a description string; a null category or any category
         * outside the five listed gives no description.
         */
        private fun String.toDescriptionResId() =
            AssetCategory.mapAssetCategory(this) { assetCategory: AssetCategory? ->
                when (assetCategory) {
                    AssetCategory.DLU -> R.string.renvarel_bike_card_dlu_description
                    AssetCategory.ORG -> R.string.renvarel_bike_card_org_description
                    AssetCategory.ORG_ONE_PLUS -> R.string.renvarel_bike_card_org_one_plus_description
                    AssetCategory.PWR_ONE -> R.string.renvarel_bike_card_pwr_one_description
                    AssetCategory.PWR_SEVEN -> R.string.renvarel_bike_card_pwr_seven_description
                    else -> null
                }
            }
    }

    /**
     * Carries no error detail, so the screen only knows that loading failed.
     */
    object ErrorState : JalvoVelUiState
}
