/*
 * Maps the raw strings of a SubscriptionDetailsResponse to SubscriptionState, CustomerType and
 * SubscriptionCancellationState by matching each string against the value of every known constant.
 * An unmatched string falls back to a default constant instead of throwing, and @JvmName fixes the
 * Java class name that holds these functions.
 */
@file:JvmName("SubscriptionDetailsResponseKt")

package com.norbeto.data.models.subscription

/**
 * Any state that matches none of the five listed values, such as a new server state, becomes
 * Undefined.
 */
fun SubscriptionDetailsResponse.mapStateToUiData(): SubscriptionState {
    return when (this.state) {
        SubscriptionState.InUse.value -> SubscriptionState.InUse
        SubscriptionState.CancellationRequested.value -> SubscriptionState.CancellationRequested
        SubscriptionState.CancellationWithoutSwap.value -> SubscriptionState.CancellationWithoutSwap
        SubscriptionState.DroppedOff.value -> SubscriptionState.DroppedOff
        SubscriptionState.Cancelled.value -> SubscriptionState.Cancelled
        else -> SubscriptionState.Undefined
    }
}

/**
 * This mapping has no Undefined case, so any customerType other than HeavyUser or Student counts
 * as Normal.
 */
fun SubscriptionDetailsResponse.mapCustomerTypeToUiData(): CustomerType {
    return when (this.customerType) {
        CustomerType.HeavyUser.value -> CustomerType.HeavyUser
        CustomerType.Student.value -> CustomerType.Student
        else -> CustomerType.Normal
    }
}

/**
 * Any cancellationState other than the three listed values becomes Undefined.
 */
fun SubscriptionDetailsResponse.mapCancellationStateToUiData(): SubscriptionCancellationState {
    return when (this.cancellationState) {
        SubscriptionCancellationState.NotRequested.value -> SubscriptionCancellationState.NotRequested
        SubscriptionCancellationState.TerminationIsInPast.value -> SubscriptionCancellationState.TerminationIsInPast
        SubscriptionCancellationState.TerminationIsInFuture.value -> SubscriptionCancellationState.TerminationIsInFuture
        else -> SubscriptionCancellationState.Undefined
    }
}
