/*
 * View contract for the notification-language screen that adds the language list, selection
 * display and save success to loader and error display.
 */
package com.norbeto.ui.account.editnotificationsettings

import com.norbeto.common.mvp.MvpErrorView
import com.norbeto.common.mvp.MvpLoaderView

interface EditNotificationSettingsView : MvpLoaderView, MvpErrorView {
    fun setSupportedLanguages(availableLanguages: List<SupportedLanguage>)
    fun showEditNotificationSuccess()
    fun showSelectedLanguage(selectedUserLanguage: SupportedLanguage)
}
