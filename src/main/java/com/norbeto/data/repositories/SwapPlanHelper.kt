/*
 * Chooses a swap type for a bike asset from the remarks picked against it, and builds the
 * bracketed, JSON-like remarks strings a booking carries. determineSwapType and
 * getSelectedDefectsSwapType both turn their input into Remark objects and pass them to
 * getSwapType, so one rule decides the type for both screens. The format methods are independent
 * and keep no state.
 */
package com.norbeto.data.repositories

import com.norbeto.data.Issue
import com.norbeto.data.api.responses.user.Asset
import com.norbeto.data.models.Description
import com.norbeto.data.models.Remark
import com.norbeto.data.models.defects.Defects
import com.norbeto.data.models.defects.formatDefectEntry

object SwapPlanHelper {
    private const val LOST_KEY = "NorsaLia"
    private const val EXCHANGE = "Exchange"
    const val ON_SITE_REPAIR = "OnSiteRepair"
    const val MISSING_BIKE = "Missing"
    const val SPRING_CHECKUP = "Spring-Check-up"
    const val SUMMER_CHECKUP = "Summer-Check-up"
    const val WINTER_CHECKUP = "Winter-Check-up"
    const val PICK_UP = "Pickup"
    const val RENVAREL = "assetCategoryChange"
    const val POWER_BIKE = "pwr"
    private const val DELUXE_SEVEN_BIKE = "dlu"

    /**
     * Matches remark names by substring and returns the first case that applies, in priority
     * order: lost key, then missing, then exchange, else on-site repair. For example, remarks
     * [saddle, missing] on a pwr bike give MISSING_BIKE, because missing is checked before
     * exchange.
     */
    internal fun getSwapType(asset: Asset, remark: List<Remark>): String {
        val isSaddleDefect = remark.any { it.name.contains("saddle") }
        val isNorsaLia = remark.any { it.name.contains("lost_key") }
        val isDorleNo = remark.any { it.name.contains("missing") }
        val isRearWheelDefect = remark.any { it.name.contains("rear_wheel") }
        // A front wheel remark forces an exchange only when the category code equals the deluxe
        // code exactly; on any other asset it falls through to on-site repair.
        val isFrontWheelDefect = (remark.any { it.name.contains("front_wheel") } && asset.assetCategoryCode == DELUXE_SEVEN_BIKE)
        val isOtherDefect = remark.any { it.name.contains("other") }
        // This is a substring match, so any category code containing pwr is exchanged even when
        // there are no remarks, unless lost key or missing applies first.
        val isPowerBike = asset.assetCategoryCode.contains(POWER_BIKE)

        val swapType = if (isNorsaLia) {
            LOST_KEY
        } else if (isDorleNo) {
            MISSING_BIKE
        } else if (isPowerBike || isRearWheelDefect || isFrontWheelDefect || isSaddleDefect || isOtherDefect) {
            EXCHANGE
        } else {
            ON_SITE_REPAIR
        }

        return swapType
    }

    /**
     * The swap type for issues picked in the older screens: getSwapType on each issue's remarks key.
     */
    fun determineSwapType(asset: Asset, issues: List<Issue>): String =
        getSwapType(asset, issues.map { Remark(it.remarksKey, Description.Single(it.specification.toRemarksFormat())) })

    /**
     * The same for defects picked in the newer issue screens: getSwapType on each defect's remark
     * name in the remarks-key form ("Rear Wheel" is rear_wheel).
     */
    fun getSelectedDefectsSwapType(asset: Asset, defects: List<Defects>): String =
        getSwapType(asset, defects.map { Remark(it.remarkName.lowercase().replace(' ', '_'), Description.Single(it.swapName)) })

    /**
     * The issues as a booking's remarks: each issue's remarks entry, comma-joined inside brackets.
     */
    fun formatRemarks(issues: List<Issue>): String = "[${issues.joinToString(", ") { it.toRemarksFormat() }}]"

    /**
     * Each checkup remark holds one object whose key is the season constant, mapped to [true].
     */
    fun formatSpringCheckupRemarks(): String {
        return "[{\"$SPRING_CHECKUP\": [true]}]"
    }

    fun formatSummerCheckupRemarks(): String {
        return "[{\"$SUMMER_CHECKUP\": [true]}]"
    }

    fun formatWinterCheckupRemarks(): String {
        return "[{\"$WINTER_CHECKUP\": [true]}]"
    }

    fun formatDefectsToRemarks(defectList: List<Defects>): String {
        return "[${defectList.joinToString(", ") { formatDefectEntry(it) }}]"
    }

    /**
     * Unlike the checkup entries, the missing flag is a bare true rather than an array.
     */
    fun formatDorleNoRemarks(): String {
        return "[{\"missing\": true}]"
    }

    fun formatJalvoVelRemarks(): String {
        return "[{\"AssetCategoryChange\": [true]}]"
    }
}
