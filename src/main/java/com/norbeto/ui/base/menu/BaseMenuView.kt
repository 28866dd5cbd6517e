/*
 * Callbacks the menu presenter drives: one menu builder per user state, plus error, logout,
 * customer id and chat results.
 */
package com.norbeto.ui.base.menu

import com.norbeto.common.mvp.MvpView

interface BaseMenuView : MvpView {
    fun createSelectSubscriptionMenu()
    fun createNoSubscriptionsMenu()
    fun createFullMenu()
    fun createNotLoggedInMenu()
    fun createNoContractMenu()
    fun showError(message: Int)
    fun onCustomerUserIdRetrieved(customerUserId: String)
    fun onLoggedOut()
    fun openChat(department: String)
}
