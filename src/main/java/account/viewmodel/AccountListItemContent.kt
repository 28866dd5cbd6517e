/*
 * Draws one row of a lazy account list by index: invoke forwards to drawItem, which builds an
 * AccountListItem from models[index], marks it selected when its id equals selectedItemId, and
 * wires both the row click and the item's own click to onItemSelected. Bottom padding and the
 * divider are decided by allModels.lastIndex, not by the size of models.
 */
package account.viewmodel

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.account.AccountListItem
import app.ui.theme.Colors
import com.norbeto.data.models.AccountListModel
import helpmenu.AccountItemId
import androidx.compose.ui.unit.dp

internal class DrawItemAccountListItemContent(
        private val models: List<AccountListModel>,
        private val selectedItemId: AccountItemId,
        private val allModels: List<AccountListModel>,
        private val onItemSelected: (AccountItemId) -> Unit,
    ) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        scope.drawItem(index)
    }

    @Composable
    private fun LazyItemScope.drawItem(index: Int) {
        val item = models[index]
        val isSelected = item.itemId == selectedItemId
        // The interaction source is remembered so it survives recomposition, and passing it with a
        // null indication gives the row no click ripple.
        val interactionSource = remember { MutableInteractionSource() }
        AccountListItem(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = if (index >= allModels.lastIndex) 0.dp else 16.dp)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = DrawItemAccountItemClick(onItemSelected, item),
                ),
            item = item,
            isSelected = isSelected,
            onItemClick = { onItemSelected(it) },
        )
        // Example: with three entries in allModels, lastIndex is 2, so rows 0 and 1 get 16dp
        // bottom padding and a divider, while row 2 gets 0dp and no divider.
        if (index < allModels.lastIndex) Divider(color = Colors.color03, thickness = 1.dp)
    }
}
