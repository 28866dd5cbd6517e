/*
 * Display and navigation contract the presenter drives; the error methods the activity implements
 * come from the inherited interfaces.
 */
package com.norbeto.ui.account.profile

import com.norbeto.common.mvp.MvpErrorView
import com.norbeto.common.mvp.MvpView

interface ProfileView : MvpView, MvpErrorView {
    fun showUserName(name: String)

    fun showUserEmail(email: String)

    fun showUserPhoneNumber(phoneNumber: String)

    fun showUserAddress(address: String)

    fun navigateToEditProfile()
}
