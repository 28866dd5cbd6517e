/*
 * Draws the subscription header in a lazy list in a fixed order: a top spacer, a status label
 * unless the subscription is InUse, the subscription image loaded from imageUrl at full width, and
 * a closing 10dp spacer.
 */
package account.viewmodel

import account.viewmodel.SubscriptionDetailsState.Success
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.images.ImageAsync
import app.ui.theme.Colors
import app.ui.theme.Dimensions
import com.norbeto.data.models.subscription.SubscriptionState
import ui.components.topAppBarHeight

internal class SwapAccountListItemsSubscriptionHeaderItem(private val flag: Boolean, private val state: Success) {
    @Composable
    fun LazyItemScope.drawHeader() {
        // With flag set, the top spacer is 10dp. Without it, the spacer is topAppBarHeight plus
        // 10dp, so the header starts below the app bar.
        CustomSpacer(height = if (flag) 10.dp else topAppBarHeight + 10.dp, color = Colors.color04)
        if (state.state != SubscriptionState.InUse) ImageLabel(status = state.state)
        ImageAsync(Modifier.fillMaxWidth().padding(horizontal = 10.dp).height(Dimensions.size260), state.imageUrl)
        CustomSpacer(height = 10.dp, color = Colors.color04)
    }
}
