/*
 * Lists the cancellation states of a subscription, each carrying its own name as its string value.
 */
package com.norbeto.data.models.subscription

enum class SubscriptionCancellationState(val value: String) {
    Undefined("Undefined"),
    NotRequested("NotRequested"),
    TerminationIsInPast("TerminationIsInPast"),
    TerminationIsInFuture("TerminationIsInFuture")
}
