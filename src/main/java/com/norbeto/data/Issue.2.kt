package com.norbeto.data

import android.content.Context
import com.norbeto.R
import java.util.Locale

/**
 * Keys without a mapping fall back to the raw key text, so an unmapped key is shown untranslated
 * instead of failing.
 */
fun Context.issueTypeStringFromRemarksKey(key: String) = when (key) {
    "front_wheel" -> getString(R.string.defect_frontwheel_name)
    "rear_wheel" -> getString(R.string.defect_rearwheel_name)
    "stand" -> getString(R.string.defect_stand_name)
    "missing" -> getString(R.string.defect_missing_name)
    "saddle" -> getString(R.string.defect_saddle_name)
    "light" -> getString(R.string.defect_light_name)
    "lost_key" -> getString(R.string.issue_missing_key_button)
    "other" -> getString(R.string.defect_other_name)
    else -> key
}

/**
 * Unknown keys also fall back to the raw key text.
 */
fun Context.issueSubtypeStringFromRemarksKey(key: String) = when (key) {
    "rim" -> getString(R.string.defect_rim_name)
    "spoke" -> getString(R.string.defect_spoke_name)
    "hub" -> getString(R.string.defect_hub_name)
    "tire" -> getString(R.string.defect_tire_name)
    "valve" -> getString(R.string.defect_valve_name)
    "loose" -> getString(R.string.defect_loose_name)
    "broken" -> getString(R.string.defect_broken_name)
    "height" -> getString(R.string.defect_height_name)
    "batteries" -> getString(R.string.defect_batteries_name)
    else -> key
}

fun Issue.formatSubIssues(context: Context): String {
    // Each subtype name is lowercased at the start, joined with ", " and the whole capitalized,
    // e.g. "Rim" and "Tire" become "Rim, tire".
    return when (val spec = specification) {
        is IssueSubtypeList -> spec.selected
            .joinToString(transform = { context.getString(it.displayNameRes).decapitalize(Locale.getDefault()) })
            .capitalize(Locale.getDefault())
        is IssueDescription -> spec.text
        is NoSpecification -> ""
    }
}

/**
 * Lost key and lost bike use the short template with only the issue name; every other issue also
 * shows its sub-issues.
 */
fun Issue.formatIssue(context: Context) = if (this == Issue.LOST_KEY || this == Issue.LOST_BIKE) {
    context.getString(
        R.string.swap_detail_issue_alt,
        context.getString(displayNameRes)
    )
} else {
    context.getString(
        R.string.swap_detail_issue,
        context.getString(displayNameRes),
        formatSubIssues(context)
    )
}
