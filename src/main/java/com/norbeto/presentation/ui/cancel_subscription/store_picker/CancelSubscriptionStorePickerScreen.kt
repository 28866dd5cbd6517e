/*
 * Shows a screen where the user picks a store from a list held in the view model's state, then
 * continues. The screen reads that state through a lifecycle-aware collector and forwards each
 * selection and button press to the view model. On back, it calls the caller's navigation handler
 * only after the view model has handled the press.
 */
package com.norbeto.presentation.ui.cancel_subscription.store_picker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norbeto.R
import com.norbeto.presentation.components.ScaffoldWithProgressBar
import com.norbeto.presentation.components.buttons.BottomBarButtons
import com.norbeto.presentation.components.lists.StorePicker
import com.norbeto.presentation.ui.get_help.common.boxWrapperModifier
import app.config.DisposableLifecycleEffect

@Composable
fun StorePickerScreen(
    model: CancelSubscriptionStorePickerViewModel = hiltViewModel(),
    onNavigateBackHandler: () -> Unit
) {
    // Calls the view model's resume handler on every lifecycle resume, not only on first
    // composition.
    DisposableLifecycleEffect(onResume = model::onLifecycleResume)

    // Collection pauses while the lifecycle is below started, so state changes reach the UI only
    // while the screen is visible.
    val state = model.state.collectAsStateWithLifecycle()

    ScaffoldWithProgressBar(
        20.dp,
        false,
        2,
        {
            // The view model handles the back press before the caller navigates away.
            model.onBackButton()
            onNavigateBackHandler()
        },
        3,
        R.string.cancel_subscription_store_picker_header,
        true,
        20.dp
    ) {
        Column(
            modifier = Modifier.boxWrapperModifier(it),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) gives the list all height left after the bottom buttons, keeping the
            // buttons at the bottom.
            Column(
                modifier = Modifier.weight(1f).fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // While storeList is null, no picker is drawn and this area stays empty.
                state.value.storeList?.let { stores ->
                    StorePicker(
                        modifier = Modifier.padding(top = 24.dp),
                        storeList = stores,
                        selectedStore = state.value.selectedStore,
                        onStoreSelected = {
                            model.onStoreItemSelected(it)
                        }
                    )
                }
            }
            // Continue stays disabled until a store is chosen; a null selectedStore makes
            // isTopButtonEnabled false.
            BottomBarButtons(
                onTopButtonClick = model::onContinueButton,
                onTopButtonText = R.string.appointment_time_picker_continue_button,
                isTopButtonEnabled = state.value.selectedStore != null,
                onBottomButtonClick = {},
                onBottomButtonText = 0
            )
        }
    }
}
