/*
 * Immutable screen state, copied per update; defaults mean not loading, no error, no user and an
 * empty list.
 */
package app.subscription

import com.norbeto.data.models.User
import com.norbeto.data.models.subscription.SelectableSubscription

data class SelectSubscriptionViewModelState(
    val loading: Boolean = false,
    val error: Throwable? = null,
    val user: User? = null,
    val selectableSubscriptions: List<SelectableSubscription> = emptyList(),
)
