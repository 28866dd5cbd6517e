/*
 * Renders the body of one location-picker tab, chosen by TabType, inside a BoxScope supplied by
 * the caller. For IN_STORE it reads the store view state. While loading, it shows a centred
 * spinner. Otherwise it shows a bold title and, when a store list exists, a StorePicker whose
 * selections are tracked in analytics and then passed to the store view model. For CHOOSE_LOCATION
 * it delegates to LormeNexContent with the current location state and handlers built from the
 * field view model, its analytics helper and the navigation callback. Any other tab type renders
 * nothing.
 */
package com.norbeto.presentation.ui.get_help.pick_location

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.norbeto.R
import com.norbeto.analytics.get_help.choose_field_address.LormeNexAnalyticsHelper
import com.norbeto.analytics.get_help.pick_swap_store.PickStoreAnalyticsHelper
import com.norbeto.presentation.components.lists.StorePicker
import com.norbeto.presentation.components.tabs.TabType
import com.norbeto.presentation.theme.Palette
import com.norbeto.presentation.theme.appTypography
import com.norbeto.presentation.ui.get_help.choose_field_address.LormeNexContent
import com.norbeto.presentation.ui.get_help.choose_field_address.LormeNexViewModel
import com.norbeto.presentation.ui.get_help.choose_field_address.LocationUiState
import com.norbeto.presentation.ui.get_help.pick_swap_store.MiveNiaViewModel
import com.norbeto.presentation.ui.get_help.pick_swap_store.MiveNiaViewState

/**
 * Bundles the view models, analytics helpers and State holders that both tabs need, so one
 * instance can draw either tab. It holds no mutable state of its own.
 */
internal class PickLocationTabContent(
    private val isHomeAddressOutsideServiceArea: Boolean,
    private val fieldLocationViewModel: LormeNexViewModel,
    private val storesUiState: State<MiveNiaViewState>,
    private val storeViewModel: MiveNiaViewModel,
    private val storeAnalyticsHelper: PickStoreAnalyticsHelper,
    private val locationUiState: State<LocationUiState>,
    private val fieldAnalyticsHelper: LormeNexAnalyticsHelper,
    private val onNavigateToChangeAddress: (fromHomeAddressNoServiceAreaWarning: Boolean) -> Unit
) {

    /**
     * An operator composable, so an instance is called like a function. The BoxScope is passed in
     * because align is only reachable inside a Box.
     */
    @Composable
    operator fun invoke(
        scope: BoxScope,
        type: TabType
    ) {
        // Bringing the BoxScope into scope is what lets the spinner's modifier call
        // align(Alignment.Center).
        with(scope) {
            when (type) {
                TabType.IN_STORE -> {
                    // Reading storesUiState.value during composition subscribes this tab to store
                    // state changes. When loading turns false, the spinner is replaced by the
                    // title and picker.
                    if (storesUiState.value.loading) {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .align(Alignment.Center)
                                .size(60.dp),
                            color = Palette.swapBlue
                        )
                    } else {
                        Column {
                            // A null businessUnitName is formatted as an empty string, so the
                            // title still renders with an empty placeholder.
                            Text(
                                text = stringResource(
                                    R.string.get_help_store_screen_title,
                                    storesUiState.value.businessUnitName ?: ""
                                ),
                                modifier = Modifier.padding(top = 16.dp),
                                style = appTypography.subtitle1.copy(fontWeight = FontWeight.Bold)
                            )
                            // The picker is only shown once a store list is available
                            storesUiState.value.storeList?.let { storeList ->
                                StorePicker(
                                    Modifier.padding(top = 12.dp),
                                    true,
                                    storeList,
                                    storesUiState.value.selectedStore,
                                    { store ->
                                        storeAnalyticsHelper.trackStoreSelected()
                                        // On every selection callback, analytics is tracked first
                                        // and the view model is notified second.
                                        storeViewModel.onStoreSelected(store)
                                    },
                                    showFieldAppointmentButton = storesUiState.value.selectedFieldLocation,
                                    onClickMap = storeViewModel::onFieldLocationSelected
                                )
                            }
                        }
                    }
                }
                // isAddressSelected() is queried on each recomposition. Both handlers are created
                // anew each time this branch recomposes, each wrapping the same view model.
                TabType.CHOOSE_LOCATION -> {
                    LormeNexContent(
                        locationUiState = locationUiState.value,
                        isHomeAddressOutsideServiceArea = isHomeAddressOutsideServiceArea,
                        isAddressSelected = fieldLocationViewModel.isAddressSelected(),
                        LormeNexClickHandler(
                            fieldAnalyticsHelper,
                            fieldLocationViewModel,
                            onNavigateToChangeAddress
                        ),
                        LormeNexCancelHandler(fieldLocationViewModel)
                    )
                }
                else -> {}
            }
        }
    }
}
