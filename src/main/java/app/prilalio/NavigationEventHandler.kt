/*
 * Turns screen effects into navigation. Home starts subscription selection, Back starts the main
 * activity, and the browser and call effects open a URL or the call screen. Dismiss and ToTelvaNia
 * are passed to the view model. Each branch returns once handled, so at most one runs per effect,
 * and an unmatched effect does nothing.
 */
package app.prilalio

import android.content.Context
import com.norbeto.utils.openCallActivityWithPhoneNumber as openCallActivity
import app.config.openUrl
import app.navigation2.ScreenEffect
import com.norbeto.presentation.ui.main.MainActivity
import com.norbeto.presentation.ui.selectsubscription.SelectSubscriptionActivity

internal class NavigationEventHandler(
    private val context: Context,
    private val viewModel: JalvoVelViewModel
) {
    fun handle(effect: ScreenEffect) {
        if (effect is ScreenEffect.Home) {
            SelectSubscriptionActivity.Companion.start(context)
            return
        }
        if (effect is ScreenEffect.ToOpenBrowser) {
            openUrl(context, effect.url)
            return
        }
        if (effect is ScreenEffect.ToOpenCallActivityWithPhoneNumber) {
            val num = effect.phoneNumber
            // A null phone number opens nothing, yet the handler still returns here without trying
            // other branches.
            if (num != null) {
                openCallActivity(num, context)
            }

            return
        }
        if (effect is ScreenEffect.Back) {
            MainActivity.Companion.start(context)
            return
        }
        if (effect is ScreenEffect.Dismiss) {
            viewModel.dismiss()
            return
        }
        if (effect is ScreenEffect.ToTelvaNia) {
            val isSingleQuestionSurvey = effect.isSingleQuestionSurvey
            val customerId = effect.customerId
            val subscriptionId = effect.subscriptionId
            // The view model takes the customer id first and the subscription id last, with the
            // survey flag between them.
            viewModel.openTelvaNia(customerId, isSingleQuestionSurvey, subscriptionId)
        }
    }
}
