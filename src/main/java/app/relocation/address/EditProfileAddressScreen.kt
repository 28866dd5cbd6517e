/*
 * Edits the permanent address on a profile and confirms the move in a bottom sheet. The route
 * collects the view model's flows into Compose state and passes them to the form screen. Pressing
 * Save asks the view model to validate the fields, and only its success callback opens the sheet.
 * The sheet shows the formatted address with an availability message, and confirming it calls
 * submitRelocation, whose callback returns to the profile. A location-not-found dialog state is
 * shown over both the form and the sheet.
 */
package app.relocation.address

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.launch
import com.norbeto.R
import com.norbeto.R as dsR
import app.analytics6.TrackScreenViewEvent
import app.relocation.address.ObbeRaAddressViewModel
import app.support.Country
import app.ui.theme.Dimensions
import app.ui.theme.Typography
import app.ui.buttons.BottomButton
import app.dialog.ActionDialog
import app.dialog.SharedDialog
import presentation.forms.AddressFormActions
import presentation.forms.EditProfileForm
import presentation.forms.FormUiState
import presentation.forms.ErrorUiState
import ui.components.ModalBottomSheet
import ui.components.ScaffoldWithProgressBar
import com.norbeto.presentation.ui.get_help.common.getHelpButtonModifier as bottomAlignedModifier
import com.norbeto.presentation.ui.get_help.common.boxWrapperModifier as scaffoldPadding
import ui.textfield.customOutlineTextField as AppTextField
import talnevan.analytics.ObbeRaEditAddressDispatcher

/**
 * Wires the view model to the form and the sheet, and reports each back, continue and confirm tap
 * through the dispatcher before acting on it.
 */
@Composable
fun EditProfileAddressRoute(
    viewModel: ObbeRaAddressViewModel = hiltViewModel(),
    onNavigateBackHandler: () -> Unit,
    onNavigateBackToProfile: () -> Unit
) {

    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so these
    // values can lag while the screen is in the background.
    val myAddressState = viewModel.addressFlowValue.collectAsStateWithLifecycle()
    // This state holds the form's validation errors, including the list that
    // gates the Save button.
    val validationState = viewModel.validationFlow.collectAsStateWithLifecycle()
    val loadingState = viewModel.loadingFlow.collectAsStateWithLifecycle()
    // The current value picks which dialog, if any, SharedDialog shows.
    val dialogTypeState = viewModel.uiState.collectAsStateWithLifecycle()
    // This Boolean picks the sheet subtitle: available or unavailable.
    val sheetContentState = viewModel.availabilityFlow.collectAsStateWithLifecycle()

    val interaction = ObbeRaEditAddressDispatcher.create()

    // Sends a screen-view event with a fixed name.
    TrackScreenViewEvent("talnevan_change_address")

    SharedDialog(
        dialogState = dialogTypeState.value,
        navigationEvents = viewModel.events,
        cancelResId = dsR.string.global_cancel
    ) {
        // Only the location-not-found type gets an ActionDialog built in this block; the check
        // uses the lambda argument, and the listener below comes from the same state.
        if (it is ErrorStatusDialogType.LocationIsNotFound) {
            // The positive button reads as "address is correct", so the user can keep the address
            // the lookup failed to find; cancel, back press and tapping outside all dismiss the
            // dialog.
            ActionDialog.showDialog(
                title = stringResource(dsR.string.oops_something_went_wrong),
                message = stringResource(R.string.location_not_found),
                negativeText = stringResource(dsR.string.global_cancel),
                positiveText = stringResource(R.string.global_address_is_correct),
                cancelable = true,
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                shape = RoundedCornerShape(40.dp),
                onActionListener = (dialogTypeState.value as ErrorStatusDialogType.LocationIsNotFound).listener
            )
        }
    }

    // skipHalfExpanded means the sheet is either hidden or fully open, never half-open.
    ModalBottomSheet(
        skipHalfExpanded = true,
        sheetGesturesEnabled = true,
        sheetContent = { _, _ ->
            SheetContent(
                myAddressState.value.formattedAddress,
                sheetContentState.value,
                loadingState.value
            ) {
                interaction.onConfirmClicked()
                // Navigation to the profile happens only if the view model invokes this callback,
                // so a failed submission leaves the sheet on screen.
                viewModel.submitRelocation {
                    onNavigateBackToProfile()
                }
            }
        }
    ) { coroutine, sheetState ->
        ScaffoldWithProgressBar(
            toolbarPadding = 20.dp,
            loading = false,
            navigationIcon = 2,
            onNavigationClick = {
                interaction.onBack()
                onNavigateBackHandler()
            },
            toolbarStyle = 2,
            scrollable = false,
            contentPadding = 20.dp
        ) {
            // it is the padding that ScaffoldWithProgressBar supplies for its content.
            EditProfileAddressScreen(
                it,
                myAddressState.value,
                loadingState.value,
                validationState.value,
                viewModel.formActions
            ) {
                interaction.onContinue()
                // Once the address is checked, the confirmation sheet is opened
                viewModel.validateFields {
                    // sheetState.show() suspends while it animates, so it runs in the coroutine
                    // scope that the sheet provides.
                    coroutine.launch { sheetState.show() }
                }
            }
        }
    }


}

/**
 * Stateless form: it draws only the state it is given and sends edits through formActions and the
 * Save tap through onSaveClick.
 */
@Composable
private fun EditProfileAddressScreen(
    paddingValues: PaddingValues,
    myAddressState: FormUiState,
    loadingState: Boolean,
    validationState: ErrorUiState,
    formActions: AddressFormActions,
    onSaveClick: () -> Unit
) {
    // The Save button is a later child of this Box, so it is drawn on top of the column.
    Box(
        modifier = Modifier.scaffoldPadding(paddingValues)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Dimensions.itemSpacing)
        ) {
            // Only the inner column scrolls, so the title and fields can move while the button
            // does not.
            Column(
                Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
            ) {
                Text(
                    modifier = Modifier.padding(bottom = Dimensions.contentPadding),
                    text = stringResource(id = R.string.global_pernament_address_title),
                    style = Typography.mediumTypography.h6()
                )
                // EditProfileForm passes a focus manager to this lambda, and the city field uses
                // it for the keyboard's Next action.
                EditProfileForm(
                    myAddressState,
                    validationState,
                    formActions,
                    true
                ) { focusManager ->
                    AppTextField(
                        text = myAddressState.country?.let { Country.displayName(it) } ?: "",
                        label = stringResource(id = R.string.profile_country),
                        enabled = false
                    )
                    Spacer(modifier = Modifier.height(Dimensions.itemSpacing))
                    // Each keystroke goes to formActions.city, and the field shows cityError's
                    // flag and message from the latest validation.
                    AppTextField(
                        text = myAddressState.city,
                        label = stringResource(id = R.string.profile_city),
                        onValueChange = formActions::city,
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Next,
                        keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Next) }),
                        isError = validationState.cityError.isError,
                        supportingText = validationState.cityError.message,
                        maxLines = 1
                    )
                    Spacer(modifier = Modifier.height(Dimensions.itemSpacing))
                }

                // This fixed gap leaves room at the end of the scroll so the last field can scroll
                // above the overlaid button.
                Spacer(modifier = Modifier.height(116.dp))
            }
        }

        // Saving stays disabled while any field reports an error
        val hasErrors = validationState.fieldErrors.any { it }

        // For example, fieldErrors of false, true makes hasErrors true and disables Save; an empty
        // list enables it.
        BottomButton(
            modifier = bottomAlignedModifier(),
            isLoading = loadingState,
            onClick = onSaveClick,
            isEnabled = !hasErrors,
            text = stringResource(id = dsR.string.global_save),
        )


    }


}

/**
 * Shows the address to confirm, an availability message and a confirm button that uses the same
 * loading flag as Save.
 */
@Composable
private fun SheetContent(
    formattedAddress: String,
    isAvailable: Boolean,
    loadingState: Boolean,
    onConfirmClick: () -> Unit
) {

    Column(
        modifier = Modifier.padding(vertical = Dimensions.sheetVerticalPadding, horizontal = Dimensions.contentPadding)
    ) {

        Text(text = formattedAddress, style = Typography.mediumTypography.h5())

        // isAvailable true picks the available subtitle, false the unavailable one; the confirm
        // button appears in both cases.
        Text(
            modifier = Modifier
                .padding(vertical = Dimensions.itemSpacing),
            text = stringResource(
                id = if (isAvailable) R.string.house_moving_available_user_sheet_subtitle
                else R.string.house_moving_unavailable_user_sheet_subtitle
            ),
            style = Typography.mediumTypography.body1()
        )

        BottomButton(
            isLoading = loadingState,
            onClick = onConfirmClick,
            text = stringResource(id = R.string.house_moving_sheet_confirm),
        )

    }

}
