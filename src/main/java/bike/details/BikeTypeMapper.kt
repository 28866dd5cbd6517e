/*
 * Turns one available-bike-type API response into the BikeDetailsUiData the bike details screen
 * shows. The public entry point delegates to a private builder, which formats the starting price
 * and any upgrade offer with the user's country and locale and attaches spec labels. Those labels
 * come from the asset category code: each known category passes its value resources to labelList,
 * which pairs each present value with a fixed title resource in a fixed order.
 */
package bike.details

import com.norbeto.R
import app.config.CurrencyFormatOptions
import app.config.CurrencyFormatter
import app.config.formatDate
import app.config.parseDate
import app.config.getAvailableBikeImageUrls
import com.norbeto.data.api.responses.renvarel.AvailableBikeTypesResponse
import com.norbeto.data.models.AssetCategory
import popup.UpgradeOffer

/**
 * Both user values may be null; they pass unchanged into CurrencyFormatOptions, so null handling
 * is left to CurrencyFormatter.
 */
fun toBikeTypeItem(
    response: AvailableBikeTypesResponse,
    userCountryCode: String?,
    userLocale: String?,
): BikeDetailsUiData {
    return buildBikeTypeItem(
        response = response,
        userCountryCode = userCountryCode,
        userLocale = userLocale,
    )
}

/**
 * The receiver is the asset category code; the lambda gets the AssetCategory that mapAssetCategory
 * resolves from it and returns that category's spec rows.
 */
private fun String.getAssetCategoryLabels(): List<LabelResource> {
    return AssetCategory.mapAssetCategory(this) {
        when (it) {
            AssetCategory.PWR_SEVEN -> {
                // Four positional values fill the first four parameter slots, giving four rows.
                labelList(
                    R.string.norbeto_assistance_plus_bike_specs_pwr_1_details_motor,
                    R.string.norbeto_assistance_plus_bike_specs_pwr_details_bicycle,
                    R.string.norbeto_assistance_plus_bike_specs_pwr_1_details_range,
                    R.string.norbeto_assistance_plus_bike_specs_pwr_1_details_max_speed,
                )
            }

            AssetCategory.PWR_ONE -> {
                labelList(
                    R.string.norbeto_assistance_plus_bike_specs_pwr_2_details_motor,
                    R.string.norbeto_assistance_plus_bike_specs_pwr_details_bicycle,
                    R.string.norbeto_assistance_plus_bike_specs_pwr_2_details_range,
                    R.string.norbeto_assistance_plus_bike_specs_pwr_2_details_max_speed,
                )
            }

            AssetCategory.DLU -> {
                // The three nulls leave the bicycle, battery and motor slots empty, so this
                // category yields four rows.
                labelList(
                    R.string.norbeto_assistance_plus_bike_specs_pwr_1_details_motor,
                    null,
                    null,
                    null,
                    R.string.norbeto_assistance_plus_bike_specs_dlu_details_battery,
                    R.string.norbeto_assistance_plus_bike_specs_dlu_details_range,
                    R.string.norbeto_assistance_plus_bike_specs_dlu_details_max_speed,
                )
            }

            else -> {
                // Any other category gets no spec rows rather than a failure.
                emptyList()
            }
        }
    }
}

/**
 * Each non-null argument becomes a LabelResource pairing a fixed common title resource with the
 * given value resource; nulls are dropped. Row order follows parameter order, not call order, so
 * labelList(display = a, maintenance = b) puts the maintenance row first; all nulls give an empty
 * list.
 */
private fun labelList(
    maintenance: Int? = null,
    bicycle: Int? = null,
    battery: Int? = null,
    motor: Int? = null,
    computer: Int? = null,
    wheels: Int? = null,
    display: Int? = null,
): List<LabelResource> {
    return mutableListOf<LabelResource>().apply {
        maintenance?.let {
            add(LabelResource(R.string.norbeto_assistance_plus_bike_specs_common_details_maintenance_title, it))
        }
        bicycle?.let {
            add(LabelResource(R.string.norbeto_assistance_plus_bike_specs_common_details_bicycle, it))
        }
        battery?.let {
            add(LabelResource(R.string.norbeto_assistance_plus_bike_specs_common_details_battery, it))
        }
        motor?.let {
            add(LabelResource(R.string.norbeto_assistance_plus_bike_specs_common_details_motor, it))
        }
        computer?.let {
            add(LabelResource(R.string.norbeto_assistance_plus_bike_specs_common_details_computer, it))
        }
        wheels?.let {
            add(LabelResource(R.string.norbeto_assistance_plus_bike_specs_common_details_wheels, it))
        }
        display?.let {
            add(LabelResource(R.string.norbeto_assistance_plus_bike_specs_common_details_display, it))
        }
    }
}

/**
 * The price and the offer savings both use the currency of the first subscription type, falling
 * back to "EUR" when there are no subscription types, and both are formatted with the same user
 * country and language.
 */
private fun buildBikeTypeItem(
    response: AvailableBikeTypesResponse,
    userCountryCode: String?,
    userLocale: String?,
): BikeDetailsUiData {
    // Takes the offer of the first subscription type that has one and ignores any later ones; no
    // subscription types or no offer gives null, which leaves personalOffer null.
    val upgradeOfferDetails = response.subscriptionTypes
        .firstOrNull { subscriptionType -> subscriptionType.upgradeOfferDetails != null }
        ?.upgradeOfferDetails

    // Return the bike type item built from response and deals
    return BikeDetailsUiData(
        assetCategoryCode = response.assetCategoryCode,
        assetCategoryName = response.assetCategoryName,
        isEbike = response.isEbike,
        imageUrl = response.getAvailableBikeImageUrls(),
        price = CurrencyFormatter.formatCurrency(
            CurrencyFormatOptions(
                currency = if (response.subscriptionTypes.isNotEmpty()) response.subscriptionTypes[0].currencyIsoCode else "EUR",
                number = response.fromRate,
                country = userCountryCode,
                language = userLocale,
            )
        ),
        specsItemList = response.assetCategoryCode.getAssetCategoryLabels(),
        personalOffer = upgradeOfferDetails?.let {
            // The saving is the offer's total discount formatted as currency, and the expiry date
            // is parsed as day-month-year with dashes and rewritten with slashes.
            UpgradeOffer(
                offerSavingsValue = CurrencyFormatter.formatCurrency(
                    options = CurrencyFormatOptions(
                        currency = if (response.subscriptionTypes.isNotEmpty()) response.subscriptionTypes[0].currencyIsoCode else "EUR",
                        number = it.totalDiscountAmount,
                        country = userCountryCode,
                        language = userLocale,
                    )
                ),
                expirationDate = it.offerEndDate.parseDate("dd-MM-yyyy").formatDate("dd/MM/yyyy"),
                pricingPeriodMonth = it.durationInMonths,
            )
        },
    )
}
