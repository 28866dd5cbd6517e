/*
 * Function object that forwards every invocation to the given drop-off appointment callback.
 */
package com.norbeto.presentation.ui.cancel_subscription.start

internal class FixedSubscriptionDropOffAction(
    private val onPlanDropOffAppointment: () -> Unit,
) : () -> Unit {
    override fun invoke() = onPlanDropOffAppointment()
}
