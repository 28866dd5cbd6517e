/*
 * Chooses what the bike tab shows from one view-model state snapshot: a spinner, a full-screen
 * error with retry, the active-subscription scaffold, the pending-delivery screen, or the
 * no-subscription screen. Callbacks are small function objects that capture the view model, the
 * coroutine scope or the sheet state. Child composables receive the live state holder as well as
 * the snapshot, so they can read newer values themselves.
 */
package com.norbeto.presentation.ui.main.bottom_nav.bike

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.norbeto.R
import com.norbeto.presentation.components.error.ErrorFullScreen
import com.norbeto.utils.generateUrl

import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BikeScreenBody(
    stateDelegate: State<BikeViewModelState>,
    viewModel: BikeViewModel,
    coroutine: CoroutineScope,
    sheetState: ModalBottomSheetState
) {
    val state = stateDelegate.value
    // The branches are checked in order, so loading wins over error, and both win over whatever
    // screenState holds.
    when {
        state.loading -> {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(modifier = Modifier.size(50.dp))
            }
        }
        // Retry goes back to the view model through ErrorRetryAction.
        state.error -> ErrorFullScreen(
            R.drawable.ic_error_not_smooth,
            R.string.home_error_not_so_smooth,
            R.string.home_error_description,
            R.string.home_error_retry,
            ErrorRetryAction(viewModel)
        )
        state.screenState is BikeScreenState.ActiveSubscription -> {
            // The cast depends on the is-check of this branch.
            val prilaLioCard = (state.screenState as BikeScreenState.ActiveSubscription).prilaLioCard
            // The top bar and the content are separate composable objects called with the current
            // composer. The padding that Scaffold computes is passed on so the content is laid out
            // clear of the top bar.
            Scaffold(
                topBar = {
                    ActiveSubscriptionBody(
                        prilaLioData = prilaLioCard,
                        viewModel = viewModel,
                        stateDelegate = stateDelegate,
                        coroutineScope = coroutine,
                        sheetState = sheetState
                    ).invoke(currentComposer, 0)
                },
            ) { paddingValues ->
                ActiveSubscriptionScaffoldContent(
                    prilaLioCard = prilaLioCard,
                    state = state,
                    viewModel = viewModel,
                    stateDelegate = stateDelegate
                ).invoke(
                    paddingValues, currentComposer, 0
                )
            }
        }
        state.screenState is BikeScreenState.PendingDelivery -> {
            val firstDeliveryBikeCard = (state.screenState as BikeScreenState.PendingDelivery).firstDeliveryBikeCard
            FirstDeliverySubscription(
                card = firstDeliveryBikeCard,
                userFirstName = stateDelegate.value.userFirstName,
                hasMultipleSubscriptions = stateDelegate.value.showBikeSelector == true,
                selectedBikeImage = firstDeliveryBikeCard?.imageUrl,
                onBikeImageClicked = ShowSheetOnClick(coroutine, sheetState),
                onCallNorbetoClick = CallNorbetoClick(viewModel),
                onAppointmentClicked = AppointmentClick(viewModel)
            )
        }
        state.screenState is BikeScreenState.NoSubscription -> {
            // The URL is built from the screen state's string resource together with the
            // "login_screen" tag, and is then handed to the login action.
            val generateUrl = generateUrl(
                stringResource(id = (state.screenState as BikeScreenState.NoSubscription).websiteUrl), "login_screen"
            )
            NoSubscriptionScreen(NoSubscriptionLoginAction(viewModel, generateUrl))
        }
        // With no screen state yet, nothing is drawn.
        state.screenState == null -> {}
    }
}
