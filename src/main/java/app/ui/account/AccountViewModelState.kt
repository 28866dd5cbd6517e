/*
 * Holds the account screen state; every field has a default, and accountListModelMap groups list
 * items by their integer header.
 */
package app.ui.account

import com.norbeto.data.models.AccountListModel
import popup.PopupBannerState

internal data class AccountViewModelState(
    val accountListModelMap: Map<Int, List<AccountListModel>> = mapOf(),
    val userEmail: String? = null,
    val showPopupBanner: Boolean = false,
    val popupBannerState: PopupBannerState? = null,
    val loading: Boolean = false,
)
