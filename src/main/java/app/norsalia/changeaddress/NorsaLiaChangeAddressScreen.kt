/*
 * Renders an address-editing screen and connects it to a view model supplied through Hilt. The
 * screen collects the view model's state while its lifecycle is active and passes each field value
 * down into a stateless form. Every edit goes back through the view model's setters, so the fields
 * show only what the state emits. An error in state appears as a dismissable dialog, and the
 * confirm button calls submitAddress. A navigateToSummaryScreen flag in state triggers navigation
 * once and is then reset through markNavigateToSummary.
 */
package app.norsalia.changeaddress

import com.norbeto.R
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.config.DisposableLifecycleEffect
import app.dialog.CustomDialog
import app.ui.buttons.BottomBarButtons
import app.ui.theme.AppTheme
import com.norbeto.presentation.ui.get_help.common.innerColumnModifier as screenPadding
import ui.components.ScaffoldWithTopAppBar
import ui.textfield.customOutlineTextField as AppTextField

/**
 * Keeps no text of its own: each field shows only the value the caller passes back after an
 * onChange callback, so a caller that ignores a callback leaves that field frozen. Next on each
 * keyboard moves focus down to the following field, and Done on the postal code clears focus.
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
    isHomeOutsideServiceArea: Boolean,
    postalCodeErrorMessage: Int? = null,
    maxAdditionLength: Int = 6,
    onNameChange: (String) -> Unit,
    onStreetNameChange: (String) -> Unit,
    onHouseNumberChange: (String) -> Unit,
    onAdditionChange: (String) -> Unit,
    onPostalCodeChange: (String) -> Unit
) {
    val labelPersonalDetail = stringResource(R.string.full_name_label)
    val labelHomeDetailStreetName = stringResource(R.string.delivery_address_street_name)
    val labelHomeDetailMainNumber = stringResource(R.string.delivery_address_house_number)
    val labelHomeDetailAddition = stringResource(R.string.home_detail_label_addition)
    val labelHomeDetailPostalCode = stringResource(R.string.delivery_address_postal_code)
    // The column scrolls so that all five fields stay reachable when they do not fit the height
    // the caller gives through modifier.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(bottom = 10.dp)
    ) {
        Spacer(modifier = Modifier.height(15.dp))
        AppTextField(
            text = userName,
            label = labelPersonalDetail,
            onValueChange = onNameChange,
            imeAction = ImeAction.Next,
            keyboardType = KeyboardType.Text,
            keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }))
        Spacer(modifier = Modifier.height(10.dp))
        AppTextField(
            text = streetName,
            label = labelHomeDetailStreetName,
            onValueChange = onStreetNameChange,
            imeAction = ImeAction.Next,
            keyboardType = KeyboardType.Text,
            keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }))
        Spacer(modifier = Modifier.height(10.dp))
        AppTextField(
            text = houseNumber,
            label = labelHomeDetailMainNumber,
            onValueChange = onHouseNumberChange,
            imeAction = ImeAction.Next,
            keyboardType = KeyboardType.Number,
            keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }))
        Spacer(modifier = Modifier.height(10.dp))
        AppTextField(
            text = addition,
            label = labelHomeDetailAddition,
            onValueChange = { newAddition ->
                if (newAddition.length <= maxAdditionLength) {
                    onAdditionChange(newAddition)
                }
            },
            imeAction = ImeAction.Next,
            keyboardType = KeyboardType.Text,
            keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }))
        Spacer(modifier = Modifier.height(10.dp))
        // This is the only field whose error outline and supporting text come from the caller.
        // Characters capitalization asks the keyboard for upper case but does not alter text that
        // is pasted or typed in lower case.
        AppTextField(
            text = postalCode,
            label = labelHomeDetailPostalCode,
            onValueChange = onPostalCodeChange,
            imeAction = ImeAction.Done,
            keyboardType = KeyboardType.Text,
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
            capitalization = KeyboardCapitalization.Characters,
            isError = isHomeOutsideServiceArea,
            supportingText = postalCodeErrorMessage
        )
    }
}

/**
 * Both the OK button and dismissal call the same onDismiss, so the caller handles one callback
 * however the dialog is closed. message must be a string resource id, shown under a fixed
 * change-address error title.
 */
@Composable
fun ErrorDialog(
    @StringRes message: Int,
    onDismiss: () -> Unit = {}
) {
    CustomDialog.Default(
        onDismiss = onDismiss,
        title = stringResource(id = R.string.dialog_error_change_address_title),
        description = stringResource(id = message),
        onPositive = onDismiss,
        positiveText = stringResource(id = R.string.btn_ok),
        showCloseIcon = true,
        showPositiveButton = true,
        isCancelable = true,
        cornerShape = RoundedCornerShape(40.dp)
    )
}

@Composable
internal fun NorsaLiaChangeAddressScreen(
    viewModel: NorsaLiaChangeAddressViewModel = hiltViewModel(),
    onBackButton: () -> Unit,
    onNavigateToOrderSummary: () -> Unit,
) {
    // onLifecycleResume runs on every resume, including a return from another screen, not only on
    // first composition.
    DisposableLifecycleEffect(
        onResume = { viewModel.onLifecycleResume() }
    )
    val uiState: NorsaLiaChangeAddressViewModelState by viewModel.getUiState().collectAsStateWithLifecycle()

    // The effect restarts whenever the flag changes. Resetting it after navigating is required: if
    // it stayed true, this screen would navigate again as soon as it re-entered composition.
    LaunchedEffect(uiState.navigateToSummaryScreen) {
        if (uiState.navigateToSummaryScreen) {
            onNavigateToOrderSummary()
            viewModel.markNavigateToSummary()
        }
    }

    AppTheme {
        // trackBack is recorded before onBackButton, so the event is logged before the screen is
        // left.
        ScaffoldWithTopAppBar(
            titleResId = R.string.change_address_screen_title,
            onNavigateBack = {
                viewModel.trackBack()
                onBackButton()
            }
        ) {
            // The dialog stays visible while errorMessage is non-null, and clearErrors on dismiss
            // is what removes it.
            uiState.errorMessage?.let { errorMessage ->
                ErrorDialog(
                    message = errorMessage,
                    onDismiss = viewModel::clearErrors
                )
            }
            Column(
                Modifier.screenPadding()
            ) {
                // weight(1f) gives the form the space left above the buttons. The postal code
                // shows as an error when either flag is set. For example, isHomeOutsideServiceArea
                // false with isFormError true still outlines it.
                DeliveryAddressForm(
                    modifier = Modifier.weight(1f),
                    userName = uiState.name,
                    streetName = uiState.streetName,
                    houseNumber = uiState.houseNumber,
                    addition = uiState.addition,
                    postalCode = uiState.postalCode,
                    isHomeOutsideServiceArea = uiState.isHomeOutsideServiceArea || uiState.isFormError,
                    postalCodeErrorMessage = uiState.postalCodeErrorMessage,
                    onNameChange = { viewModel.setName(it) },
                    onStreetNameChange = { viewModel.setStreetName(it) },
                    onHouseNumberChange = { viewModel.setHouseNumber(it) },
                    onAdditionChange = { viewModel.setAddition(it) },
                    onPostalCodeChange = { viewModel.setPostalCode(it) }
                )
                // isAddressComplete is read from the view model during composition rather than
                // from uiState. It is therefore re-evaluated only when this content recomposes,
                // which a uiState change causes.
                BottomBarButtons(
                    topButtonText = R.string.btn_confirm,
                    onTopButtonClick = viewModel::submitAddress,
                    topButtonEnabled = viewModel.isAddressComplete()
                )
            }
        }
    }
}
