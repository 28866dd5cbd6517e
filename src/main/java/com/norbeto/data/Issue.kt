/*
 * Defines the selectable bike issue kinds, each paired with a specification that holds the user's
 * detail: a subtype list, free text, or nothing. Enum constants are single instances, so
 * specification and imageName act as process-wide mutable state, and imageName stays empty until
 * configureImageName runs. toRemarksFormat wraps the specification's remarks text in a one-key
 * JSON object keyed by remarksKey. The Context extensions map such keys back to localized names,
 * and formatIssue builds the display line from string resources.
 */
package com.norbeto.data

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.norbeto.R
import java.util.Locale

/**
 * specification is a var on a shared enum constant, so any detail set on it is seen by every user
 * of that constant.
 */
enum class Issue(var specification: IssueSpecification) : Parcelable {
    REAR_WHEEL(
        IssueSubtypeList(
            listOf(
                IssueSubtype.RIM,
                IssueSubtype.SPOKE,
                IssueSubtype.HUB,
                IssueSubtype.TIRE,
                IssueSubtype.VALVE
            )
        )
    ),

    FRONT_WHEEL(
        IssueSubtypeList(
            listOf(
                IssueSubtype.RIM,
                IssueSubtype.SPOKE,
                IssueSubtype.HUB,
                IssueSubtype.TIRE,
                IssueSubtype.VALVE
            )
        )
    ),

    SADDLE(
        IssueSubtypeList(
            listOf(
                IssueSubtype.LOOSE,
                IssueSubtype.BROKEN,
                IssueSubtype.ADJUST_HEIGHT
            )
        )
    ),

    LIGHTS(
        IssueSubtypeList(listOf(IssueSubtype.BROKEN))
    ),

    STAND(
        IssueSubtypeList(
            listOf(
                IssueSubtype.LOOSE,
                IssueSubtype.BROKEN,
            )
        )
    ),

    /**
     * Issues with NoSpecification add no detail, and formatSubIssues returns an empty string for
     * them.
     */
    LOST_KEY(NoSpecification),

    LOST_BIKE(NoSpecification),

    OTHER(IssueDescription());

    var imageName: String = ""

    @StringRes
    fun getDisplayNameRes(): Int {
        return when (this) {
            FRONT_WHEEL -> return R.string.defect_frontwheel_name
            REAR_WHEEL -> return R.string.defect_rearwheel_name
            SADDLE -> return R.string.defect_saddle_name
            LIGHTS -> return R.string.defect_light_name
            STAND -> return R.string.defect_stand_name
            OTHER -> return R.string.defect_other_name
            LOST_BIKE -> return R.string.defect_missing_name
            LOST_KEY -> return R.string.issue_missing_key_button
        }
    }

    fun configureImageName(assetCategoryCode: String) {
        val name = when (this) {
            FRONT_WHEEL -> "front_wheel"
            REAR_WHEEL -> "rear_wheel"
            SADDLE -> "saddle"
            LIGHTS -> "lights"
            STAND -> "stand"
            OTHER -> "other"
            LOST_BIKE -> "lost_bike"
            LOST_KEY -> "lost_key"
        }
        // Unknown category codes fall back to the original model, the same as org.
        val model = when (assetCategoryCode) {
            "dlu" -> "deluxe"
            "escooter" -> "escooter"
            "org" -> "original"
            "pwr-one" -> "power_one"
            "pwr-seven" -> "power_seven"
            "ekick" -> "ekick"
            else -> "original"
        }
        // Example: SADDLE with pwr-one gives selector_issue_saddle_power_one, while STAND and
        // LOST_KEY use one image for every model.
        val imageName = when (this) {
            STAND -> "selector_issue_stand"
            LOST_KEY -> "selector_issue_lost_key"
            else -> "selector_issue_${name}_$model"
        }

        this.imageName = imageName
    }

    /**
     * These keys differ from the image names for LIGHTS (light) and LOST_BIKE (missing), and
     * issueTypeStringFromRemarksKey must map the same strings.
     */
    val remarksKey: String
        get() {
            return when (this) {
                FRONT_WHEEL -> "front_wheel"
                REAR_WHEEL -> "rear_wheel"
                SADDLE -> "saddle"
                LIGHTS -> "light"
                STAND -> "stand"
                OTHER -> "other"
                LOST_BIKE -> "missing"
                LOST_KEY -> "lost_key"
            }
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the constant's name is written, so specification and imageName are not carried in
        // the parcel.
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<Issue> {
        override fun createFromParcel(parcel: Parcel): Issue {
            // Returns the existing constant with whatever specification it holds in the reading
            // process; an unknown name makes valueOf throw IllegalArgumentException.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Issue?> = arrayOfNulls(size)
    }

    fun toRemarksFormat(): String {
        val string = specification.toRemarksFormat()
        // Example: OTHER with text flat gives {"other": "flat"}, because IssueDescription returns
        // its text as a quoted JSON string.
        return "{\"$remarksKey\": $string}"
    }
}

/**
 * Reverse of remarksKey for display; any unrecognized key is returned unchanged.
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
    // Selected subtype names are joined with the default ", " separator, each with its first
    // letter lowercased, and then the first letter of the whole string is uppercased, so names A
    // and B become "A, b".
    return when (val spec = specification) {
        is IssueSubtypeList -> spec.selected
            .joinToString(transform = { context.getString(it.displayNameRes).decapitalize(Locale.getDefault()) })
            .capitalize(Locale.getDefault())
        is IssueDescription -> spec.text
        is NoSpecification -> ""
    }
}

/**
 * LOST_KEY and LOST_BIKE use the alternate template with only the name, while every other issue
 * also passes its formatted sub-issues.
 */
fun Issue.formatIssue(context: Context) = if (this == Issue.LOST_KEY || this == Issue.LOST_BIKE) {
    context.getString(
        R.string.swap_detail_issue_alt,
        context.getString(getDisplayNameRes())
    )
} else {
    context.getString(
        R.string.swap_detail_issue,
        context.getString(getDisplayNameRes()),
        formatSubIssues(context)
    )
}
