/*
 * Picks the body of the subscription details screen from uiState. Loading shows a progress loader,
 * and Error shows a full-screen error whose button runs onRetry. Success shows the detail content,
 * and any other state draws nothing. On success it builds two click actions: one reports the
 * drop-down and opens the bottom sheet on scope, and the other reports the primary action. Both
 * are passed to showSubscriptionDetailContent through DrawContent.
 */
package account.viewmodel

import account.viewmodel.SubscriptionDetailsState.Error
import account.viewmodel.SubscriptionDetailsState.Loading
import account.viewmodel.SubscriptionDetailsState.Success
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.norbeto.R
import subscription.analytics.SubscriptionInteractions as SubscriptionDetailsInteractions
import kotlinx.coroutines.CoroutineScope
import presentation.components.error.ErrorFullScreen
import loaders.CircularProgressLoader

internal class SwapAccountListItemsSubscriptionDetailContent(
        private val flag: Boolean,
        private val onRetry: () -> Unit,
        private val uiState: State<SubscriptionDetailsState>,
        private val addonsState: State<Collection<*>>,
        private val interactions: SubscriptionDetailsInteractions,
        private val scope: CoroutineScope,
        private val sheetState: ModalBottomSheetState,
    ) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(it: PaddingValues) {
        // Reading uiState.value during composition makes the body recompose whenever the state
        // changes. The retry action is remembered with onRetry as its key, so a new wrapper is
        // built only when onRetry changes.
        when (val state = uiState.value) {
            is Loading -> CircularProgressLoader()
            is Success -> DrawContent(flag, !addonsState.value.isEmpty(), state, SwapAccountListItemsSubscriptionDetailContentLaunchSuspendAction(interactions, scope, sheetState), SwapAccountListItemsSubscriptionDetailContentRefreshSubscriptionAction(interactions))
            is Error -> ErrorFullScreen(iconRes = R.drawable.object_connection_error, titleRes = R.string.error_server_message, messageRes = R.string.error_server_message_subtext, buttonTextRes = R.string.error_button_retry, onActionButtonClick = remember(onRetry) { SwapAccountListItemsSubscriptionDetailContentInvokeCallbackAction(onRetry) })
            else -> {}
        }
    }

    /**
     * Arguments are forwarded as given: flag arrives as canDrawAddons, and isDebtRequested, which
     * is true when addonsState has any entry, becomes isInDebtCollection.
     */
    @Composable
    private fun DrawContent(
        canDrawAddons: Boolean,
        isDebtRequested: Boolean,
        state: Success,
        launchSuspendAction: () -> Unit,
        refreshSubscriptionAction: () -> Unit,
    ) {
        showSubscriptionDetailContent(
            canDrawAddons = canDrawAddons,
            isInDebtCollection = isDebtRequested,
            state = state,
            onSuspendAction = launchSuspendAction,
            onRefreshAction = refreshSubscriptionAction,
        )
    }
}
