/*
 * Declares what the change-password screen must render, on top of loader and error display from
 * MvpLoaderView and MvpErrorView. The InputError and Success pairs mark each rule while the user
 * types. The later error methods report rule failures that come back from the change request.
 */
package com.norbeto.presentation.ui.account.changepassword

import com.norbeto.common.mvp.MvpErrorView
import com.norbeto.common.mvp.MvpLoaderView

interface ChangePasswordView : MvpLoaderView, MvpErrorView {

    fun enableChangeButton()

    fun disableChangeButton()

    /**
     * The presenter calls this together with disableChangeButton while the new password has fewer
     * than four characters.
     */
    fun showDefaultValidationState()

    fun showPasswordRequiresMatchInputError()

    fun showPasswordRequiresMinimumLengthInputError()

    fun showPasswordRequiresDigitInputError()

    fun showPasswordRequiresUpperLowerCaseLetterInputError()

    fun showPasswordRequiresSpecialCharacterInputError()

    fun showPasswordRequiresMatchSuccess()

    fun showPasswordRequiresMinimumLengthSuccess()

    fun showPasswordRequiresDigitSuccess()

    fun showPasswordRequiresUpperLowerCaseLetterSuccess()

    fun showPasswordRequiresSpecialCharacterSuccess()

    fun showNewPasswordValidState()

    fun showValidValidationState()

    fun showChangePasswordSuccess()

    fun showPasswordMismatchError()

    fun showPasswordRequiresDigitError()

    fun showPasswordRequiresLowerError()

    fun showPasswordRequiresUpperError()

    fun showPasswordRequiresSpecialCharacterError()
}
