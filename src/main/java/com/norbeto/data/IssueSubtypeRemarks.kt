@file:JvmName("IssueSubtypeKt")

package com.norbeto.data

/**
 * Translates a remarks key into its issue subtype.
 */
fun issueSubtypeFromRemarksKey(key: String) = when (key) {
    "rim" -> IssueSubtype.RIM
    "spoke" -> IssueSubtype.SPOKE
    "hub" -> IssueSubtype.HUB
    "tire" -> IssueSubtype.TIRE
    "valve" -> IssueSubtype.VALVE
    "loose" -> IssueSubtype.LOOSE
    "broken" -> IssueSubtype.BROKEN
    "height" -> IssueSubtype.ADJUST_HEIGHT
    "batteries" -> IssueSubtype.BATTERY_EMPTY
    else -> throw IllegalArgumentException("Unknown issue subtype key")
}
