/*
 * Renders the get-help step where the user confirms a service address before picking a time.
 * LormeNexRoute collects location, service-area and dialog state from the view model and works out
 * whether the address is outside the serviced area. It then passes plain values and callbacks down
 * to LormeNexContent, which chooses what to draw from the location state. Selecting the address,
 * changing it and continuing each call back into the view model, with the analytics event logged
 * first. The continue button is enabled while an address is selected and the service-area state is
 * either still loading or reports the address inside.
 */
package com.norbeto.presentation.ui.get_help.choose_field_address

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norbeto.R
import com.norbeto.analytics.get_help.choose_field_address.LormeNexAnalyticsEvents
import com.norbeto.common.analytics.localAnalyticsHelper
import com.norbeto.common.analytics.TrackScreenViewEvent
import com.norbeto.presentation.components.LoadingShimmerEffect
import com.norbeto.presentation.components.ScaffoldWithProgressBar
import com.norbeto.presentation.components.buttons.BottomButton
import com.norbeto.presentation.components.buttons.RadioButtonItem
import com.norbeto.presentation.components.cards.GeneralMessageCard
import com.norbeto.presentation.components.dialog.SharedDialogs
import com.norbeto.presentation.theme.Palette
import com.norbeto.presentation.theme.appTypography
import com.norbeto.presentation.theme.walsheimTypography
import com.norbeto.presentation.ui.get_help.common.boxWrapperModifier
import com.norbeto.presentation.ui.get_help.common.getHelpButtonModifier
import com.norbeto.presentation.ui.get_help.common.innerColumnModifier

@Composable
fun LormeNexRoute(
    model: LormeNexViewModel = hiltViewModel(),
    onNavigateBackHandler: () -> Unit,
    onNavigateToChangeAddress: (Boolean) -> Unit,
    onNavigateToPickTimeOnField: (Boolean) -> Unit,
    screenTagName: String,
) {
    // This is a plain val, not remembered, so a new interaction helper is built from screenTagName
    // and the current analytics helper every time this function recomposes.
    val interactionsHelper = LormeNexAnalyticsEvents(screenTagName).createInteractionInstance(localAnalyticsHelper.current)

    // Each delegated read subscribes this composable, so a new emission from either flow
    // recomposes the route; collection pauses while the lifecycle is below started.
    val locationUiState by model.locationUiState.collectAsStateWithLifecycle()
    val addressInsideServiceAreaUiState by model.addressInsideServiceAreaUiState.collectAsStateWithLifecycle()

    // The dialog state goes to SharedDialogs together with the view model's navigation events, so
    // dialogs raised by the view model appear on this screen.
    val dialogState by model.dialogState.collectAsStateWithLifecycle()

    // The screen view is tracked under the same tag that the interaction events use, so both can
    // be matched per screen.
    TrackScreenViewEvent(screenName = screenTagName)
    SharedDialogs(
        dialogState = dialogState,
        navigationEvents = model.navigationEvents,
        confirmationPositiveText = R.string.alert_ok
    )

    // Some arguments are positional, so their meaning depends on ScaffoldWithProgressBar's
    // parameter order. The back action logs before it calls the handler, so the event is still
    // recorded if navigation leaves the screen.
    ScaffoldWithProgressBar(
        20.dp,
        enableDefaultScreenPadding = false,
        currentStep = 3,
        onNavigateBackButton = {
            interactionsHelper.logBack()
            onNavigateBackHandler()
        },
        3,
        headerText = R.string.get_help_choose_location_title,
        true,
        20.dp,
    ) {
        // `it` is the padding the scaffold supplies, and boxWrapperModifier applies it to the
        // content box.
        Box(
            modifier = Modifier.boxWrapperModifier(it),
            contentAlignment = Alignment.TopStart,
        ) {
            // Loading counts as not outside, so neither the warning nor the disabled radio appears
            // during the check. A finished state reporting inside gives false, and one reporting
            // outside gives true.
            val isAddressOutsideServicedArea = addressInsideServiceAreaUiState !is AddressInsideServiceAreaUiState.Loading
                    && addressInsideServiceAreaUiState.isAddressInsideServiceArea().not()

            // Changing the address first clears the selection, then navigates with the result of
            // isPlanningEngine(), so the user returns to an unselected address.
            LormeNexContent(
                locationUiState = locationUiState,
                isHomeAddressOutsideServiceArea = isAddressOutsideServicedArea,
                isAddressSelected = model.isAddressSelected,
                onNavigateToChangeAddress = {
                    interactionsHelper.logChangeAddressEvent()
                    model.updateSelectedAddress(false)
                    onNavigateToChangeAddress.invoke(model.isPlanningEngine())
                },
                updateSelectedAddress = {
                    model.updateSelectedAddress()
                }
            )
            val buttonLabel = stringResource(R.string.appointment_time_picker_continue_button)
            // For example, selected with the check still loading gives enabled. Selected and
            // outside gives disabled. Not selected is always disabled.
            val isButtonEnabled = model.isAddressSelected && !isAddressOutsideServicedArea
            // The navigation callback goes to the view model, so onContinueButtonClicked decides
            // whether and when to move on. model.buttonLoading drives the spinner.
            BottomButton(
                modifier = getHelpButtonModifier(),
                loading = model.buttonLoading,
                onClick = {
                    interactionsHelper.logContinue()
                    model.onContinueButtonClicked(onNavigateToPickTimeOnField)
                },
                enabled = isButtonEnabled,
                text = buttonLabel,
            )
        }
    }
}

/**
 * Stateless, so it takes only values and callbacks. Loading shows a shimmer, Success shows the
 * address block, Error shows an error card, and any other state draws nothing.
 */
@Composable
fun LormeNexContent(
    locationUiState: LocationUiState,
    isHomeAddressOutsideServiceArea: Boolean,
    isAddressSelected: Boolean,
    onNavigateToChangeAddress: () -> Unit,
    updateSelectedAddress: () -> Unit,
) {
    Column(
        modifier = Modifier.innerColumnModifier(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        when (locationUiState) {
            is LocationUiState.Loading -> LoadingShimmerEffect()
            is LocationUiState.Success -> {
                Text(
                    modifier = Modifier.padding(bottom = 12.dp),
                    text = stringResource(R.string.profile_address_title),
                    style = appTypography.subtitle1.copy(fontWeight = FontWeight.Bold),
                )
                // The warning sits above the address so it expands into view above the radio item
                // when the address turns out to be outside.
                OutOfServiceErrorMessage(isVisible = isHomeAddressOutsideServiceArea)
                // The radio item is disabled exactly when the warning shows, because both come
                // from the same flag, inverted here.
                AddressContent(
                    address = locationUiState.formatAddress(),
                    city = locationUiState.location.city,
                    isAddressSelected = isAddressSelected,
                    isHomeInsideServiceArea = !isHomeAddressOutsideServiceArea,
                    onAddressSelected = updateSelectedAddress,
                )
                // The whole row, both the text and the arrow, is the tap target for changing the
                // address.
                Row(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .clickable { onNavigateToChangeAddress.invoke() },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        text = stringResource(R.string.get_help_choose_location_change_address),
                        style = walsheimTypography.h6,
                        modifier = Modifier
                            .padding(end = 6.dp)
                            .align(Alignment.CenterVertically),
                    )
                    // The content description is a fixed English string, not a string resource.
                    Icon(
                        imageVector = Icons.Filled.KeyboardArrowRight,
                        contentDescription = "Change",
                        modifier = Modifier
                            .size(26.dp)
                            .padding(top = 2.dp),
                        tint = Palette.swapBlue
                    )
                }
            }

            is LocationUiState.Error -> {
                // Only the error state reaches here, and it shows a generic message with no retry
                // action.
                GeneralMessageCard(
                    iconResId = R.drawable.ic_location_pin,
                    subTitle = stringResource(R.string.general_error),
                    borderColor = Palette.swapErrorRed,
                    modifier = Modifier.padding(top = 22.dp)
                )
            }

            else -> {}
        }
    }
}

/**
 * Draws the address as a radio option, with the address line above the city.
 */
@Composable
private fun AddressContent(
    address: String,
    city: String,
    isAddressSelected: Boolean,
    isHomeInsideServiceArea: Boolean,
    onAddressSelected: () -> Unit,
) {
    // RadioButtonItem passes a content color into the lambda, and both text lines use it so they
    // match the item's current styling.
    RadioButtonItem(
        isSelected = isAddressSelected,
        isDisabled = !isHomeInsideServiceArea,
        onClick = onAddressSelected
    ) { contentColor ->
        Text(
            modifier = Modifier.padding(bottom = 6.dp),
            text = address,
            style = appTypography.subtitle1.copy(
                color = contentColor
            )
        )
        Text(
            text = city,
            style = appTypography.subtitle1.copy(
                color = contentColor
            )
        )
    }
}

/**
 * The caller's modifier gets the bottom padding added after it, so spacing below the card is
 * always kept.
 */
@Composable
fun OutOfServiceErrorMessage(isVisible: Boolean, modifier: Modifier = Modifier) {
    // Only the entry animation is set: a 400 ms vertical expand. Hiding uses AnimatedVisibility's
    // default exit.
    AnimatedVisibility(
        visible = isVisible,
        enter = expandVertically(animationSpec = tween(durationMillis = 400))
    ) {
        GeneralMessageCard(
            iconResId = R.drawable.ic_exclaimation_mark,
            subTitle = stringResource(R.string.address_outside_service_area_error),
            iconColor = Palette.warningYellow,
            backgroundColor = Color(0xFFFFF1DA),
            borderColor = Palette.warningYellow,
            modifier = modifier.padding(bottom = 11.dp)
        )
    }
}

/**
 * Previews the unselected, out-of-area case, so the disabled radio styling shows.
 */
@Preview(showBackground = true)
@Composable
fun AddressContentPreview() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AddressContent(
            address = "Voorbeeldstraat 1",
            city = "Amsterdam",
            isAddressSelected = false,
            isHomeInsideServiceArea = false,
            onAddressSelected = { },
        )
    }
}
