/*
 * Turns defect data into localized text with one line per defect type. Type and subtype keys are
 * looked up as localized strings, and subtypes are comma-joined. The result fills either a
 * with-description or a without-description format string. Input comes as Defects objects, or as a
 * map from type key to subtype keys that is either passed in or taken from a BookedSwapBlock.
 */
package com.norbeto.data.models

import android.content.Context
import com.norbeto.R
import com.norbeto.data.models.defects.Defects
import com.norbeto.data.models.defects.SubDefects
import com.norbeto.data.models.defects.defectSubtypeStringFromRemarksKey
import com.norbeto.data.models.defects.defectTypeStringFromRemarksKey
import com.norbeto.data.models.defects.getListOfSelectedSubDefects
import java.util.Locale

/**
 * Pairs a remark type key with its description; the map formatters below wrap every subtype list
 * in Description.Multiple.
 */
data class Remark(
    val name: String,
    val description: Description
)

/**
 * A sub-defect flagged as an other issue is named by its free text instead of its remark key, and
 * either value may be null.
 */
private fun getSubDefectName(defects: SubDefects): String? {
    return if (defects.isOtherIssue) {
        defects.otherIssueText
    } else {
        defects.remarkName
    }
}

/**
 * Joins only the selected sub-defects, using joinToString's default ", " separator; a null name
 * becomes an empty entry rather than being dropped.
 */
private fun getJoinedDescription(defects: Defects, context: Context): String {
    return defects.getListOfSelectedSubDefects().joinToString {
        getSubDefectName(it)?.let { name -> context.defectSubtypeStringFromRemarksKey(name) }.orEmpty()
    }
}

fun formatProblems(defectList: List<Defects>, context: Context): String {
    return defectList.joinToString("\n") {
        val defect = context.defectTypeStringFromRemarksKey(it.remarkName)
        // The choice depends on whether the full sub-defect list is empty, not on how many
        // sub-defects are selected.
        if (it.listOfSubDefects.isEmpty()) {
            context.getString(R.string.defect_without_description_format, defect)
        } else {
            context.getString(R.string.defect_with_description_format, defect, getJoinedDescription(it, context))
        }
    }

}

/**
 * A null map yields null rather than empty text, and an empty map yields an empty string.
 */
fun HashMap<String, List<String>>?.formatRemark(context: Context): String? {
    return this?.map { (key, value) ->
        Remark(
            name = key,
            description = com.norbeto.data.models.Description.Multiple(value)
        )
    }?.joinToString("\n") {
        val defectType = context.defectTypeStringFromRemarksKey(it.name)
        val description = it.description
        when (description) {
            is com.norbeto.data.models.Description.Multiple -> {
                // Each localized subtype gets an uppercase first character, so keys front and rear
                // could render as "Front, Rear".
                var subtypeKeys =
                    description.subtypeKeys?.joinToString { subtypeKey ->
                        context.defectSubtypeStringFromRemarksKey(subtypeKey).replaceFirstChar { character ->
                            character.uppercase(Locale.getDefault())
                        }
                    }
                // Titlecases the first character of the joined text only when it is still
                // lowercase, and leaves every other character as it is.
                subtypeKeys = subtypeKeys?.replaceFirstChar { character ->
                    if (character.isLowerCase()) character.titlecase(Locale.getDefault()) else character.toString()
                }
                // An empty subtype list joins to an empty string, so the line falls back to the
                // type name alone.
                if (subtypeKeys?.isEmpty() == true) {
                    context.getString(R.string.defect_without_description_format, defectType)
                } else {
                    // The Ebike type is always shown without subtypes, even when some are present.
                    if (it.name == "Ebike") {
                        context.getString(R.string.defect_without_description_format, defectType)
                    } else {
                        context.getString(R.string.defect_with_description_format, defectType, subtypeKeys)
                    }

                }
            }
            else -> context.getString(R.string.defect_without_description_format, defectType)
        }
    }
}

/**
 * Same formatting as formatRemark, applied to this block's remarks map; null remarks give null.
 */
fun BookedSwapBlock.formattedRemark(context: Context): String? {
    return remarks?.map { (key, value) ->
        Remark(
            name = key,
            description = com.norbeto.data.models.Description.Multiple(value)
        )
    }?.joinToString("\n") {
        val defectType = context.defectTypeStringFromRemarksKey(it.name)
        when (val description = it.description) {
            is com.norbeto.data.models.Description.Multiple -> {
                var subtypeKeys =
                    description.subtypeKeys?.joinToString { subtypeKey ->
                        context.defectSubtypeStringFromRemarksKey(subtypeKey).replaceFirstChar { character ->
                            character.uppercase(Locale.getDefault())
                        }
                    }
                subtypeKeys = subtypeKeys?.replaceFirstChar { character ->
                    if (character.isLowerCase()) character.titlecase(Locale.getDefault()) else character.toString()
                }
                if (subtypeKeys?.isEmpty() == true) {
                    context.getString(R.string.defect_without_description_format, defectType)
                } else {
                    if (it.name == "Ebike") {
                        context.getString(R.string.defect_without_description_format, defectType)
                    } else {
                        context.getString(R.string.defect_with_description_format, defectType, subtypeKeys)
                    }

                }
            }
            else -> context.getString(R.string.defect_without_description_format, defectType)
        }
    }
}
