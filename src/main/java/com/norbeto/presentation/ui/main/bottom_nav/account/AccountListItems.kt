package com.norbeto.presentation.ui.main.bottom_nav.account

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.norbeto.data.models.AccountListModel
import com.norbeto.presentation.components.selector.model.RowSelectorItemIDs

/**
 * A composable lambda that renders a single item within the [AccountList] `LazyColumn`.
 * It provides the index of the item but delegates the actual rendering of the item's
 * content to [AccountListItem].
 *
 * @param items The list of account items.
 * @param onItemClick A callback function to be invoked when an account item is clicked.
 */
fun AccountListItems(
    items: List<AccountListModel>,
    onItemClick: (RowSelectorItemIDs) -> Unit,
): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
    AccountListItem(
        items[index],
        onItemClick,
    )
}
