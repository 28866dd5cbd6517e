/*
 * Builds the order summary screen: a top bar with a back arrow, a scrollable summary of the
 * current UI state, and a confirm button below it. The caller supplies the state, view model,
 * coroutine scope and sheet state. Confirming notifies the view model first and then opens the
 * modal bottom sheet.
 */
package com.norbeto.presentation.ui.lost_key.summary

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

import com.norbeto.R
import com.norbeto.presentation.components.buttons.BottomBarButtons

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The opt-in is required because ModalBottomSheetState is experimental Material API.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun OrderSummaryScaffoldContent(
    onBackButton: () -> Unit,
    viewState: State<OrderSummaryUiState>,
    viewModel: OrderSummaryViewModel,
    coroutine: CoroutineScope,
    sheetState: ModalBottomSheetState,
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = "") },
                navigationIcon = {
                    IconButton(onClick = onBackButton) {
                        // The arrow has no click logic of its own; every tap goes straight to
                        // onBackButton.
                        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                    }
                }
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier.fillMaxWidth()
                .padding(paddingValues.calculateBottomPadding())
        ) {
            // Scrollable summary above the confirm button
            Column(
                modifier = Modifier.weight(1f)
                    .verticalScroll(rememberScrollState())
            ) {
                // Reading value during composition subscribes to the state, so the summary redraws
                // whenever a new OrderSummaryUiState is published.
                val uiState = viewState.value
                // The arguments are positional: location, key count, price, then currency symbol.
                SummaryScreen(
                    uiState.location,
                    uiState.numberOfKeysSelected,
                    uiState.keyPrice,
                    uiState.currencySymbol
                )
            }
            // Placing this outside the weighted column keeps the button at the bottom, because
            // weight(1f) gives the summary all the remaining height to scroll within.
            BottomBarButtons(
                onTopButtonClick = {
                    viewModel.onConfirmClick()
                    coroutine.launch {
                        // show() is a suspending animation, so it must be launched in a coroutine.
                        // onConfirmClick has already run synchronously before the sheet starts
                        // opening.
                        sheetState.show()
                    }
                },
                onTopButtonText = R.string.action_confirm_order
            )
        }
    }
}
