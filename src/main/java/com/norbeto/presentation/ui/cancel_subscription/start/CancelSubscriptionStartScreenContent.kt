/*
 * Chooses which start screen of the subscription cancellation flow to draw, based on the current
 * UI state. The branches are checked in order, and the first one that matches wins. Flex and fixed
 * subscriptions share one continue pattern: either open the offer bottom sheet and tell the view
 * model, or move straight on. The caller supplies the coroutine scope and sheet state that drive
 * the sheet.
 */
package com.norbeto.presentation.ui.cancel_subscription.start

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norbeto.presentation.components.ScaffoldWithTopAppBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun CancelSubscriptionStartScreenContent(
    onBackButton: () -> Unit,
    viewModel: CancelSubscriptionStartViewModel,
    viewState: State<CancelSubscriptionStartUiState>,
    coroutine: CoroutineScope,
    sheetState: ModalBottomSheetState,
) {
    // Order matters here. If loading and error are both true, only the spinner shows. The `==
    // true` checks count any other value as false.
    when {
        viewState.value.loading == true -> {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator()
            }
        }
        viewState.value.hasNoStoresAvailableInArea == true -> {
            NoStoresAvailableInAreaContent(
                onBackButton,
                NoStoresAvailableInAreaAction(viewModel),
            )
        }
        // The error screen is reached only once loading and the no-stores case have been ruled
        // out.
        viewState.value.error -> {
            ScaffoldWithTopAppBar(
                false,
                topBarPadding = 20.dp,
                subTitlePadding = 20.dp,
                showTitle = false,
                showSubTitle = false,
                onNavigateBack = {
                    onBackButton()
                },
            ) {
                ErrorContentLambda(viewModel)
            }
        }
        // The type string must match exactly. The fixed continue logic lives in
        // FixedContinueAction, which gets the scope, view model, state and sheet.
        viewState.value.subscriptionType == "fixed" -> {
            FixedSubscriptionContent(
                viewState.value.subscriptionMinimumEndDate,
                viewState.value.isEndDateWithInOneMonth(),
                viewState.value.hasDiscountApplied,
                viewState.value.subscriptionDuration,
                viewState.value.availableOffer,
                onBackButton,
                FixedContinueAction(
                    coroutine,
                    viewModel,
                    viewState,
                    sheetState,
                ),
            )
        }
        viewState.value.subscriptionType == "flex" -> {
            FlexSubscriptionContent(
                viewState.value.subscriptionMinimumEndDate,
                viewState.value.hasDiscountApplied,
                viewState.value.availableOffer,
                onBackButton,
                {
                    // `viewState.value` is read when the button is clicked, not during
                    // composition, so the newest state decides whether the offer appears.
                    if (viewState.value.showOffer()) {
                        // `show()` suspends while the sheet animates, so it runs in the scope. The
                        // view model is told right away, without waiting for the animation to
                        // finish.
                        coroutine.launch {
                            sheetState.show()
                        }
                        viewModel.onOfferBottomSheetShow()
                    } else {
                        viewModel.onContinueButton()
                    }
                },
            )
        }
        else -> {
            // Any other type value falls back to the flex layout and its continue behaviour.
            FlexSubscriptionContent(
                viewState.value.subscriptionMinimumEndDate,
                viewState.value.hasDiscountApplied,
                viewState.value.availableOffer,
                onBackButton,
                {
                    if (viewState.value.showOffer()) {
                        coroutine.launch {
                            sheetState.show()
                        }
                        viewModel.onOfferBottomSheetShow()
                    } else {
                        viewModel.onContinueButton()
                    }
                },
            )
        }
    }
}
