/*
 * Maps backend addon labels to string resources, with a mutable rate on each constant.
 */
package com.norbeto.data.models

import androidx.annotation.StringRes
import com.norbeto.R

enum class AddonEnum(
    @StringRes val stringResId: Int,
    val label: String,
    var rate: String? = null
) {
    Basket(R.string.mybike_insurance_addon_basket, "basket"),
    ChildSeat(R.string.mybike_insurance_addon_childseat, "childseat"),
    SecondBattery(R.string.mybike_insurance_battery, "secondbattery"),
    TheftCoverage(R.string.mybike_insurance_addon_theft_coverage_pwr_990, "theft-coverage-pwr-990"),
    TheftCoveragePedal(R.string.mybike_insurance_addon_theft_coverage_pwr_990, "theft-coverage-pedal");

    /**
     * Basket matches by prefix, so "basket-large" maps to Basket; the others need the exact label.
     */
    fun matches(addonLabel: String): Boolean = when (this) {
        Basket -> addonLabel.startsWith(label)
        else -> addonLabel == label
    }

    /**
     * The rate is stored on the shared enum constant, so a price set here is seen wherever that
     * constant is used.
     */
    fun addPrice(price: String) = apply {
        rate = price
    }

    companion object {
        /**
         * Labels that match nothing are dropped, and the first constant in declaration order wins.
         */
        fun toUiList(list: List<String>): List<AddonEnum> = list.mapNotNull { label ->
            values().firstOrNull { it.matches(label) }
        }
    }
}
