package com.norbeto.presentation.ui.lost_key

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.norbeto.presentation.navigation.Screen
import com.norbeto.presentation.ui.lost_key.address_confirmation.NorsaLiaAddressConfirmationScreen
import com.norbeto.presentation.ui.lost_key.address_confirmation.NorsaLiaAddressConfirmationViewModel
import com.norbeto.presentation.ui.lost_key.change_address.NorsaLiaChangeAddressScreen
import com.norbeto.presentation.ui.lost_key.change_address.NorsaLiaChangeAddressViewModel
import com.norbeto.presentation.ui.lost_key.key_selection.KeySelectionScreen
import com.norbeto.presentation.ui.lost_key.key_selection.KeySelectionViewModel
import com.norbeto.presentation.ui.lost_key.order_confirmation.OrderConfirmationViewModel
import com.norbeto.presentation.ui.lost_key.summary.OrderSummaryScreen
import com.norbeto.presentation.ui.lost_key.summary.OrderSummaryViewModel
import com.norbeto.presentation.ui.lost_key.take_photo.TakePhotoScreen
import com.norbeto.presentation.ui.lost_key.take_photo.TakePhotoViewModel
import com.norbeto.presentation.ui.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the lost-key order flow (NorsaLiaNavGraph): choose keys, photograph the lock, confirm or
 * change the delivery address, order, confirmation.
 */
@AndroidEntryPoint
class NorsaLiaActivity : Hilt_NorsaLiaActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val navigationController = rememberNavController()
            NavHost(
                navController = navigationController,
                startDestination = Screen.KeyRequestStart.route,
                builder = NorsaLiaNavGraph(this, navigationController, this),
            )
        }
    }

    companion object {
        fun getStartIntent(context: Context) = Intent(context, NorsaLiaActivity::class.java)
    }
}

/** Back on the first screen leaves the flow. */
@Composable
internal fun norsaLiaRequestStartScreen(activity: Activity, navigationController: NavHostController) {
    val viewModel = hiltViewModel<KeySelectionViewModel>()
    KeySelectionScreen(
        viewModel = viewModel,
        onBackButton = {
            viewModel.onBackClick()
            activity.finish()
        },
        onNavigateToTakePhoto = {
            viewModel.onContinueClick()
            navigationController.navigate(Screen.TakePhoto.route)
        },
        onResume = viewModel::onLifecycleResume,
    )
}

@Composable
internal fun takePhotoScreen(navigationController: NavHostController) {
    val viewModel = hiltViewModel<TakePhotoViewModel>()
    TakePhotoScreen(
        viewModel = viewModel,
        onBackButton = {
            viewModel.onBackClick()
            navigationController.popBackStack()
        },
        onNavigateToAddress = {
            // The flag is cleared so coming back to this screen does not navigate again.
            viewModel.resetStartAddressConfirmation()
            navigationController.navigate(Screen.NorsaLiaAddressConfirmation.route)
        },
        onResume = viewModel::onLifeCycleResume,
    )
}

@Composable
internal fun norsaLiaAddressConfirmationScreen(navigationController: NavHostController) {
    val viewModel = hiltViewModel<NorsaLiaAddressConfirmationViewModel>()
    NorsaLiaAddressConfirmationScreen(
        viewModel = viewModel,
        onBackButton = {
            viewModel.onBackClick()
            navigationController.popBackStack()
        },
        onNavigateToChangeAddress = {
            viewModel.onChangeAddressClick()
            navigationController.navigate(Screen.NorsaLiaChangeAddress.route)
        },
        onNavigateToOrderSummary = {
            viewModel.resetStartOrderSummary()
            navigationController.navigate(Screen.OrderSummary.route)
        },
        onResume = viewModel::onLifecycleResume,
    )
}

@Composable
internal fun norsaLiaChangeAddressScreen(navigationController: NavHostController) {
    val viewModel = hiltViewModel<NorsaLiaChangeAddressViewModel>()
    NorsaLiaChangeAddressScreen(
        viewModel = viewModel,
        onBackButton = {
            viewModel.onBackClick()
            navigationController.popBackStack()
        },
        onNavigateToOrderSummary = {
            viewModel.resetNavigateToSummaryScreen()
            navigationController.navigate(Screen.OrderSummary.route)
        },
        onResume = { viewModel.onLifecycleResume() },
    )
}

@Composable
internal fun orderSummaryScreen(navigationController: NavHostController) {
    val viewModel = hiltViewModel<OrderSummaryViewModel>()
    OrderSummaryScreen(
        viewModel = viewModel,
        onBackButton = {
            viewModel.onBackClick()
            navigationController.popBackStack()
        },
        // The order is placed: back must not lead into the flow again.
        onNavigateToConfirmationScreen = {
            navigationController.navigate(Screen.OrderConfirmation.route) {
                popUpTo(Screen.KeyRequestStart.route) { inclusive = true }
            }
        },
        onResume = viewModel::onLifecycleResume,
    )
}

/** Back is swallowed on the confirmation; only its button leaves it. */
internal fun norsaLiaOrderBackAction(): () -> Unit = {}

/** Leaves the flow for the home screen. */
internal fun norsaLiaOrderConfirmAction(
    viewModel: OrderConfirmationViewModel,
    norsaLiaActivity: NorsaLiaActivity,
): () -> Unit = {
    viewModel.logBackToHomepageClicked()
    MainActivity.startClearTask(norsaLiaActivity)
    norsaLiaActivity.finish()
}

internal fun norsaLiaOrderResumeAction(viewModel: OrderConfirmationViewModel): () -> Unit =
    viewModel::onActivityResume
