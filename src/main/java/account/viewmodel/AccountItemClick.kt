/*
 * Turns one list model into a no-argument click handler that reports that model's item id to
 * onItemSelected.
 */
package account.viewmodel

import com.norbeto.data.models.AccountListModel
import helpmenu.AccountItemId

internal class DrawItemAccountItemClick(private val onItemSelected: (AccountItemId) -> Unit, private val model: AccountListModel) : () -> Unit {
    override fun invoke() = onItemSelected(model.itemId)
}
