/*
 * Shows an address-change form and a confirmation bottom sheet, then passes a confirmed address on
 * to the time-picking step. TelsaTixRoute collects form values, validation and address UI state
 * from the Hilt view model and hands them to the stateless TelsaTixScreen. Field edits go back to
 * the same view model through its FormChangeListeners methods. Pressing continue calls
 * handleContinueClick with a callback that shows the sheet. The sheet shows the temporary
 * location; confirming it hides the sheet, calls handleCloseModal and navigates on with false, and
 * errors from the same UI state appear as a warning popup.
 */
package com.norbeto.presentation.ui.get_help.change_field_address

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.norbeto.R
import com.norbeto.analytics.get_help.change_field_address.TelsaTixAnalyticsEvents
import com.norbeto.common.analytics.LocalAnalyticsHelper
import com.norbeto.common.analytics.TrackScreenViewEvent
import com.norbeto.presentation.components.ModalBottomSheet
import com.norbeto.presentation.components.ScaffoldWithTopAppBar
import com.norbeto.presentation.components.buttons.BottomButton
import com.norbeto.presentation.components.popup.PopupMessage
import com.norbeto.presentation.components.popup.PopupState
import com.norbeto.presentation.components.textFields.CustomOutLineTextField
import com.norbeto.presentation.theme.appTypography
import com.norbeto.presentation.ui.get_help.choose_field_address.OutOfServiceErrorMessage
import com.norbeto.presentation.ui.get_help.common.boxWrapperModifier
import com.norbeto.presentation.ui.get_help.common.getHelpButtonModifier
import com.norbeto.presentation.ui.get_help.common.innerColumnModifier

import kotlinx.coroutines.launch

/**
 * Connects the view model to the UI. The view model is the first parameter, with a Hilt default,
 * so callers pass the other arguments by name.
 */
@Composable
fun TelsaTixRoute(
    mViewModel: TelsaTixViewModel = hiltViewModel(),
    screenTagName: String,
    onNavigateBackHandler: () -> Unit,
    onNavigateToPickTimeOnField: (isVisitInWarehouse: Boolean) -> Unit,
) {
    // Rebuilt on every recomposition from screenTagName and the composition's analytics helper.
    // The same instance is used for back navigation and the continue click.
    val analyticsHelper = TelsaTixAnalyticsEvents(screenTagName).createInteractionInstance(LocalAnalyticsHelper.current)
    // These three flows are collected only while the lifecycle is at least STARTED. Any emission
    // recomposes the whole route, sheet included.
    val formState by mViewModel.formState.collectAsStateWithLifecycle()
    val formInputValidation by mViewModel.inputValidation.collectAsStateWithLifecycle()
    val addressUiState by mViewModel.changeAddressUiState.collectAsStateWithLifecycle()

    TrackScreenViewEvent(screenName = screenTagName)

    // Both lambdas get the same coroutineScope and bottomSheetState, which lets the form open the
    // sheet and the sheet close itself. hide and show suspend, so they are always launched in that
    // scope rather than called directly.
    ModalBottomSheet(
        confirmStateChange = true,
        skipHalfExpanded = true,
        sheetContent = { coroutineScope, bottomSheetState ->
            val handleCloseBottomSheet = { coroutineScope.launch { bottomSheetState.hide() } }
            SheetContent(
                address = addressUiState.tempLocation?.toFormattedAddress().orEmpty(),
                isButtonLoading = addressUiState.isLoading,
                onConfirmAddressClick = {
                    handleCloseBottomSheet()
                    mViewModel.handleCloseModal()
                    onNavigateToPickTimeOnField(false)
                },
                onCloseBottomSheet = { handleCloseBottomSheet() },
            )
        },
        screenContent = { coroutineScope, bottomSheetState ->
            ScaffoldWithTopAppBar(
                enableDefaultScreenPadding = false,
                topBarPadding = 20.dp,
                subTitlePadding = 20.dp,
                title = R.string.where_meet_change_address,
                showSubTitle = false,
                onNavigateBack = { navigateBack(analyticsHelper, onNavigateBackHandler) },
                content = { paddingValues ->
                    TelsaTixScreen(
                        paddingValues = paddingValues,
                        isAddressOutsideServiceArea = !addressUiState.isInsideServiceArea,
                        formState = formState,
                        formInputValidation = formInputValidation,
                        buttonLoading = addressUiState.isLoading,
                        componentsChangeListener = mViewModel,
                        onContinueButtonClick = {
                            mViewModel.handleContinueClick(analyticsHelper) {
                                // The view model receives only this callback, so the view model
                                // decides whether the sheet opens, for example only after its own
                                // checks pass.
                                coroutineScope.launch { bottomSheetState.show() }
                            }
                        },
                    )
                },
            )
        },
    )
    // Placed outside the sheet so it can show over both the form and the sheet. A null errorResId
    // falls back to the general error text. Dismissing it calls handleCloseModal, the same call
    // the confirm button makes.
    PopupMessage(
        message = addressUiState.errorState.errorResId ?: R.string.general_error,
        visible = addressUiState.errorState.isVisible,
        onDismiss = mViewModel::handleCloseModal,
        duration = 5000L,
        state = PopupState.WARNING,
        customIcon = R.drawable.ic_circled_location,
    )
}

/**
 * A stateless sheet body. It receives the already formatted address and only reports clicks
 * through its two callbacks.
 */
@Composable
private fun SheetContent(
    address: String,
    isButtonLoading: Boolean,
    onConfirmAddressClick: () -> Unit,
    onCloseBottomSheet: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 32.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 10.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_close),
                    modifier = Modifier.clickable(onClick = onCloseBottomSheet),
                    contentDescription = null,
                )
            }
            Text(text = stringResource(R.string.profile_address_info_title), style = appTypography.h5)
            // Only the first character is upper-cased, so "main street 5" becomes "Main street 5".
            // The isNotEmpty check prevents address[0] from throwing on the empty string that
            // orEmpty gives when there is no tempLocation.
            val capitalizedString = if (address.isNotEmpty()) {
                address[0].toString().uppercase() + address.substring(1)
            } else {
                address
            }
            Text(
                text = capitalizedString,
                modifier = Modifier.padding(bottom = 24.dp),
                style = appTypography.subtitle1,
            )
            // This uses the same isLoading flag as the form's continue button, so both buttons
            // show loading together.
            BottomButton(
                text = stringResource(id = R.string.appointment_confirm_address_title),
                loading = isButtonLoading,
                onClick = onConfirmAddressClick,
            )
        }
    }
}

/**
 * Holds no state of its own. It draws the form from formState, and each field reports edits
 * through a method reference on componentsChangeListener, so the view model stays the single owner
 * of the text.
 */
@Composable
internal fun TelsaTixScreen(
    paddingValues: PaddingValues,
    isAddressOutsideServiceArea: Boolean,
    formState: FormUiState,
    formInputValidation: ChangeAddressErrorValidationUiState,
    buttonLoading: Boolean,
    componentsChangeListener: FormChangeListeners,
    onContinueButtonClick: () -> Unit,
) {
    // Used by the Next keyboard actions to move focus to the field below. This follows the field
    // order street, house number, addition, zip code.
    val focusManager = LocalFocusManager.current
    Box(modifier = Modifier.boxWrapperModifier(paddingValues = paddingValues)) {
        Column(modifier = Modifier.innerColumnModifier()) {
            // Shown above the fields only when the route reports that the address is outside the
            // service area.
            OutOfServiceErrorMessage(
                isVisible = isAddressOutsideServiceArea,
                modifier = Modifier.padding(
                    bottom = 4.dp,
                ),
            )
            CustomOutLineTextField(
                text = formState.streetName,
                label = stringResource(R.string.update_address_street),
                onChange = componentsChangeListener::streetName,
                imeAction = ImeAction.Next,
                keyboardType = KeyboardType.Text,
                keyBoardActions = KeyboardActions(
                    onNext = { focusManager.moveFocus(FocusDirection.Down) },
                ),
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Uses a number keyboard, but the value stays a String in formState, and any checking
            // is left to the view model.
            CustomOutLineTextField(
                text = formState.houseNumber,
                label = stringResource(R.string.update_address_house_number),
                onChange = componentsChangeListener::houseNumber,
                imeAction = ImeAction.Next,
                keyboardType = KeyboardType.Number,
                keyBoardActions = KeyboardActions(
                    onNext = { focusManager.moveFocus(FocusDirection.Down) },
                ),
            )
            Spacer(modifier = Modifier.height(8.dp))
            CustomOutLineTextField(
                text = formState.addition,
                label = stringResource(R.string.update_address_house_number_suffix),
                onChange = componentsChangeListener::addition,
                imeAction = ImeAction.Next,
                keyboardType = KeyboardType.Text,
                keyBoardActions = KeyboardActions(
                    onNext = { focusManager.moveFocus(FocusDirection.Down) },
                ),
            )
            Spacer(modifier = Modifier.height(8.dp))
            // This is the last field, so it uses ImeAction.Done. isError is fixed to false, so the
            // validation state never marks this field. Capitalization is None, so the keyboard
            // does not change the case of what is typed.
            CustomOutLineTextField(
                text = formState.zipCode,
                label = stringResource(R.string.update_address_zipcode),
                onChange = componentsChangeListener::zipCode,
                imeAction = ImeAction.Done,
                keyboardType = KeyboardType.Text,
                keyBoardActions = KeyboardActions(
                    onNext = { focusManager.moveFocus(FocusDirection.Down) },
                ),
                isError = false,
                capitalization = KeyboardCapitalization.None,
            )
        }

        // Sits in the Box, outside the column, and is positioned through getHelpButtonModifier
        // with this BoxScope. It is disabled only for the InputsEmpty validation state; any other
        // state leaves it enabled.
        BottomButton(
            onClick = { onContinueButtonClick() },
            text = stringResource(id = R.string.appointment_time_picker_continue_button),
            loading = buttonLoading,
            modifier = getHelpButtonModifier(this),
            enabled = formInputValidation !is ChangeAddressErrorValidationUiState.InputsEmpty,
        )
    }
}
