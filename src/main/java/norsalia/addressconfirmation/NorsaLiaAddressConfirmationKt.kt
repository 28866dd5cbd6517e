/*
 * Shows a confirmation screen with an info text pluralised by the selected key count, a title, and
 * the user's formatted address, which is replaced by a shimmer while loading. A bottom confirm
 * button reports to the view model. Navigation to the order summary is driven by state: when
 * `startOrderSummary` turns true, the screen navigates and then calls `clearLoading`.
 * `UserAddress` renders the address with a clickable change label beneath it.
 */
package norsalia.addressconfirmation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.config.DisposableLifecycleEffect
import app.ui.buttons.BottomBarButtons
import com.norbeto.presentation.ui.get_help.common.innerColumnModifier as screenContentPadding
import app.ui.theme.AppTheme
import app.ui.theme.Colors
import app.ui.theme.Typography
import com.norbeto.R
import ui.components.LoadingShimmerEffect
import ui.components.ScaffoldWithProgressBar

@Composable
fun NorsaLiaAddressConfirmationScreen(
    viewModel: NorsaLiaAddressConfirmationViewModel = hiltViewModel(),
    onBackButton: () -> Unit,
    onNavigateToChangeAddress: () -> Unit,
    onNavigateToOrderSummary: () -> Unit
) {
    // Passes `onLifecycleResume` as the resume callback, so the view model is notified each time
    // the screen returns to the foreground.
    DisposableLifecycleEffect(onResume = viewModel::onLifecycleResume)

    // Collection pauses while the lifecycle is below STARTED, and each new state value recomposes
    // the screen.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // Because the effect is keyed on the flag, it restarts only when the flag changes value. A
    // false-to-true change navigates once, and recompositions that keep it true do not navigate
    // again.
    LaunchedEffect(state.startOrderSummary) {
        if (state.startOrderSummary) {
            onNavigateToOrderSummary()
            viewModel.clearLoading()
        }
    }

    AppTheme(false) {
        // A null key count falls back to 1. The same fallback is repeated for the info text's
        // plural quantity.
        val numberOfKeys = state.numberOfKeysSelected ?: 1

        ScaffoldWithProgressBar(
            20.dp,
            false,
            3,
            {
                // The back tap is tracked before the callback navigates away.
                viewModel.trackBack()
                onBackButton()
            },
            4,
            R.plurals.key_lost_title_2,
            true,
            20.dp,
            stepCount = numberOfKeys
        ) {
            Column(modifier = Modifier.screenContentPadding()) {
                // `weight(1f)` gives this column all height left over after the buttons, which
                // keeps the buttons pinned to the bottom.
                Column(modifier = Modifier.weight(1f)) {
                    Spacer(modifier = Modifier.height(15.dp))

                    Text(
                        text = pluralStringResource(R.plurals.key_lost_address_info, state.numberOfKeysSelected ?: 1),
                        style = Typography.mediumTypography.body1
                    )

                    Spacer(modifier = Modifier.height(26.dp))

                    Text(
                        text = stringResource(R.string.key_lost_address_title),
                        style = Typography.mediumTypography.h6
                            .copy(fontSize = 16.sp),
                    )

                    Spacer(modifier = Modifier.height(5.dp))

                    // A shimmer shows while loading. Once loading ends, a null user renders
                    // nothing in this slot.
                    if (!state.loading) {
                        val user = state.user
                        if(user != null ) {
                            UserAddress(user.toFormattedAddress()) {
                                // The change tap is tracked before navigating to the
                                // change-address screen.
                                viewModel.trackChange()
                                onNavigateToChangeAddress()
                            }
                        }
                    } else LoadingShimmerEffect()
                }

                // The confirm button is disabled while loading, so it can only be pressed once the
                // address area has settled.
                BottomBarButtons(
                    onTopButtonClick = viewModel::onConfirmDeliveryAddressClicked,
                    topButtonText = R.string.confirm_button_text,
                    topButtonEnabled = !state.loading
                )
            }
        }
    }
}

@Composable
fun UserAddress(
    address: String,
    onNavigateToChangeAddress: () -> Unit
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        // The two refs place the address text and the change label relative to each other inside
        // one layout.
        val (addressRef, changeRef) = createRefs()

        Text(
            text = address,
            modifier = Modifier
                .constrainAs(addressRef) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    // Linking the address's bottom to the change label's top with a 16dp margin
                    // puts the label below the address.
                    bottom.linkTo(changeRef.top, margin = 16.dp)
                    end.linkTo(parent.end)
                    // With `fillToConstraints`, the address spans from the parent's start to its
                    // end and long addresses wrap instead of overflowing.
                    width = Dimension.fillToConstraints
                },
            style = Typography.mediumTypography.body1
        )

        Text(
            text = stringResource(id = R.string.change),
            modifier = Modifier
                .clickable {
                    onNavigateToChangeAddress()
                }
                .constrainAs(changeRef) {
                    // The label is anchored to the bottom-right corner, below and right-aligned to
                    // the address.
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                },
            style = Typography.mediumTypography.caption.copy(color = Colors.color09)
        )
    }
}
