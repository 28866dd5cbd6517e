/*
 * Lays out the bike screen body as a vertical stack: a weighted column with the subscription
 * summary, then an optional large action button and spacer at the bottom. Displayed values come
 * from the state arguments, and every click is forwarded to a view model method.
 */
package com.norbeto.presentation.ui.main.bottom_nav.bike

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.norbeto.R
import com.norbeto.data.models.BookedSwapBlock
import com.norbeto.presentation.components.buttons.CustomButton
import com.norbeto.presentation.theme.Palette

/**
 * Scaffold content of the bike screen: the active subscription and, while no swap is booked,
 * the button that starts the planning flow.
 */
@Composable
internal fun BikeScreenPaddedContent(
    innerPadding: PaddingValues,
    activeSubscriptionBikeCard: PrilaLioCard?,
    viewModelState: BikeViewModelState,
    viewModel: BikeViewModel,
    stateDelegate: State<BikeViewModelState>
) {
    // padding(Dp) applies one value to all four sides, so the bottom inset of innerPadding is used
    // on every side here.
    Column(
        modifier = Modifier.fillMaxSize().background(color = Palette.backgroundGray).padding(innerPadding.calculateBottomPadding())
    ) {
        // weight(1f) gives this column all height left after the button and spacer are measured,
        // which pushes the button to the bottom.
        Column(modifier = Modifier.fillMaxWidth().weight(1f)) {
            // The values are read through stateDelegate.value during composition, so changes to
            // that State recompose this block; the handlers are view model method references.
            ActiveSubscription(stateDelegate.value.userFirstName, activeSubscriptionBikeCard,
                viewModel::onSubscriptionClick,
                stateDelegate.value.generalMessageState,
                stateDelegate.value.imageLabelState,
                viewModel::onImageLabelClick,
                stateDelegate.value.isGeneralMessageVisible,
                viewModel::onBannerClicked
            )
        }

        // A missing card gives null here, which the check below treats like an empty list, so the
        // button also appears without an active subscription.
        val bookedSwapList: List<BookedSwapBlock>? = activeSubscriptionBikeCard?.bookedSwapBlockList
        // The planning button is only offered while no swap is booked
        if (bookedSwapList.isNullOrEmpty()) {

            // Only the label depends on allowBrisaRexFlow; both labels use the same
            // onNavigateToPlanIssueFlow handler.
            val actionName = if (viewModelState.allowBrisaRexFlow) {
                stringResource(R.string.action_i_need_help)
            } else {
                stringResource(R.string.home_button_plan_swap)
            }

            // The 100 dp corner radius exceeds half of the 50 dp height, so the button gets fully
            // rounded ends.
            CustomButton.PrimaryButtonLarge(
                text = actionName,
                onClick = viewModel::onNavigateToPlanIssueFlow,
                modifier = Modifier
                    .size(width = 260.dp, height = 50.dp)
                    .align(Alignment.CenterHorizontally),
                isLoading = false,
                isNewColors = true,
                enabled = true,
                isNewContentColors = true,
                shape = RoundedCornerShape(100.dp)
            )

            // Added only with the button, so the gap disappears once a swap is booked.
            Spacer(modifier = Modifier.height(25.dp))
        }

    }
}
