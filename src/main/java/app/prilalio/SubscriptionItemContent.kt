/*
 * Draws one row of a lazy subscription list: the subscription at the index, its image-label state
 * from the supplied mapper, and the click handler, followed by a divider unless it is the last
 * row.
 */
package app.prilalio

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.ui.theme.Colors
import com.norbeto.data.models.subscription.SelectableSubscription

class SubscriptionItemContent(
    private val items: List<SelectableSubscription>,
    private val toImageLabelState: Function1<SelectableSubscription, ImageLabelState>,
    private val onSubscriptionClick: Function1<SelectableSubscription, Unit>,
    private val subscriptions: List<SelectableSubscription>,
) {
    @Composable
    fun itemContent(scope: LazyItemScope, index: Int) {
        val subscription = items[index]
        BikeSubscriptionItem(
            subscription = subscription,
            state = toImageLabelState(subscription),
            onSubscriptionClick = onSubscriptionClick,
        )
        // The bound is taken from subscriptions, not items; with three subscriptions, rows 0 and 1
        // get a divider and row 2 gets none.
        if (index < subscriptions.lastIndex) {
            Divider(color = Colors.c03, thickness = 1.dp)
        }
    }
}
