/*
 * Builds the third and final step of a field-address flow in Jetpack Compose, where the user
 * confirms a location before picking a time. LormeNexRoute collects location, service-area and
 * dialog state from PlanningLocationViewModel as lifecycle-aware State and derives two warning
 * flags from the service area. It passes plain values and callbacks into the stateless
 * LormeNexContent, which renders a shimmer, an error card or the address form depending on the
 * location state. Selecting the address, changing it and continuing are all routed back to the
 * view model.
 */
package lormeNex

import com.norbeto.R
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.analytics6.defaultRepositoryProvider as LocalAnalyticsRepository
import app.analytics6.TrackScreenViewEvent
import ui.dialog.SharedDialog
import app.ui.buttons.BottomButton
import app.ui.buttons.RadioButtonItem
import app.ui.theme.Colors
import app.ui.theme.Typography
import cards.GeneralMessageCard
import com.norbeto.presentation.ui.get_help.common.getHelpButtonModifier as bottomButtonModifier
import com.norbeto.presentation.ui.get_help.common.boxWrapperModifier as scaffoldPadding
import com.norbeto.presentation.ui.get_help.common.innerColumnModifier as screenContent
import tracking.ScreenTrackerFactory
import ui.components.ScaffoldWithProgressBar
import ui.components.LoadingShimmerEffect as ShimmerLoading
import viewmodel.DialogState

@Composable
fun LormeNexRoute(
    viewModel: PlanningLocationViewModel = hiltViewModel(),
    onNavigateBackHandler: () -> Unit,
    onNavigateToChangeAddress: () -> Unit,
    onNavigateToPickTimeOnField: () -> Unit,
    screenTagName: String
) {
    // The tracker ties the screen tag to the analytics repository from the composition local and
    // records the change-address and continue clicks.
    val screenTracker = ScreenTrackerFactory(screenTagName).create(LocalAnalyticsRepository.current)
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED; reading
    // each State's value below subscribes this composable to recompose on every new emission.
    val locationState = viewModel.getLocationState().collectAsStateWithLifecycle()
    val serviceAreaState = viewModel.getServiceAreaState().collectAsStateWithLifecycle()
    val dialogState = viewModel.getUiState().collectAsStateWithLifecycle()

    // Track screen view
    TrackScreenViewEvent(
        screenName = screenTagName
    )

    // listen for errors
    SharedDialog(
        state = getDialogStateSaved(dialogState),
        errorFlow = viewModel.events,
        buttonText = R.string.ok
    )
    // currentStep equals totalSteps, so the progress bar shows as complete. Back calls resetState
    // before onNavigateBackHandler, so the view model is cleared before the previous screen
    // appears.
    ScaffoldWithProgressBar(
        horizontalPadding = 20.dp,
        showCloseButton = false,
        currentStep = 3,
        onBack = {
            viewModel.resetState()
            onNavigateBackHandler()
        },
        totalSteps = 3,
        title = R.string.choose_field_address_title,
        showProgressBar = true,
        bottomPadding = 20.dp
    ) {
        Box(modifier = Modifier.scaffoldPadding(it)) {
            val serviceArea = getServiceAreaValueSaved(serviceAreaState)
            // while the service area is loading no error is shown
            val isOutOfServicedUiState = serviceArea !is ServiceAreaState.ServiceAreaLoading && serviceArea.isNotInServiceArea()
            // This flag only shows the too-close card and disables the radio row. It is not part
            // of the button's isEnabled check below.
            val isTooCloseToStoreUiState = serviceArea !is ServiceAreaState.ServiceAreaLoading && serviceArea.isCloseToServiceDepot()

            // Change-address first tracks the click, then clears the selection with false, then
            // navigates, so the user returns without a stale selection. updateSelectedAddress is
            // passed as a reference to a () -> Unit parameter, so its no-argument form is used.
            // onNavigateToStoreTab is an empty lambda here, so dismissing either warning card does
            // nothing.
            LormeNexContent(
                locationUiState = getLocationValueSaved(locationState),
                isOutOfService = isOutOfServicedUiState,
                isTooClose = isTooCloseToStoreUiState,
                isSelected = viewModel.getTemporaryLocationSaved(),
                onNavigateToChangeAddress = {
                    screenTracker.trackChangeAddressClick()
                    viewModel.updateSelectedAddress(false)
                    onNavigateToChangeAddress()
                },
                updateSelectedAddress = viewModel::updateSelectedAddress,
                onNavigateToStoreTab = {}
            )

            // The navigation callback is handed to onContinueClicked, so the view model decides
            // whether and when to move to the time step. The button needs a selected address and
            // not out-of-service; for example, selected = true and out-of-service = true gives a
            // disabled button.
            BottomButton(
                text = stringResource(R.string.continue_text),
                onClick = {
                    screenTracker.trackContinueClick()
                    viewModel.onContinueClicked(onNavigateToPickTimeOnField)
                },
                isEnabled = viewModel.getTemporaryLocationSaved() && !isOutOfServicedUiState,
                modifier = bottomButtonModifier(),
                isLoading = viewModel.isLoading()
            )
        }
    }
}

/**
 * Holds no state of its own; everything it shows comes from its parameters, so it can be previewed
 * with fixed values.
 */
@Composable
fun LormeNexContent(
    locationUiState: LocationState,
    isOutOfService: Boolean,
    isTooClose: Boolean,
    isSelected: Boolean,
    onNavigateToChangeAddress: () -> Unit,
    updateSelectedAddress: () -> Unit,
    onNavigateToStoreTab: () -> Unit,
) {
    Column(modifier = Modifier.screenContent()) {
        // The else branch renders nothing for any LocationState not matched above.
        when (locationUiState) {
            is LocationState.LocationLoading -> ShimmerLoading()
            is LocationState.LocationSuccess -> {
                Text(
                    modifier = Modifier.padding(bottom = 12.dp),
                    text = stringResource(R.string.choose_field_description),
                    style = Typography.compactTypography.body1.copy(fontWeight = FontWeight.Bold)
                )

                // Both warning cards can be visible at once. revealInMoreInfo = true selects the
                // longer title and adds the additional-info subtitle.
                OutOfServiceErrorMessage(
                    visible = isOutOfService,
                    revealInMoreInfo = true,
                    onDismiss = onNavigateToStoreTab
                )

                TooCloseToStoreErrorMessage(
                    visible = isTooClose,
                    revealInMoreInfo = true,
                    onDismiss = onNavigateToStoreTab
                )

                // The street line comes from getStreetAndHouseNumber on the success state, and the
                // city comes straight from its location.
                AddressContent(
                    street = locationUiState.getStreetAndHouseNumber(),
                    city = locationUiState.location.city,
                    isSelected = isSelected,
                    isOutOfService = isOutOfService,
                    isTooClose = isTooClose,
                    onClick = updateSelectedAddress,
                )
                // The clickable modifier sits on the whole Row, so tapping either the text or the
                // arrow icon triggers the change-address callback.
                Row(modifier = Modifier
                    .padding(top = 16.dp)
                    .clickable {
                        onNavigateToChangeAddress()
                    }) {
                    Text(
                        modifier = Modifier
                            .padding(end = 6.dp)
                            .align(Alignment.CenterVertically),
                        text = stringResource(R.string.change_delivery_address),
                        style = Typography.mediumTypography.caption.copy(
                            color = Colors.color15,
                            fontWeight = FontWeight.SemiBold,
                            lineHeight = 19.sp
                        )
                    )

                    Icon(
                        imageVector = Icons.Filled.KeyboardArrowRight,
                        contentDescription = "Change",
                        tint = Colors.color15,
                        modifier = Modifier
                            .size(26.dp)
                            .padding(top = 2.dp)
                    )
                }


            }

            is LocationState.LocationError -> {
                // Shown when the location fetch fails; no retry or change-address link is offered
                // in this branch.
                GeneralMessageCard(
                    modifier = Modifier.padding(top = 22.dp),
                    icon = R.drawable.ic_fail_27px,
                    title = stringResource(R.string.error_fetch_location),
                    color = Colors.color18
                )
            }

            else -> {}
        }
    }
}

/**
 * Each of these three helpers returns State.value. Because they are called during composition, the
 * caller recomposes whenever that state changes.
 */
private fun getDialogStateSaved(state: State<DialogState>): DialogState {
    return state.value
}

private fun getServiceAreaValueSaved(state: State<ServiceAreaState>): ServiceAreaState {
    return state.value
}

private fun getLocationValueSaved(state: State<LocationState>): LocationState {
    return state.value
}

/**
 * RadioButtonItem supplies foregroundColor to its content lambda, and both lines use it so the
 * text follows the row's enabled or disabled look. The row is disabled when either warning flag is
 * true.
 */
@Composable
private fun AddressContent(
    street: String,
    city: String,
    isSelected: Boolean,
    isOutOfService: Boolean,
    isTooClose: Boolean,
    onClick: () -> Unit
) {
    RadioButtonItem(
        selected = isSelected,
        onClick = onClick,
        disabled = isOutOfService || isTooClose
        ) { foregroundColor ->
            Text(
                text = street,
                modifier = Modifier.padding(bottom = 6.dp),
                style = Typography.compactTypography.body1.copy(
                    color = foregroundColor
                )
            )

            Text(
                text = city,
                style = Typography.compactTypography.body1.copy(
                    color = foregroundColor
                )
            )
        }

}

/**
 * The card expands vertically over 400 ms when visible becomes true; no exit transition is given,
 * so AnimatedVisibility's default exit applies. With revealInMoreInfo false, the title is the
 * short text and the subtitle is null.
 */
@Composable
fun OutOfServiceErrorMessage(
    visible: Boolean,
    modifier: Modifier = Modifier,
    revealInMoreInfo: Boolean = false,
    onDismiss: () -> Unit = {}
) {
    AnimatedVisibility(visible = visible, enter = expandVertically(animationSpec = tween(400))) {
        GeneralMessageCard(
            modifier = modifier
                .padding(bottom = 11.dp),
            color = Colors.color09,
            icon = R.drawable.ic_fail,
            title = if (revealInMoreInfo)
                stringResource(R.string.out_of_service_with_additional_text)
            else
                stringResource(R.string.out_of_service_text),
            subtitle = if (revealInMoreInfo)
                " ${stringResource(R.string.additional_info)}"
            else null,
            backgroundColor = Color(0xFFFFF1DA),
            borderColor = Colors.color09,
            onDismiss = onDismiss
        )
    }
}

/**
 * Mirrors OutOfServiceErrorMessage with the too-close strings. It passes no borderColor, so
 * GeneralMessageCard's default border is used instead of Colors.color09.
 */
@Composable
fun TooCloseToStoreErrorMessage(
    visible: Boolean,
    modifier: Modifier = Modifier,
    revealInMoreInfo: Boolean = false,
    onDismiss: () -> Unit = {}
) {
    AnimatedVisibility(visible = visible, enter = expandVertically(animationSpec = tween(400))) {
        GeneralMessageCard(
            modifier = modifier
                .padding(bottom = 11.dp),
            color = Colors.color09,
            icon = R.drawable.ic_fail,
            title = if (revealInMoreInfo)
                stringResource(R.string.too_close_to_store_with_additional_text)
            else
                stringResource(R.string.too_close_to_store_text),
            subtitle = if (revealInMoreInfo)
                " ${stringResource(R.string.additional_info)}"
            else null,
            backgroundColor = Color(0xFFFFF1DA),
            onDismiss = onDismiss
        )
    }
}
