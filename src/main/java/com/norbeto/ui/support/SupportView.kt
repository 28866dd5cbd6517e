/*
 * Contract for the support screen: each channel has an open method that receives the resolved
 * detail, and a country-picker fallback for when that detail cannot be resolved.
 */
package com.norbeto.ui.support

import com.norbeto.common.mvp.MvpView

interface SupportView : MvpView {
    fun openCaller(phoneNumber: String)
    fun openCallerCountryPicker()
    fun openWhatsapp(phoneNumber: String)
    fun openWhatsappCountryPicker()
    fun openEmail(emailAddress: String)
    fun openEmailCountryPicker()
    fun openChat(userId: String = "", department: String)
    fun openChatCountryPicker()
    fun openFAQ(url: String)
    fun openFAQCountryPicker()
    fun showError(e: Throwable)
}
