/*
 * Registers the six destinations of this flow on a NavGraphBuilder, each under a route from
 * Screen. Most screens receive only the shared NavHostController. The start screen also gets the
 * Activity, and the confirmation screen builds its own view model and back handling.
 */
package com.norbeto.presentation.ui.lost_key

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.norbeto.presentation.navigation.Screen
import com.norbeto.presentation.ui.lost_key.order_confirmation.OrderConfirmationScreen
import com.norbeto.presentation.ui.lost_key.order_confirmation.OrderConfirmationViewModel

/**
 * Implementing (NavGraphBuilder) -> Unit lets an instance be passed wherever a graph-building
 * lambda is expected and be called like a function.
 */
class NorsaLiaNavGraph(
    private val activity: Activity,
    private val navigationController: NavHostController,
    private val norsaLiaActivity: NorsaLiaActivity,
) : (NavGraphBuilder) -> Unit {

    override fun invoke(navigationGraphBuilder: NavGraphBuilder) {

        navigationGraphBuilder.composable(Screen.KeyRequestStart.route) {
            norsaLiaRequestStartScreen(
                activity = activity,
                navigationController = navigationController
            )
        }

        navigationGraphBuilder.composable(Screen.TakePhoto.route) {
            takePhotoScreen(navigationController)
        }

        navigationGraphBuilder.composable(Screen.NorsaLiaAddressConfirmation.route) {
            norsaLiaAddressConfirmationScreen(navigationController)
        }

        navigationGraphBuilder.composable(Screen.NorsaLiaChangeAddress.route) {
            norsaLiaChangeAddressScreen(navigationController)
        }

        navigationGraphBuilder.composable(Screen.OrderSummary.route) {
            orderSummaryScreen(navigationController)
        }

        navigationGraphBuilder.composable(Screen.OrderConfirmation.route) {

            // Scoped to this destination's back stack entry, so the confirm and resume actions
            // below share the same instance.
            val orderViewModel = hiltViewModel<OrderConfirmationViewModel>()

            // System back presses are intercepted on this screen.
            BackHandler(enabled = true, norsaLiaOrderBackAction())

            // norsaLiaActivity is used only here, by the confirm action that leads home.
            OrderConfirmationScreen(
                viewModel = orderViewModel,
                onNavigateToHomeScreen = norsaLiaOrderConfirmAction(orderViewModel, norsaLiaActivity),
                onResume = norsaLiaOrderResumeAction(orderViewModel),
            )
        }

    }

}
