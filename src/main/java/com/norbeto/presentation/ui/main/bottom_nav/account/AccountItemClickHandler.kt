package com.norbeto.presentation.ui.main.bottom_nav.account

import com.norbeto.presentation.components.selector.model.RowSelectorItemIDs

/**
 * A handler for clicks on items in the account screen list.
 * It delegates the click logic to the [AccountViewModel].
 *
 * @property viewModel The ViewModel responsible for handling the click logic.
 */
class AccountItemClickHandler(private val viewModel: AccountViewModel) : (RowSelectorItemIDs) -> Unit {
    /**
     * Implementing the function type lets an instance be passed directly wherever an onItemClick
     * callback is expected.
     */
    override fun invoke(itemIds: RowSelectorItemIDs) {
        viewModel.handleItemClick(itemIds)
    }
}
