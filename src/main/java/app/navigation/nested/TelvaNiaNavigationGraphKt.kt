package app.navigation.nested

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.navOptions
import app.R
import app.config.composableWithScaleInAndOutTransition
import app.config.navigateTo
import app.navigation.TelvaNiaRoute
import app.navigation.MainNavigationRoute
import app.navigation.SubscriptionRoute
import telvania.ui.TelvaNiaStartScreen
import telvania.ui.TelvaNiaStartState
import telvania.ui.ThankYouRoute
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

public fun NavGraphBuilder.telvaNiaNavigationGraph(navHostController: NavHostController) {
    // The nested graph opens at the start screen, so navigating to the module route shows
    // TelvaNiaStartScreen first.
    val nestedGraph = NavGraphBuilder(provider,
        TelvaNiaRoute.TelvaNiaStartRoute.route,
        MainNavigationRoute.TelvaNiaModuleRoute.route)
    nestedGraph.composableWithScaleInAndOutTransition(TelvaNiaRoute.TelvaNiaStartRoute.route, listOf(navArgument("churn-survey-customer-id") { type = NavType.StringType }, navArgument("churn-survey-is-single-question") { type = NavType.BoolType }, navArgument("churn-survey-subscription-id") { type = NavType.StringType }), AnimatedContentTransitionScope.SlideDirection.Up, AnimatedContentTransitionScope.SlideDirection.Down) {
        val arguments = it.arguments
        // A missing customer or subscription id becomes an empty string rather than null.
        val customerId = arguments?.getString("churn-survey-customer-id") ?: ""
        // This stays nullable, and a missing flag is treated like false, which keeps the default
        // title.
        val isSingleQuestion = arguments?.getBoolean("churn-survey-is-single-question")
        val subscriptionId = arguments?.getString("churn-survey-subscription-id") ?: ""
        // This scope belongs to the composition, so a pending navigation is cancelled if the
        // screen leaves it first.
        val scope = rememberCoroutineScope()
        val navigateToThankYouLambda: (() -> Unit) -> Unit = { onScreenTransitionComplete ->
            scope.launch(Dispatchers.Main) {
                // Screens above SubscriptionRoute.Overview are popped and Overview stays, so back
                // from thank-you returns to it.
                val navOptions = navOptions {
                    popUpTo(SubscriptionRoute.Overview.route) {
                        inclusive = false
                    }
                }
                // The caller's callback runs before navigating, on the main dispatcher.
                onScreenTransitionComplete()
                navHostController.navigateTo(TelvaNiaRoute.TelvaNiaThankYouRoute, navOptions)
            }
        }
        var rawTitle = R.string.churn_survey_title
        if (isSingleQuestion == true) {
            rawTitle = R.string.churn_survey_single_question_title
        }
        TelvaNiaStartScreen(TelvaNiaStartState(stringResource(rawTitle), customerId, subscriptionId), navigateToThankYouLambda)
    }
    nestedGraph.composableWithScaleInAndOutTransition(TelvaNiaRoute.TelvaNiaThankYouRoute.route) {
        ThankYouRoute({ navHostController.navigateToHome() })
    }
    // Register the graph only after all its destinations are added to it.
    destination(nestedGraph)
}

public fun NavHostController.navigateToTelvaNia(customerId: String, isSingleQuestion: Boolean, subscriptionId: String) {
    navigateTo(TelvaNiaRoute.TelvaNiaStartRoute(customerId, isSingleQuestion, subscriptionId))
}
