/*
 * Renders the start screen by branching on the current StartUiState held in a Compose State.
 * Loading shows a centered spinner, Success shows the screen content, and Error shows a
 * full-screen error with a retry action. The view model, coroutine scope and bottom sheet state
 * are only passed through to the click handlers built for the success and error branches.
 */
package com.norbeto.presentation.ui.missing_bike.start

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norbeto.R
import com.norbeto.presentation.components.error.ErrorFullScreen
import com.norbeto.presentation.ui.missing_bike.start.DorleNoStartViewModel.StartUiState.Error
import com.norbeto.presentation.ui.missing_bike.start.DorleNoStartViewModel.StartUiState.Loading
import com.norbeto.presentation.ui.missing_bike.start.DorleNoStartViewModel.StartUiState.Success
import kotlinx.coroutines.CoroutineScope

/**
 * Holds everything the branches need, so Content takes only the padding.
 */
internal class DorleNoStartRouteContent(
    private val viewModel: DorleNoStartViewModel,
    private val startUiStateDelegate: State<DorleNoStartViewModel.StartUiState>,
    private val coroutine: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
) {
    @Composable
    fun Content(paddingValues: PaddingValues) {
        // Reading value inside the composable subscribes it to the State, so each new state
        // triggers recomposition into another branch.
        val state = startUiStateDelegate.value
        when (state) {
            is Loading -> {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(50.dp),
                    )
                }
            }
            is Success -> {
                // The cast depends on this second read returning the same Success that the when
                // check just matched.
                val success = startUiStateDelegate.value as Success
                // The click handlers are new objects on each recomposition, and each holds the
                // success data it acts on.
                DorleNoScreen(
                    paddingValues = paddingValues,
                    extraCostUrl = success.extraCostsUrl,
                    onContinueClick = NetherlandsUserReportClick(
                        success,
                        viewModel,
                        coroutine,
                        sheetState,
                    ),
                    onExtraCostUrlClick = ExtraCostsClick(viewModel, success),
                )
            }
            is Error -> {
                // The icon and texts are fixed resources, and only the retry action reaches the
                // view model.
                ErrorFullScreen(
                    iconResId = R.drawable.ic_error_not_smooth,
                    errorTitleResId = R.string.home_error_not_so_smooth,
                    errorDescriptionResId = R.string.home_error_description,
                    actionButtonResId = R.string.home_error_retry,
                    onActionButtonClick = OnErrorRetryClick(viewModel),
                )
            }
            else -> { }
        }
    }
}
