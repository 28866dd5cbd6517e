/*
 * Renders one step of a store-picking flow, with a progress scaffold, a dialog, a store list and a
 * continue button. The route collects two state flows and a one-off effect flow from the view
 * model and hands plain state and callbacks to a stateless content composable. User actions go to
 * the view model, and most of them first fire an analytics callback. Continue passes both
 * navigation callbacks to the view model, which chooses which one to call.
 */
package mivenia

import analytics2.NavigationCallbacks
import analytics2.PickStoreAnalyticsDispatcher
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.buttons.BottomButton
import com.norbeto.R
import com.norbeto.data.api.responses.locations.Store
import app.dialog.SharedDialog
import app.navigation2.ScreenEffect
import app.config.openDirections
import kotlinx.coroutines.flow.collectLatest
import app.components.lists.StorePicker
import com.norbeto.presentation.ui.get_help.common.getHelpButtonModifier as bottomButtonModifier
import com.norbeto.presentation.ui.get_help.common.innerColumnModifier as contentAboveBottomButton
import com.norbeto.presentation.ui.get_help.common.boxWrapperModifier as scaffoldContent
import ui.components.ScaffoldWithProgressBar
import app.ui.theme.Colors
import app.ui.theme.Dimensions
import app.ui.theme.Typography
import app.analytics6.defaultRepositoryProvider as LocalAnalyticsRepository
import app.analytics6.TrackScreenViewEvent

/**
 * The view model defaults to a Hilt-provided instance. isFinalStep only changes the title, and
 * allowFieldAppointment can only hide the field option, never force it on.
 */
@Composable
fun MiveNiaRoute(
    viewModel: MiveNiaViewModel = hiltViewModel(),
    onNavigateBackHandler: () -> Unit,
    onNavigateToPickTimeOnStore: () -> Unit,
    onCompleted: () -> Unit = {},
    screenTagName: String,
    allowFieldAppointment: Boolean = true,
    isFinalStep: Boolean = false
) {
    // Built from the screen tag and the analytics repository from the composition local. It is
    // created again on each recomposition because it is not remembered.
    val analytics = PickStoreAnalyticsDispatcher(screenTagName).createInteractionInstance(LocalAnalyticsRepository.current)
    // viewState drives the content, while uiState only feeds the dialog below, so each recomposes
    // what reads it.
    val state by viewModel.viewState.collectAsStateWithLifecycle()
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    TrackScreenViewEvent(screenTagName)
    
    val context = LocalContext.current
    // The Unit key starts this collector once while the route stays in composition. collectLatest
    // cancels a handler still running when a new effect arrives. Only map-direction effects are
    // acted on, and the rest are dropped.
    LaunchedEffect(Unit) {
        viewModel.eventFlow.collectLatest {
            when (it) {
                is ScreenEffect.ToOpenGoogleMapsApp -> context.openDirections(it.lat, it.lon)
                else -> {}
            }
        }
    }

    SharedDialog(
        dialogState = uiState,
        navigationEvents = viewModel.events,
        positiveResId = R.string.alert_ok
    )

    // The scaffold's own progress is off, since loading is shown inside the content. The step
    // numbers are read from the view model on every recomposition.
    ScaffoldWithProgressBar(
        horizontalPadding = 20.dp,
        showProgress = false,
        onBack = {
            analytics.onBack()
            onNavigateBackHandler.invoke()
        },
        currentStep = viewModel.getCurrentStep(),
        totalSteps = viewModel.getTotalSteps(),
        // title string resource depends on whether this is the last step
        title = if (isFinalStep) R.string.cancel_subscription_store_picker_header else R.string.get_help_choose_location_title,
        showBackButton = true,
        topPadding = 20.dp,
    ) {
        // it is the padding the scaffold supplies, passed on so the content clears the top bar.
        MiveNiaContent(
            paddingValues = it,
            state = state,
            onStoreSelected = viewModel::setSelectedStore,
            onContinue = {
                viewModel.onContinue(onNavigateToPickTimeOnStore, onCompleted)
            },
            onFieldAppointment = viewModel::setShowFieldAppointment,
            navigation = analytics,
            allowFieldAppointment = allowFieldAppointment,
            onViewOnMap = viewModel::updateLocation
        )
    }
}

/**
 * A stateless composable: every change goes out through callbacks, and the result comes back only
 * as a new state.
 */
@Composable
private fun MiveNiaContent(
    paddingValues: PaddingValues,
    state: MiveNiaViewState,
    onStoreSelected: (Store?) -> Unit,
    onContinue: () -> Unit,
    onFieldAppointment: (Boolean) -> Unit,
    navigation: NavigationCallbacks,
    allowFieldAppointment: Boolean,
    onViewOnMap: (lat: Double?, lon: Double?) -> Unit
) {
    Box(
        modifier = Modifier.scaffoldContent(paddingValues)
    ) {
        Column(
            modifier = Modifier.contentAboveBottomButton()
        ) {
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                // While loading is true, only the spinner shows, with no subtitle or picker. The
                // bottom button is still drawn.
                if (state.loading) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(60.dp),
                        color = Colors.color05
                    )
                } else {
                    Column {
                        // A null business unit name fills the format argument with empty text
                        // instead of the word null.
                        Text(
                            text = stringResource(R.string.pick_swap_store_subtitle_default, state.businessUnitName.orEmpty()),
                            style = Typography.mediumTypography.body1.copy(fontWeight = FontWeight.Bold)
                        )

                        // A null list shows only the subtitle. The field option needs both the
                        // route flag and state.showFieldAppointment. Analytics fires onConfirm
                        // only for a non-null store and onCancel only when the field option is
                        // turned on, but the view model callback runs in every case.
                        state.storeList?.let { stores ->

                            StorePicker(
                                modifier = Modifier.padding(top = Dimensions.size12),
                                stores = stores,
                                selectedStore = state.selectedStore,
                                onStoreSelected = {
                                    if (it != null)
                                        navigation.onConfirm()
                                    onStoreSelected(it)
                                },
                                allowFieldAppointment = allowFieldAppointment && state.showFieldAppointment,
                                showFieldAppointment = state.selectedFieldLocation,
                                onFieldAppointment = {
                                    if (it)
                                        navigation.onCancel()
                                    onFieldAppointment(it)
                                },
                                onViewOnMap = onViewOnMap
                            )
                        }
                    }
                }
            }
        }
        // Example: with no store and selectedFieldLocation true, the button is enabled. With
        // neither set, it is disabled.
        val isEnabled = state.selectedStore != null || state.selectedFieldLocation
        // A click reports onDismiss before continuing. The button spinner follows
        // chooseAddressLoading, which is separate from the list's loading flag.
        BottomButton(
            modifier = bottomButtonModifier(),
            onClick = {
                navigation.onDismiss()
                onContinue()
            },
            isEnabled = isEnabled,
            isLoading = state.chooseAddressLoading,
            text = stringResource(R.string.button_continue)
        )
    }
}
