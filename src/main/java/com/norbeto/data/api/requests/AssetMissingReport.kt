package com.norbeto.data.api.requests

import i6.c_2

/**
 * placement and whatHappened may be null; every other field is required. Property noticeMissingOn
 * is tagged "noticedMissingOn", so the two names differ.
 */
data class AssetMissingReport(
    @c_2(
        "hasKeys"
    )
    val hasKeys: Boolean,
    @c_2(
        "hasBattery"
    )
    val hasBattery: Boolean,
    @c_2(
        "hasCharger"
    )
    val hasCharger: Boolean,
    @c_2(
        "placement"
    )
    val placement: String?,
    @c_2(
        "whatHappened"
    )
    val whatHappened: String?,
    @c_2(
        "lastSeenOn"
    )
    val lastSeenOn: String,
    @c_2(
        "noticedMissingOn"
    )
    val noticeMissingOn: String,
)
