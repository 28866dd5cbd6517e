package com.norbeto.data

import android.os.Parcelable
import androidx.annotation.StringRes
import com.norbeto.R
import kotlinx.parcelize.Parcelize

/**
 * Subtypes of a basic issue.
 */
@Parcelize
enum class IssueSubtype : Parcelable {
    RIM,
    SPOKE,
    HUB,
    TIRE,
    VALVE,
    LOOSE,
    BROKEN,
    ADJUST_HEIGHT,
    BATTERY_EMPTY
    ;

    /**
     * Localization string resource (in values/strings) for this issue subtype
     */
    @get:StringRes
    val displayNameRes
        get() = when (this) {
            // These must stay in step with issueSubtypeStringFromRemarksKey, which maps the keys
            // to the same strings.
            RIM -> R.string.defect_rim_name
            SPOKE -> R.string.defect_spoke_name
            HUB -> R.string.defect_hub_name
            TIRE -> R.string.defect_tire_name
            VALVE -> R.string.defect_valve_name
            LOOSE -> R.string.defect_loose_name
            BROKEN -> R.string.defect_broken_name
            ADJUST_HEIGHT -> R.string.defect_height_name
            BATTERY_EMPTY -> R.string.defect_batteries_name
        }

    /**
     * The key of this subtype, as used in reading and writing remark strings.
     */
    val remarksKey
        get() = when (this) {
            // Keys must match issueSubtypeFromRemarksKey, which throws on an unknown key.
            // ADJUST_HEIGHT uses "height" and BATTERY_EMPTY uses "batteries", so the enum names
            // can't replace these keys.
            RIM -> "rim"
            SPOKE -> "spoke"
            HUB -> "hub"
            TIRE -> "tire"
            VALVE -> "valve"
            LOOSE -> "loose"
            BROKEN -> "broken"
            ADJUST_HEIGHT -> "height"
            BATTERY_EMPTY -> "batteries"
        }
}
