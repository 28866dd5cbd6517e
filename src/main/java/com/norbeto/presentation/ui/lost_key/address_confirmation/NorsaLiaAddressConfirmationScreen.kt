/*
 * Shows the step-three address confirmation screen of the lost-key flow, driven by the view
 * model's state flow, which is collected in a lifecycle-aware way. While loading, a shimmer stands
 * in for the address and the confirm button is disabled. Once loading ends, the user's formatted
 * address is shown with a tappable change action. Confirm clicks go to the view model. Moving to
 * the order summary is driven by the state's startOrderSummary flag rather than by the click
 * itself. UserAddress lays out the address and the change link side by side with ConstraintLayout.
 */
package com.norbeto.presentation.ui.lost_key.address_confirmation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norbeto.R
import com.norbeto.presentation.components.LoadingShimmerEffect
import com.norbeto.presentation.components.StepProgressViewToolbar
import com.norbeto.presentation.components.buttons.BottomBarButtons
import com.norbeto.presentation.theme.AppTheme
import com.norbeto.presentation.theme.walsheimTypography
import app.config.DisposableLifecycleEffect

@Composable
fun NorsaLiaAddressConfirmationScreen(
    viewModel: NorsaLiaAddressConfirmationViewModel,
    onBackButton: () -> Unit,
    onNavigateToChangeAddress: () -> Unit,
    onNavigateToOrderSummary: () -> Unit,
    onResume: () -> Unit,
) {
    DisposableLifecycleEffect(onResume = onResume)

    val viewState by viewModel.state.collectAsStateWithLifecycle()

    val startOrderSummary = viewState.startOrderSummary
    // Keyed on the flag, the effect restarts only when startOrderSummary changes, so a
    // false-to-true change navigates once instead of on every recomposition; this screen calls
    // onNavigateToOrderSummary only from here.
    LaunchedEffect(startOrderSummary) {
        if (viewState.startOrderSummary) onNavigateToOrderSummary()
    }

    AppTheme {
        // The toolbar shows step 3 of 4, and its plural header falls back to a count of 1 when
        // numberOfKeysSelected is null, so null picks the singular form and 3 the plural.
        Scaffold(
            topBar = {
                StepProgressViewToolbar(
                    onBackButton = onBackButton,
                    totalSteps = 4,
                    currentStep = 3,
                    isHeaderTextPlural = true,
                    pluralCount = viewState.numberOfKeysSelected ?: 1,
                    headerText = R.plurals.lost_key_address_confirmation_header,
                )
            },
        ) {
            // A single Dp passed to padding applies to all four sides, so the Scaffold's bottom
            // inset pads every edge of this column.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(it.calculateBottomPadding()),
            ) {
                // A weight of 1f lets this column take all leftover height, which keeps
                // BottomBarButtons at the bottom of the screen.
                Column(modifier = Modifier.weight(1f)) {
                    Spacer(modifier = Modifier.height(15.dp))
                    // Uses the same null-to-1 fallback as the toolbar header.
                    Text(
                        text = pluralStringResource(
                            R.plurals.address_confirmation_sub_header,
                            viewState.numberOfKeysSelected ?: 1,
                        ),
                        style = walsheimTypography.h5,
                    )

                    Spacer(modifier = Modifier.height(26.dp))

                    Text(
                        text = stringResource(R.string.shipping_address_label),
                        style = walsheimTypography.h4,
                    )
                    Spacer(modifier = Modifier.height(5.dp))
                    // After loading ends, a null user leaves the area under the label empty; there
                    // is no placeholder.
                    if (!viewState.loading) {
                        viewState.user?.let {
                            UserAddress(
                                address = it.toFormattedAddress(),
                                onNavigateToChangeAddress = { onNavigateToChangeAddress() },
                            )
                        }
                    } else {
                        LoadingShimmerEffect()
                    }
                }
                // Keeping the button disabled while loading stops a confirm before the address has
                // been shown.
                BottomBarButtons(
                    onTopButtonClick = viewModel::onConfirmDeliveryAddressClicked,
                    onTopButtonText = R.string.action_confirm_delivery_address,
                    isTopButtonEnabled = !viewState.loading,
                )
            }
        }
    }
}

@Composable
fun UserAddress(
    address: String,
    onNavigateToChangeAddress: () -> Unit,
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth(),
    ) {
        val (addressRef, actionRef) = createRefs()

        Text(
            text = address,
            style = walsheimTypography.h5,
            modifier = Modifier.constrainAs(addressRef) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                // The 60dp end margin combined with fillToConstraints keeps long address lines
                // wrapping short of the change link instead of running under it.
                end.linkTo(actionRef.start, margin = 60.dp)
                width = Dimension.fillToConstraints
            },
        )

        Text(
            text = stringResource(R.string.action_change),
            style = walsheimTypography.h6,
            modifier = Modifier
                .clickable(
                    onClick = { onNavigateToChangeAddress() },
                ).constrainAs(actionRef) {
                    // Pinned to the bottom-end, the change link lines up with the last line of a
                    // multi-line address.
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)
                },
        )
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewUserAddress() {
    // The newline-separated sample shows how a three-line address lays out.
    UserAddress(
        address = "Sam Sample\nSample Street 1\n0000AA Sampletown",
        onNavigateToChangeAddress = {},
    )
}
