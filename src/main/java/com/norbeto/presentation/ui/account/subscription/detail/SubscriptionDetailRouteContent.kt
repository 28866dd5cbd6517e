/*
 * Picks the subscription detail body from the current UI state: a spinner while loading, the
 * detail screen on success, and nothing for any other state. It holds the coroutine scope and the
 * sheet state so that the success screen's manage-subscription click can open the bottom sheet.
 */
package com.norbeto.presentation.ui.account.subscription.detail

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

private class SubscriptionDetailRouteContent(
    private val showBackNavigation: Boolean,
    private val subscriptionUiState: State<SubscriptionUiState>,
    private val coroutine: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
) {
    @Composable
    operator fun invoke(it: PaddingValues) {
        // Reading State.value during composition makes this block recompose whenever the state
        // changes. The smart-cast value is then passed on as Success.
        when (val state = subscriptionUiState.value) {
            is SubscriptionUiState.Loading -> {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // Align.Center on the child overrides the box's TopStart alignment, so the 30
                    // dp spinner sits in the middle of the screen.
                    CircularProgressIndicator(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(30.dp)
                    )
                }
            }
            is SubscriptionUiState.Success -> {
                // A new OpenSheetAction is created on each recomposition; when clicked, it
                // launches sheetState.show() in the held coroutine scope.
                SubscriptionDetailScreen(
                    showBackNavigation = showBackNavigation,
                    subscriptionUiState = state,
                    onManageSubscriptionClick = OpenSheetAction(coroutine, sheetState),
                )
            }
            else -> {}
        }
    }
}
