/*
 * Holds the account screen's immutable UI state; every field has a default, so
 * AccountViewModelState() describes an empty, not-loading screen with no banner.
 */
package com.norbeto.presentation.ui.main.bottom_nav.account

import com.norbeto.data.models.AccountListModel
import com.norbeto.presentation.components.popup.PopupBannerState

data class AccountViewModelState(
    val accountListModelMap: Map<Int, List<AccountListModel>> = mapOf(),
    val userEmail: String? = null,
    val showPopupBanner: Boolean = false,
    val popupBannerState: PopupBannerState? = null,
    val loading: Boolean = false,
)
