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

/**
 * Stateless form: every value comes from the caller, and edits are only reported through the
 * callbacks.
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
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(bottom = 10.dp)
    ) {
        Spacer(modifier = Modifier.height(15.dp))
        // Each Next action moves focus down one field, so field order here sets the keyboard's tab
        // order.
        AppTextField(
            value = userName,
            label = labelPersonalDetail,
            onValueChange = onNameChange,
            imeAction = ImeAction.Next,
            keyboardType = KeyboardType.Text,
            keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }))
        Spacer(modifier = Modifier.height(10.dp))
        AppTextField(
            value = streetName,
            label = labelHomeDetailStreetName,
            onValueChange = onStreetNameChange,
            imeAction = ImeAction.Next,
            keyboardType = KeyboardType.Text,
            keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }))
        Spacer(modifier = Modifier.height(10.dp))
        AppTextField(
            value = houseNumber,
            label = labelHomeDetailMainNumber,
            onValueChange = onHouseNumberChange,
            imeAction = ImeAction.Next,
            keyboardType = KeyboardType.Number,
            keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }))
        Spacer(modifier = Modifier.height(10.dp))
        AppTextField(
            value = addition,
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
        // Last field: Done clears focus instead of moving on. Letters are capitalised, and the
        // field shows an error whenever the home is outside the service area.
        AppTextField(
            value = postalCode,
            label = labelHomeDetailPostalCode,
            onValueChange = onPostalCodeChange,
            imeAction = ImeAction.Done,
            keyboardType = KeyboardType.Text,
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
            capitalization = KeyboardCapitalization.Characters,
            isError = isHomeOutsideServiceArea,
            errorMessage = postalCodeErrorMessage
        )
    }
}

/**
 * The title and button text are fixed; only the body varies, taken from a string resource.
 */
@Composable
fun ErrorDialog(
    @StringRes message: Int,
    onDismiss: () -> Unit = {}
) {
    ErrorDialogHolder.show(
        onDismissRequest = onDismiss,
        title = stringResource(id = R.string.dialog_error_change_address_title),
        body = stringResource(id = message),
        onPrimaryClicked = onDismiss,
        primaryButtonText = stringResource(id = R.string.btn_ok),
        true,
        true,
        true,
        RoundedCornerShape(40.dp)
    )
}

@Composable
internal fun NorsaLiaChangeAddressScreen(
    viewModel: NorsaLiaChangeAddressViewModel = hiltViewModel(),
    onBackButton: () -> Unit,
    onNavigateToOrderSummary: () -> Unit,
) {
    // Calls into the view model each time the lifecycle resumes, not only on first composition.
    LifecycleEffect(
        onResume = { viewModel.onLifecycleResume() }
    )
    val uiState: NorsaLiaChangeAddressViewModelState by viewModel.uiState.collectAsStateWithLifecycle()

    // Keyed on the flag, so the effect reruns only when it changes. The flag is reset after
    // navigating. Without the reset, a flag still true when this screen re-enters composition
    // would navigate to the summary again.
    LaunchedEffect(uiState.isNavigateToSummaryScreen) {
        if (uiState.isNavigateToSummaryScreen) {
            onNavigateToOrderSummary()
            viewModel.markNavigateToSummary()
        }
    }

    AppTheme(
        isInternetErrorModalVisible = false,
    ) {
        ScaffoldWithTopAppBar(
            isLoading = false,
            horizontalPadding = 20.dp,
            verticalPadding = 20.dp,
            title = R.string.change_address_screen_title,
            showCloseButton = false,
            showBackButton = true,
            showTopBar = true,
            onBack = {
                viewModel.trackCancel()
                onBackButton()
            }
        ) {
            // The dialog stays composed for as long as errorMessage is non-null. Dismissing it
            // goes to onErrorDialogCancel.
            uiState.errorMessage?.let { errorMessage ->
                ErrorDialog(
                    message = errorMessage,
                    onDismiss = viewModel::onErrorDialogCancel
                )
            }
            Column(
                Modifier.screenPadding()
            ) {
                DeliveryAddressForm(
                    modifier = Modifier.weight(1f),
                    userName = uiState.name,
                    streetName = uiState.streetName,
                    houseNumber = uiState.houseNumber,
                    addition = uiState.addition,
                    postalCode = uiState.postalCode,
                    isHomeOutsideServiceArea = uiState.isHomeOutsideServiceArea,
                    postalCodeErrorMessage = uiState.postalCodeErrorMessage,
                    onNameChange = viewModel::updateName,
                    onStreetNameChange = viewModel::updateStreetName,
                    onHouseNumberChange = viewModel::updateHouseNumber,
                    onAdditionChange = viewModel::updateAddition,
                    onPostalCodeChange = viewModel::updatePostalCode
                )
                BottomBarButtons(
                    text = R.string.btn_confirm,
                    onClick = viewModel::onContinueClicked,
                    enabled = viewModel.isAddressComplete()
                )
            }
        }
    }
}
