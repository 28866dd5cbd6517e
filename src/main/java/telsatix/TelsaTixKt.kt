/*
 * Builds the address-change step as Compose UI, where a route feeds the view model's form,
 * validation and UI state flows into a form screen that sits inside a modal bottom sheet
 * container. Pressing Next logs an analytics event and asks the view model to continue, handing it
 * a callback that opens the sheet. The sheet shows the current location, and its button logs a
 * submit event and passes both the navigation lambda and a sheet-hiding callback to the view
 * model. A warning popup lies over the content while the UI state reports a visible error.
 */
package telsatix

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norbeto.R
import kotlinx.coroutines.launch
import popup.PopupMessage
import popup.PopupVariant
import presentation.forms.AccountInterface
import presentation.forms.EditProfileForm
import presentation.forms.FormUiState
import app.analytics6.AnalyticsHelper
import app.analytics6.TrackScreenViewEvent
import app.analytics6.defaultRepositoryProvider
import app.ui.buttons.BottomButton
import app.ui.theme.Dimensions
import app.ui.theme.Typography
import lormeNex.outOfServiceErrorMessage
import lormeNex.tooCloseToStoreErrorMessage
import ui.components.ModalBottomSheetContainer
import ui.components.scaffoldWithTopAppBar
import com.norbeto.presentation.ui.get_help.common.getHelpButtonModifier as bottomButtonModifier
import com.norbeto.presentation.ui.get_help.common.innerColumnModifier as screenContent
import com.norbeto.presentation.ui.get_help.common.boxWrapperModifier as screenPadding

/**
 * Entry point for the step. It holds no UI state of its own: what is enabled, shown or flagged as
 * an error all comes from the view model, and navigation happens only through the two lambdas
 * passed in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TelsaTixRoute(
    viewModel: PlanningLocationViewModel = hiltViewModel(),
    screenTagName: String,
    onNavigateBackHandler: () -> Unit,
    onNavigateToPickTimeOnField: () -> Unit,
) {
    // One remembered helper per screen tag records the close, next and submit events fired below.
    val analyticsHelper = AnalyticsHelper(screenTagName).rememberEvents(defaultRepositoryProvider.current)
    // All three flows are collected with lifecycle awareness, so every state change recomposes
    // both the sheet and the screen.
    val formState = viewModel.getFormState().collectAsStateWithLifecycle()
    val validationState = viewModel.getValidationState().collectAsStateWithLifecycle()
    val pickTimeState = viewModel.getUiState().collectAsStateWithLifecycle()
    TrackScreenViewEvent(screenTagName)

    // Both content lambdas get the same coroutine scope and sheet state, so the sheet is opened
    // and closed on the container's own scope.
    ModalBottomSheetContainer(
        cancelable = true,
        showHandle = true,
        bottomSheetContent = { coroutine, sheetState ->
            SheetContent(
                address = pickTimeState.value.location?.toFormattedAddress() ?: "",
                isNextButtonEnabled = pickTimeState.value.isEnabled,
                onClick = {
                    analyticsHelper.submit()
                    viewModel.onPickTimeOnFieldClicked(
                        onNavigateToPickTimeOnField = onNavigateToPickTimeOnField,
                        handleCloseBottomSheet = { coroutine.launch { sheetState.hide() } },
                    )
                },
            )
        },
        content = { coroutine, sheetState ->
            scaffoldWithTopAppBar(
                showLoading = false,
                startPadding = 20.dp,
                endPadding = 20.dp,
                title = R.string.my_field_address_change,
                scrollable = false,
                onNavigateBack = {
                    analyticsHelper.close()
                    onNavigateBackHandler.invoke()
                },
                content = {
                    TelsaTixScreen(
                        paddingValues = it,
                        loading = pickTimeState.value.isNotInServiceArea,
                        error = pickTimeState.value.isCloseToServiceDepot,
                        formState = formState.value,
                        sheetState = validationState.value,
                        isNextButtonEnabled = pickTimeState.value.isEnabled,
                        viewModel = viewModel.getTextListener(),
                        onNext = {
                            analyticsHelper.next()
                            viewModel.onNextClicked(
                                cb = {
                                    coroutine.launch { sheetState.show() }
                                },
                            )
                        },
                    )
                },
            )

            PopupMessage(
                textResId = pickTimeState.value.error.messageRes ?: com.norbeto.R.string.failure,
                visible = pickTimeState.value.error.visible,
                dismissAction = viewModel::clearError,
                duration = 5000,
                popupVariant = PopupVariant.WARNING,
                icon = R.drawable.ic_popup_warning,
            )
        },
    )
}

/**
 * Stateless layout that only forwards its flags and callbacks. The route fills loading from
 * isNotInServiceArea and error from isCloseToServiceDepot, so each flag drives one of the two
 * warning messages.
 */
@Composable
private fun TelsaTixScreen(
    paddingValues: PaddingValues,
    loading: Boolean,
    error: Boolean,
    formState: FormUiState,
    sheetState: ChangeSheetState,
    isNextButtonEnabled: Boolean,
    viewModel: AccountInterface,
    onNext: () -> Unit,
) {
    // The Box lets the bottom button be drawn in the same box as the scrolling column, not inside
    // it.
    Box(modifier = Modifier.screenPadding(paddingValues)) {
        Column(modifier = Modifier.screenContent()) {
            // Appears only while the location is outside the service area.
            outOfServiceErrorMessage(
                useOfService = loading,
                modifier = Modifier.padding(bottom = Dimensions.sectionSpacing),
            )
            // Appears only while the location is too close to the depot.
            tooCloseToStoreErrorMessage(
                location = error,
                modifier = Modifier.padding(bottom = Dimensions.sectionSpacing),
            )
            // Text edits go through the AccountInterface listener rather than callbacks in this
            // file.
            EditProfileForm(formState = formState, viewModel = viewModel)
        }
        // isLoading is the inverse of isEnabled, so a disabled Next button shows its loading state
        // instead of looking inert.
        BottomButton(
            modifier = bottomButtonModifier(),
            onClick = onNext,
            isEnabled = isNextButtonEnabled,
            text = stringResource(R.string.start_planning),
            isLoading = !isNextButtonEnabled,
        )
    }
}

/**
 * Sheet body with a title, the formatted address and a continue button. The button uses the same
 * enabled flag as the screen's Next button but never shows a loading state.
 */
@Composable
private fun SheetContent(
    address: String,
    isNextButtonEnabled: Boolean,
    onClick: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 32.dp)) {
            Text(
                text = stringResource(R.string.pick_time_add_known_or_new_address_success_sheet_title),
                style = Typography.compactTypography.h6,
                modifier = Modifier.padding(top = Dimensions.size26),
            )
            // Capitalises only the first character, so "main street 5" becomes "Main street 5".
            // When the location is null the address is empty and stays empty.
            Text(
                text = address.replaceFirstChar { it.uppercase() },
                style = Typography.compactTypography.body1,
                modifier = Modifier.padding(bottom = 24.dp),
            )
            BottomButton(
                onClick = onClick,
                isEnabled = isNextButtonEnabled,
                text = stringResource(com.norbeto.R.string.continue_text),
            )
        }
    }
}
