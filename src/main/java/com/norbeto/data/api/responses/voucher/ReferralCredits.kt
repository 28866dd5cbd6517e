/*
 * Describes a country's referral credit terms parsed from JSON and renders its amounts as currency
 * strings via CurrencyFormatter, using the stored currency and country codes with a
 * caller-supplied language.
 */
package com.norbeto.data.api.responses.voucher

import com.google.gson.annotations.SerializedName
import app.config.CurrencyFormatOptions
import app.config.CurrencyFormatter

data class ReferralCredits(
    @SerializedName("countryCode")
    val countryCode: String,
    @SerializedName("currencyCode")
    val currencyCode: String,
    @SerializedName("currencySymbol")
    val currencySymbol: String,
    @SerializedName("maxTotalCredit")
    val maxTotalCredit: Double,
    @SerializedName("assetCategories")
    val assetCategories: AssetCategoriesReferralDiscount,
) {
    /**
     * Truncates toward zero: maxTotalCredit 50.0 over pwrOne 15.0 is 3.33, giving 3; a zero pwrOne
     * gives Infinity, which toInt turns into Int.MAX_VALUE.
     */
    val maxNumberOfReferrals: Int
        get() = (maxTotalCredit / assetCategories.pwrOne).toInt()

    fun powerOneDiscount(currentLanguage: String?): String {
        return CurrencyFormatter.formatCurrency(
            CurrencyFormatOptions(
                currency = currencyCode,
                number = assetCategories.pwrOne,
                country = countryCode,
                language = currentLanguage
            )
        )
    }

    /**
     * Same formatting as powerOneDiscount, applied to maxTotalCredit.
     */
    fun totalDiscount(currentLanguage: String?): String {
        return CurrencyFormatter.formatCurrency(
            CurrencyFormatOptions(
                currency = currencyCode,
                number = maxTotalCredit,
                country = countryCode,
                language = currentLanguage
            )
        )
    }
}
