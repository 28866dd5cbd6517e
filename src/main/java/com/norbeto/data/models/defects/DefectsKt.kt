/*
 * Turns selected Defects into request strings and maps remark keys back to localized text.
 * formatDefectEntry builds one JSON-style object keyed by remarkName and uses formatSubDefects for
 * its array. formatSubDefectsForPlanningEngine gives the same selections as a plain list, and
 * formatSwapNames flattens many defects into one issues value. All three read sub-defects through
 * getListOfSelectedSubDefects. The two Context extensions go the other way, turning remark keys
 * into string resources.
 */
@file:JvmName("DefectsKt")

package com.norbeto.data.models.defects

import android.content.Context
import com.norbeto.R
import org.json.JSONObject

/**
 * Exact remark names matched against remarkName by defectTypeStringFromRemarksKey and
 * formatDefectEntry, so case and spacing must agree with the stored values.
 */
const val BATTERY_DEFECT_REMARK_NAME = "Battery"
const val CHARGER_DEFECT_REMARK_NAME = "Charger"
const val DISPLAY_DEFECT_REMARK_NAME = "Display"
const val FRONT_WHEEL_DEFECT_REMARK_NAME = "Front Wheel"
const val LIGHT_DEFECT_REMARK_NAME = "Light"
const val LOST_KEY_REMARK_NAME = "lost_key"
const val MISSING_BIKE_REMARK_NAME = "missing"
const val MOTOR_DEFECT_REMARK_NAME = "Motor"
const val NOT_WORKING_OR_BROKEN_REMARK_VALUE = "Not Working or Broken"
/**
 * Same text that formatDefectEntry writes as the only array element for a defect without
 * sub-defects.
 */
const val NO_SUB_DEFECT_VALUE = "true"
const val OTHER_DEFECT_REMARK_NAME = "Other Issue"
const val REAR_WHEEL_DEFECT_REMARK_NAME = "Rear Wheel"
const val SADDLE_DEFECT_REMARK_NAME = "Saddle"
const val STAND_DEFECT_REMARK_NAME = "Stand"
const val TURNING_ON_DEFECT_REMARK_NAME = "Ebike"

// Unknown keys are returned unchanged
internal fun Context.defectSubtypeStringFromRemarksKey(key: String): String {
    // Keys are sub-defect remark texts matched exactly; "Other" maps to the sub-issue string, not
    // to defect_other_name.
    return when (key) {
        "Height" -> getString(R.string.defect_height_name)
        "Not Working Properly" -> getString(R.string.defect_not_working_properly_name)
        "Battery Lock Key Broken" -> getString(R.string.defect_battery_lock_key_broken_name)
        "Display Error W011" -> getString(R.string.defect_display_error_w011_name)
        "Display Error W013" -> getString(R.string.defect_display_error_w013_name)
        "Battery Cover Damaged" -> getString(R.string.defect_battery_cover_damaged_name)
        "Not Readable" -> getString(R.string.defect_not_readable_name)
        "Hub" -> getString(R.string.defect_hub_name)
        "Rim" -> getString(R.string.defect_rim_name)
        "Lost" -> getString(R.string.defect_lost_name)
        "Tire" -> getString(R.string.defect_tire_name)
        "Loose" -> getString(R.string.defect_loose_name)
        "Noise" -> getString(R.string.defect_noise_name)
        "Other" -> getString(R.string.defect_sub_issue_other)
        "Spoke" -> getString(R.string.defect_spoke_name)
        "Valve" -> getString(R.string.defect_valve_name)
        "Display Error Code E" -> getString(R.string.defect_display_error_code_e_name)
        "Not Working" -> getString(R.string.defect_not_working_name)
        "Does not Charge" -> getString(R.string.defect_doesnt_charge_name)
        "Broken" -> getString(R.string.defect_broken_name)
        NOT_WORKING_OR_BROKEN_REMARK_VALUE -> getString(R.string.defect_not_working_or_broken_name)
        // The no-sub-defect marker yields empty text, so a defect sent as ["true"] shows no
        // subtype.
        NO_SUB_DEFECT_VALUE -> ""
        else -> key
    }
}

// Unknown keys are returned unchanged
internal fun Context.defectTypeStringFromRemarksKey(key: String): String {
    // Keys are the remark-name constants that formatDefectEntry uses as object keys; lost_key and
    // missing are also accepted here.
    return when (key) {
        LOST_KEY_REMARK_NAME -> getString(R.string.issue_missing_key_button)
        CHARGER_DEFECT_REMARK_NAME -> getString(R.string.defect_charger_name)
        SADDLE_DEFECT_REMARK_NAME -> getString(R.string.defect_saddle_name)
        FRONT_WHEEL_DEFECT_REMARK_NAME -> getString(R.string.defect_frontwheel_name)
        OTHER_DEFECT_REMARK_NAME -> getString(R.string.defect_other_name)
        DISPLAY_DEFECT_REMARK_NAME -> getString(R.string.defect_display_name)
        REAR_WHEEL_DEFECT_REMARK_NAME -> getString(R.string.defect_rearwheel_name)
        TURNING_ON_DEFECT_REMARK_NAME -> getString(R.string.defect_ebike_doesnt_turn_on_name)
        LIGHT_DEFECT_REMARK_NAME -> getString(R.string.defect_light_name)
        MOTOR_DEFECT_REMARK_NAME -> getString(R.string.defect_motor_name)
        STAND_DEFECT_REMARK_NAME -> getString(R.string.defect_stand_name)
        MISSING_BIKE_REMARK_NAME -> getString(R.string.defect_missing_name)
        BATTERY_DEFECT_REMARK_NAME -> getString(R.string.defect_batteries_name)
        else -> key
    }
}

/**
 * Example: Battery with selected sub-defect remark Lost gives {"Battery": ["Lost"]}; Battery with
 * no sub-defects gives {"Battery": ["true"]}.
 */
internal fun formatDefectEntry(defects: Defects): String {
    val isSubDefectsNull = defects.listOfSubDefects.isEmpty()
    // Checks the full list, not the selected ones, so sub-defects that exist with none selected
    // produce {"X": []}.
    val formattedList = if (isSubDefectsNull) {
        when (defects.remarkName) {
            // Ebike and Light defects without sub-defects send a fixed description instead of the
            // true marker.
            TURNING_ON_DEFECT_REMARK_NAME -> "[\"Does not Turn On\"]"
            LIGHT_DEFECT_REMARK_NAME -> "[\"Not Working or Broken\"]"
            else -> "[\"true\"]"
        }
    } else "[${formatSubDefects(defects)}]"
    return "{\"${defects.remarkName}\": $formattedList}"
}

internal fun formatSubDefects(defects: Defects): String {
    return defects.getListOfSelectedSubDefects().joinToString(", ") {
        // JSONObject.quote escapes the free text and adds the surrounding quotes; a null
        // otherIssueText becomes the text null through the template, while remark names are quoted
        // as they are.
        if (it.isOtherIssue) JSONObject.quote("${it.otherIssueText}")
        else "\"${it.remarkName}\""
    }
}

internal fun formatSubDefectsForPlanningEngine(defects: Defects): List<String> {
    return defects.getListOfSelectedSubDefects().map {
        // Each !! throws NullPointerException on null, so an other-issue entry needs
        // otherIssueText and any other entry needs remarkName.
        if (it.isOtherIssue) it.otherIssueText!!
        else it.remarkName!!
    }
}

/**
 * Example: Battery with selected sub-defect swap name Lost, plus Saddle without sub-defects, gives
 * issues = "BatteryLost&issues=Saddle".
 */
internal fun formatSwapNames(defects: List<Defects>): Map<String, String> {
    val issuesList = mutableListOf<String>()
    defects.forEach { defect ->
        if (defect.listOfSubDefects.isEmpty())
            // A defect whose sub-defects exist but are all unselected adds nothing to the list.
            issuesList.add(defect.swapName)
        else
            defect.getListOfSelectedSubDefects().forEach { sub ->
                if (sub.isOtherIssue)
                    // Other-issue text is left out here; only the parent swap name is added.
                    issuesList.add(defect.swapName)
                else
                    issuesList.add("${defect.swapName}${sub.swapName}")
            }
    }
    // The separator makes the single value read as repeated issues parameters once placed after
    // issues=; no defects give an empty string.
    val formattedIssues = issuesList.joinToString("&issues=")
    return mapOf("issues" to formattedIssues)
}

/**
 * Keeps list order; an other-issue sub-defect is kept even when not selected.
 */
internal fun Defects.getListOfSelectedSubDefects(): List<SubDefects> {
    return listOfSubDefects.filter {
        it.isSelected || it.isOtherIssue
    }
}
