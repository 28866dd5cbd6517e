package com.norbeto.data.api.requests

import i6.c_2

/**
 * Single-field wrapper; the id is non-null, so callers must always supply one.
 */
data class BodyChosenSubscriptionTypeId(
    @c_2("chosenSubscriptionTypeId")
    val chosenSubscriptionTypeId: String,
)
