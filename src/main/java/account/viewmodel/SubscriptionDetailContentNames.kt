package account.viewmodel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.buttons.BottomButton
import app.ui.theme.Colors
import com.norbeto.R

/**
 * The loaded subscription detail page as SwapAccountListItemsSubscriptionDetailContent draws it:
 * header, detail rows (the price row expands), closing paragraph and spacer, with the subscription
 * info button over the list when there are actions to offer (isInDebtCollection, as the content
 * passes it: whether its action list is non-empty).
 */
@Composable
internal fun showSubscriptionDetailContent(
    canDrawAddons: Boolean,
    isInDebtCollection: Boolean,
    state: SubscriptionDetailsState.Success,
    onSuspendAction: () -> Unit,
    onRefreshAction: () -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        LazyColumn(modifier = Modifier.fillMaxWidth().background(Colors.color23)) {
            item { with(SwapAccountListItemsSubscriptionHeaderItem(canDrawAddons, state)) { drawHeader() } }
            val rows = SubscriptionItemContent(state.data, onRefreshAction, state)
            items(state.data.size) { index -> with(rows) { itemContent(index) } }
            bottomParagraph(state)
            item { with(SwapAccountListItemsSpacerItem(canDrawAddons)) { drawSpacer() } }
        }
        if (isInDebtCollection) {
            BottomButton(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(start = 20.dp, end = 20.dp, bottom = 24.dp),
                onClick = onSuspendAction,
                text = stringResource(id = R.string.subscription_info),
            )
        }
    }
}
