/*
 * Registers the churn-survey flow as a nested graph with a start screen and a thank-you screen,
 * both added through the scale-animation helper. The start screen reads three route arguments and
 * picks its title from the boolean one. It also gets a callback that runs the caller's completion
 * hook and then, on the main dispatcher, navigates to thank-you with the bike overview kept
 * beneath it. navigateToTelvaNia is the entry point and supplies all three arguments.
 */
package app.navigation.nested

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.navOptions
import com.norbeto.R
import app.config.addScaleInAndOutComposable
import app.config.navigateTo
import app.navigation.TelvaNiaRoute
import app.navigation.MainNavigationRoute
import app.navigation.NavigationDestination
import telvania.ui.TelvaNiaStartScreen
import telvania.ui.TelvaNiaStartState
import telvania.ui.ThankYouScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

public fun NavGraphBuilder.telvaNiaNavigationGraph(navHostController: NavHostController) {
    // The nested graph opens at the start screen, so navigating to the module route shows
    // TelvaNiaStartScreen first.
    val nestedGraph = NavGraphBuilder(provider,
        TelvaNiaRoute.Start.navRoute(),
        NavigationDestination.TelvaNiaModuleRoute.route)
    // Declares the three typed arguments, and the keys read below must be these same strings. The
    // Up and Down slide directions are passed to the helper for this screen only.
    nestedGraph.addScaleInAndOutComposable(TelvaNiaRoute.Start.navRoute(), listOf(navArgument("churn-survey-customer-id") { type = NavType.StringType }, navArgument("churn-survey-is-single-question") { type = NavType.BoolType }, navArgument("churn-survey-subscription-id") { type = NavType.StringType }), AnimatedContentTransitionScope.SlideDirection.Up, AnimatedContentTransitionScope.SlideDirection.Down) {
        val arguments = it.arguments
        // A missing customer id falls back to an empty string instead of failing.
        val customerId = arguments?.getString("churn-survey-customer-id") ?: ""
        // This is null only when the bundle itself is null. Only an explicit true switches to the
        // single-question title below.
        val isSingleQuestion = arguments?.getBoolean("churn-survey-is-single-question")
        val subscriptionId = arguments?.getString("churn-survey-subscription-id") ?: ""
        // The scope is tied to this composable, so a pending navigation launch is cancelled if the
        // screen leaves composition.
        val scope = rememberCoroutineScope()
        val navigateToThankYouLambda: (() -> Unit) -> Unit = { onScreenTransitionComplete ->
            scope.launch(Dispatchers.Main) {
                // Screens above the bike overview are popped and the overview stays, so back from
                // thank-you returns to it.
                val navOptions = navOptions {
                    popUpTo(MainNavigationRoute.BikeRoute.route) {
                        inclusive = false
                    }
                }
                // The caller's hook runs first, inside the same coroutine, before the navigation
                // call.
                onScreenTransitionComplete()
                navHostController.navigateTo(TelvaNiaRoute.TelvaNiaThankYouRoute, navOptions)
            }
        }
        var rawTitle = R.string.churn_survey_title
        // For example, navigateToTelvaNia("c1", true, "s1") yields the single-question title, and
        // false keeps churn_survey_title.
        if (isSingleQuestion == true) {
            rawTitle = R.string.churn_survey_single_question_title
        }
        TelvaNiaStartScreen(TelvaNiaStartState(stringResource(rawTitle), customerId, subscriptionId), navigateToThankYouLambda)
    }
    nestedGraph.addScaleInAndOutComposable(TelvaNiaRoute.TelvaNiaThankYouRoute.route) {
        ThankYouScreen({ navHostController.navigateToBike() })
    }
    destination(nestedGraph)
}

public fun NavHostController.navigateToTelvaNia(customerId: String, isSingleQuestion: Boolean, subscriptionId: String) {
    // Passes all three values into TelvaNiaRoute.Start, and the start screen reads them back as
    // its route arguments.
    navigateTo(TelvaNiaRoute.Start(customerId, isSingleQuestion, subscriptionId))
}
