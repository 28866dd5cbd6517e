/*
 * Draws one row of a lazy list of selectable subscriptions: the item at the given index is shown
 * by BikeSubscriptionItem with the label state that updateLabelStatus returns for it, and a 1 dp
 * gray divider may follow.
 */
package com.norbeto.presentation.ui.main.bottom_nav.bike

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.norbeto.data.models.subscription.SelectableSubscription
import com.norbeto.presentation.theme.Palette

private class BikeSubscriptionsItemsIndexed(
    private val items: List<SelectableSubscription>,
    private val updateLabelStatus: (SelectableSubscription) -> ImageLabelState,
    private val onBikeSelected: (SelectableSubscription) -> Unit,
    private val selectSubscriptionItemList: List<SelectableSubscription>,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]

        BikeSubscriptionItem(
            subscription = item,
            state = updateLabelStatus(item),
            onBikeSelected = onBikeSelected,
        )

        // The bound is selectSubscriptionItemList's last index: with three entries it is 2, so
        // rows 0 and 1 get a divider and row 2 does not.
        if (index < selectSubscriptionItemList.lastIndex) {
            Divider(color = Palette.borderGray, thickness = 1.dp)
        }
    }
}
