/*
 * Wraps a referral click callback as a plain function object, forwarding each invocation
 * unchanged.
 */
package com.norbeto.presentation.ui.main.bottom_nav.bike

internal class TopAppBarReferralAction(private val onReferralClicked: () -> Unit) : () -> Unit {

    override fun invoke() {
        invokeReferral()
    }
    
    private fun invokeReferral() {
        onReferralClicked()
    }
}
