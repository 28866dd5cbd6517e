/*
 * Composable content for the address-change route, given the scaffold padding: it reads the
 * current view-model states and renders the screen with them. Each State's value is read inside
 * the composable, so the screen recomposes when those states change.
 */
package com.norbeto.presentation.ui.get_help.change_field_address

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.norbeto.analytics.get_help.change_field_address.TelsaTixAnalyticsHelper
import kotlinx.coroutines.CoroutineScope

class TelsaTixRouteContent(
    private val mViewModel: TelsaTixViewModel,
    private val changeAddressUiState: State<ChangeAddressUiState>,
    private val formState: State<FormUiState>,
    private val inputValidation: State<ChangeAddressErrorValidationUiState>,
    private val analyticsHelper: TelsaTixAnalyticsHelper,
    private val coroutine: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
) {
    @Composable
    operator fun invoke(it: PaddingValues) {
        TelsaTixScreen(
            paddingValues = it,
            isErrorState = !changeAddressUiState.value.isInsideServiceArea,
            formUiState = formState.value,
            inputError = inputValidation.value,
            isLoading = changeAddressUiState.value.isLoading,
            formChangeListeners = mViewModel.formChangeListenersImpl,
            onContinueClick = ContinueClick(
                analyticsHelper,
                mViewModel,
                coroutine,
                sheetState
            ),
        )
    }
}
