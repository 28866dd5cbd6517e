package com.norbeto.presentation.ui.selectsubscription

import com.norbeto.data.models.User
import com.norbeto.data.models.subscription.SelectableSubscription

/**
 * Holds all state needed for the select subscription screen.
 */
data class SelectSubscriptionViewModelState(
    val loading: Boolean = false,
    val error: Throwable? = null,
    val user: User? = null,
    val selectableSubscriptions: List<SelectableSubscription> = listOf(),
)
