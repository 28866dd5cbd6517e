/*
 * Bike tab screen that observes the view model's LiveData state and shares account info from the
 * main screen state with the view model. It closes the activity on back press, starts bike loading
 * once, and renders Layout with view model callbacks once state exists.
 */
package com.norbeto.presentation.ui.main.bottom_nav.bike

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.norbeto.R
import com.norbeto.presentation.components.buttons.CustomButton
import com.norbeto.presentation.theme.Palette
import com.norbeto.presentation.theme.appTypography

@Composable
fun BikeScreen(
    navigator: DestinationsNavigator,
    mainScreenState: MainScreenState,
    viewModel: BikeViewModel = hiltViewModel()
) {
    // The state is null until the LiveData first emits, and each later emission triggers
    // recomposition.
    val viewState = viewModel.viewState.observeAsState()

    // Runs on every recomposition, before the effect below, so initBike already sees the current
    // account info.
    viewModel.accountInfo = mainScreenState.appState.accountInfo

    // The cast throws ClassCastException if the composition's context is not an Activity.
    val activity = LocalContext.current as Activity
    BackPressHandler {
        activity.finish()
    }

    // The Unit key runs initBike once per entry into composition, not on recomposition, and there
    // is nothing to release.
    DisposableEffect(Unit) {
        viewModel.initBike()
        onDispose {}
    }

    // Nothing is drawn until the first state arrives.
    viewState.value?.let { state ->
        Layout(
            state = state,
            navigator = navigator,
            onTroubleshootingMenuClick = viewModel::onTroubleshootingMenuClick,
            onCallClick = viewModel::onCallClicked,
            onPendingBillingClick = viewModel::onPendingBillingClicked,
            onStepOneClicked = viewModel::onStepOneClicked,
            onStepTwoClicked = viewModel::onStepTwoClicked,
            onStepThreeClicked = viewModel::onStepThreeClicked,
            onActivateDeliveryClicked = viewModel::onActivateDeliveryClicked,
            viewModel::onPendingDeliveryClicked,
            viewModel::onInTransitOrInRepairClicked,
            viewModel::onPendingQuitClicked
        )
    }

}
