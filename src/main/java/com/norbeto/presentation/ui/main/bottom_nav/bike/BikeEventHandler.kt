/*
 * Turns one-shot Events into navigation by starting the matching activity, browser intent or phone
 * call with the wrapped Context. As a value class, it holds nothing but that Context.
 */
package com.norbeto.presentation.ui.main.bottom_nav.bike

import android.content.Context

import com.norbeto.common.Events
import com.norbeto.presentation.ui.account.referral.ReferralActivity
import com.norbeto.presentation.ui.main.MainActivity
import com.norbeto.presentation.ui.planswap.selectissues.IssueSelectionActivity
import com.norbeto.presentation.ui.selectsubscription.SelectSubscriptionActivity
import com.norbeto.utils.startOpenBrowserIntent
import com.norbeto.utils.openCallActivityWithPhoneNumber

@JvmInline
internal value class BikeEventHandler(private val context: Context) : suspend (Events) -> Unit {
    /**
     * Although the handler is typed as suspending, each branch here is a plain synchronous call.
     */
    override suspend fun invoke(events: Events) {
        when (events) {
            is Events.ToReferralAccount -> {
                ReferralActivity.start(context)
            }
            is Events.ToSelectSubscription -> {
                SelectSubscriptionActivity.start(context)
            }
            is Events.ToIssueSelection -> {
                IssueSelectionActivity.start(context)
            }
            is Events.ToOpenBrowser -> {
                context.startOpenBrowserIntent(events.url)
            }
            is Events.ToOpenCallActivityWithPhoneNumber -> {
                // With a null user, the safe call skips the call screen and the event has no
                // effect.
                events.user?.openCallActivityWithPhoneNumber(context = context)
            }
            is Events.ToHomeScreen -> {
                MainActivity.startClearTask(context = context)
            }
            // Other events are not handled here
            else -> {}
        }
    }
}
