/*
 * Builds the Compose screen for changing a delivery address, plus a reusable address form and
 * error dialog. The screen collects the view model's state in a lifecycle-aware way, navigates to
 * the order summary when the state's navigation flag becomes true, and renders a themed Scaffold
 * with a top bar and content. DeliveryAddressForm holds no state of its own: every value comes in
 * from the caller and every edit goes back out through a callback. Pressing Next on the keyboard
 * moves focus down through the fields, and Done on the last field clears focus.
 */
package com.norbeto.presentation.ui.lost_key.change_address

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norbeto.R
import com.norbeto.presentation.components.dialog.CustomDialog
import com.norbeto.presentation.components.textFields.CustomOutLineTextField
import com.norbeto.presentation.theme.AppTheme
import app.config.DisposableLifecycleEffect

@Composable
fun NorsaLiaChangeAddressScreen(
    viewModel: NorsaLiaChangeAddressViewModel,
    onBackButton: () -> Unit,
    onNavigateToOrderSummary: () -> Unit,
    onResume: () -> Unit,
) {
    // The caller's onResume is handed to DisposableLifecycleEffect here, before the state is
    // collected.
    DisposableLifecycleEffect(onResume = onResume)
    // By default, collectAsStateWithLifecycle gathers the flow only while the lifecycle is at
    // least STARTED. Reading .value in composition makes the screen recompose on each new state.
    val viewState = viewModel.state.collectAsStateWithLifecycle()

    // The effect is keyed on the flag, so it restarts only when the flag changes, not on every
    // recomposition. The check inside is needed because the effect also runs on first composition
    // with false. For example, false to true navigates once, and true back to false restarts the
    // effect without navigating.
    LaunchedEffect(key1 = viewState.value.navigateToSummaryScreen) {
        if (viewState.value.navigateToSummaryScreen) {
            onNavigateToOrderSummary()
        }
    }
    AppTheme {
        Scaffold(
            topBar = {
                NorsaLiaChangeAddressTopBar(
                    onBackButton = {
                        onBackButton()
                    },
                )
            },
        ) {
            // The State holder itself is passed rather than its value, so reads of the state
            // happen inside the content.
            NorsaLiaChangeAddressContent(viewState, viewModel)
        }
    }
}

/**
 * Because the form is stateless, a field only changes if the caller stores the value its callback
 * receives. focusManager defaults to the current composition's manager and can be replaced, for
 * example in tests.
 */
@Composable
fun DeliveryAddressForm(
    modifier: Modifier = Modifier,
    focusManager: FocusManager = LocalFocusManager.current,
    userName: String,
    streetName: String,
    houseNumber: String,
    addition: String,
    postalCode: String,
    isButtonEnabled: Boolean,
    postalCodeErrorMessage: Int? = null,
    additionMaxChar: Int = 6,
    onNameChange: (String) -> Unit,
    onStreetNameChange: (String) -> Unit,
    onHouseNumberChange: (String) -> Unit,
    onAdditionChange: (String) -> Unit,
    onPostalCodeChange: (String) -> Unit,
) {
    // verticalScroll makes the column scrollable when the fields are taller than the space
    // available. The bottom padding is applied after scrolling, so it sits inside the scrolled
    // content.
    Column(
        modifier
            .verticalScroll(rememberScrollState())
            .padding(bottom = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(15.dp))
        // Next sends focus down to the following field, so the user can move through all five
        // fields from the keyboard.
        CustomOutLineTextField(
            text = userName,
            onChange = { onNameChange(it) },
            label = stringResource(R.string.recipient_name_label),
            imeAction = ImeAction.Next,
            keyboardType = KeyboardType.Text,
            keyBoardActions = KeyboardActions(
                onNext = { focusManager.moveFocus(FocusDirection.Down) },
            ),
        )
        Spacer(modifier = Modifier.height(10.dp))
        CustomOutLineTextField(
            text = streetName,
            onChange = { onStreetNameChange(it) },
            label = stringResource(R.string.update_address_street),
            imeAction = ImeAction.Next,
            keyboardType = KeyboardType.Text,
            keyBoardActions = KeyboardActions(
                onNext = { focusManager.moveFocus(FocusDirection.Down) },
            ),
        )
        Spacer(modifier = Modifier.height(10.dp))
        // KeyboardType.Number only chooses which keyboard is shown; it does not filter the
        // characters that reach onHouseNumberChange.
        CustomOutLineTextField(
            text = houseNumber,
            onChange = { onHouseNumberChange(it) },
            label = stringResource(R.string.update_address_house_number),
            imeAction = ImeAction.Next,
            keyboardType = KeyboardType.Number,
            keyBoardActions = KeyboardActions(
                onNext = { focusManager.moveFocus(FocusDirection.Down) },
            ),
        )
        Spacer(modifier = Modifier.height(10.dp))
        CustomOutLineTextField(
            text = addition,
            // Input longer than additionMaxChar is ignored
            onChange = remember(additionMaxChar, onAdditionChange) {
                { it: String ->
                    if (it.length <= additionMaxChar) {
                        onAdditionChange(it)
                    }
                }
            },
            label = stringResource(R.string.update_address_house_number_suffix),
            imeAction = ImeAction.Next,
            keyboardType = KeyboardType.Text,
            keyBoardActions = KeyboardActions(
                onNext = { focusManager.moveFocus(FocusDirection.Down) },
            ),
        )
        Spacer(modifier = Modifier.height(10.dp))
        // This is the last field, so Done clears focus instead of moving on. The field shows an
        // error while isButtonEnabled is true. A non-null postalCodeErrorMessage is a string
        // resource id shown under it.
        CustomOutLineTextField(
            text = postalCode,
            onChange = { onPostalCodeChange(it) },
            label = stringResource(R.string.update_address_zipcode),
            imeAction = ImeAction.Done,
            keyboardType = KeyboardType.Text,
            keyBoardActions = KeyboardActions(
                onDone = { focusManager.clearFocus() },
            ),
            capitalization = KeyboardCapitalization.Characters,
            isError = isButtonEnabled,
            errorMessage = postalCodeErrorMessage,
        )
    }
}

@Composable
fun ErrorDialog(errorMessage: Int, onCancel: () -> Unit = {}) {
    // Arguments are passed by position, and onCancel appears in two of those positions. The
    // default onCancel is empty, so the dialog then calls nothing on either of them. errorMessage
    // must be a valid string resource id, because it is resolved through stringResource.
    CustomDialog.Default.invoke(
        onCancel,
        stringResource(R.string.general_error),
        stringResource(errorMessage),
        onCancel,
        stringResource(R.string.alert_cancel),
        true,
        true,
        true,
        RoundedCornerShape(40.dp),
    )
}

@Preview
@Composable
fun PreviewErrorDialog() {
    // Renders the dialog with the address-not-found message.
    ErrorDialog(R.string.manual_address_entry_address_not_found_message)
}

@Preview
@Composable
fun PreviewEmptyForm() {
    // All callbacks are no-ops, so typing in an interactive preview leaves every field unchanged.
    DeliveryAddressForm(
        onNameChange = {},
        onStreetNameChange = {},
        onHouseNumberChange = {},
        onAdditionChange = {},
        onPostalCodeChange = {},
        userName = "",
        streetName = "",
        houseNumber = "",
        addition = "",
        postalCode = "",
        isButtonEnabled = false,
    )
}

@Preview
@Composable
fun PreviewFilledForm() {
    // Every field is filled, and isButtonEnabled is false, so the postal code field is drawn
    // without an error.
    DeliveryAddressForm(
        onNameChange = {},
        onStreetNameChange = {},
        onHouseNumberChange = {},
        onAdditionChange = {},
        onPostalCodeChange = {},
        userName = "John Apple Seed",
        streetName = "Street name",
        houseNumber = "House number",
        addition = "Addition",
        postalCode = "Postal code",
        isButtonEnabled = false,
    )
}

@Preview
@Composable
fun PreviewFilledFormWithError() {
    // isButtonEnabled is true and a message id is supplied, so the postal code field shows its
    // error state with the invalid-zipcode text under it.
    DeliveryAddressForm(
        onNameChange = {},
        onStreetNameChange = {},
        onHouseNumberChange = {},
        onAdditionChange = {},
        onPostalCodeChange = {},
        userName = "John Apple Seed",
        streetName = "Street name",
        houseNumber = "House number",
        addition = "Addition",
        postalCode = "Postal code",
        isButtonEnabled = true,
        postalCodeErrorMessage = R.string.update_address_invalid_zipcode,
    )
}
