/*
 * Renders the extension-offer screen body from a UI state held in a Compose State. On each
 * composition it reads the current state and picks one branch: a centred spinner while loading,
 * the offer screen on success, or an expired screen on error. The offer screen's callbacks go to
 * the view model, and continuing also opens the bottom sheet on the given coroutine scope.
 */
package com.norbeto.presentation.ui.extension_offer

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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ObvaNixContent(
    private val viewModel: ObvaNixViewModel,
    private val obvaNixUiState: State<ObvaNixUiState>,
    private val coroutine: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) {
    @Composable
    fun invoke(it: PaddingValues) {
        // Reading value inside the composable subscribes it to the state, so a new UI state
        // recomposes this body.
        obvaNixUiState.value.let { uiState ->
            when (uiState) {
                is ObvaNixUiState.Loading -> {
                    Box(
                        modifier = Modifier
                            .fillMaxSize(),
                        contentAlignment = Alignment.Center,
                    ) {
                        CircularProgressIndicator(modifier = Modifier.size(50.dp))
                    }
                }
                is ObvaNixUiState.Success -> {
                    ObvaNixScreen(
                        it,
                        uiState.offer,
                        uiState.subRate,
                        {
                            viewModel.onContinueCLicked()
                            // show() suspends, so it is launched on the scope after the view model
                            // has been told about the click.
                            coroutine.launch { sheetState.show() }
                        },
                        viewModel::onRejectOffer,
                        viewModel::formatPrice
                    )
                }
                is ObvaNixUiState.Error -> {
                    // On error, the screen's only action sends the user home through the view
                    // model.
                    ExtensionExpiredScreen {
                        viewModel.onNavigateToHomeScreen()
                    }
                }
                else -> {
                }
            }
        }
    }
}
