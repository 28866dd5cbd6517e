/*
 * Lists subscription states; each constant's string value is exactly its own name.
 */
package com.norbeto.data.models.subscription

enum class SubscriptionState(val value: String) {
    Undefined("Undefined"),
    InUse("InUse"),
    CancellationRequested("CancellationRequested"),
    CancellationWithoutSwap("CancellationWithoutSwap"),
    DroppedOff("DroppedOff"),
    Cancelled("Cancelled"),
}
