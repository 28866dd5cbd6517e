/*
 * Holds the text of three password fields and checks them again on every change.
 * resolveValidationResults turns the current values into a list of ValidationResult flags, and
 * showValidationStatus turns those flags into view calls that mark each rule as error or success
 * and enable or disable the change button. A click sends the stored values through ChangePassword
 * on the io scheduler and handles the result on the main thread, showing a loader meanwhile.
 * Failures go by error type to a dedicated view message, or to MvpErrorHandler otherwise.
 */
package com.norbeto.presentation.ui.account.changepassword

import com.norbeto.common.mvp.MvpErrorHandler
import com.norbeto.common.mvp.Presenter
import com.norbeto.data.usecases.changepassword.ChangePassword
import com.norbeto.data.usecases.changepassword.ChangePasswordError
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

class ChangePasswordPresenter @Inject constructor(
    val view: ChangePasswordView,
    private val changePassword: ChangePassword,
    private val mvpErrorHandler: MvpErrorHandler
) : Presenter<ChangePasswordView>(view) {

    /**
     * These three fields start empty and keep the latest text of each input; both validation and
     * the change request read them, so the request sends whatever was last typed.
     */
    private var oldPassword: String = ""
    private var newPassword: String = ""
    private var confirmPassword: String = ""

    fun onOldPasswordInputChanged(input: String) {
        oldPassword = input
        validateInput()
    }

    fun onNewPasswordInputChanged(input: String) {
        newPassword = input
        validateInput()
    }

    fun onConfirmPasswordInputChanged(input: String) {
        confirmPassword = input
        validateInput()
    }

    fun onChangePasswordClicked() {
        changeUserPassword()
    }

    /**
     * Every field change checks all three fields, so editing one field can change indicators tied
     * to another, such as the match indicator when the new password is edited.
     */
    private fun validateInput() {
        val validationResults: List<ValidationResult> = resolveValidationResults()
        showValidationStatus(validationResults)
    }

    private fun showValidationStatus(validationResults: List<ValidationResult>) {
        // Until the new password has 4 characters, every rule indicator is reset, the change
        // button is disabled and the method returns early.
        if (validationResults.contains(ValidationResult.NOT_READY_FOR_VALIDATION)) {
            mvpView.showDefaultValidationState()
            mvpView.disableChangeButton()
            return
        }
        // A mismatch is flagged only once the confirm field has 4 characters, so new "Abcd123!"
        // with confirm "Ab" still gets showPasswordRequiresMatchSuccess.
        if (validationResults.contains(ValidationResult.CONFIRM_PASSWORD_MISMATCH)) {
            mvpView.showPasswordRequiresMatchInputError()
        } else {
            mvpView.showPasswordRequiresMatchSuccess()
        }
        if (validationResults.contains(ValidationResult.NEW_PASSWORD_REQUIRES_MINIMUM_LENGTH)) {
            mvpView.showPasswordRequiresMinimumLengthInputError()
        } else {
            mvpView.showPasswordRequiresMinimumLengthSuccess()
        }
        if (validationResults.contains(ValidationResult.NEW_PASSWORD_REQUIRES_DIGIT)) {
            mvpView.showPasswordRequiresDigitInputError()
        } else {
            mvpView.showPasswordRequiresDigitSuccess()
        }
        if (validationResults.contains(ValidationResult.NEW_PASSWORD_REQUIRES_UPPER_LOWER_CASE_CHARACTER)) {
            mvpView.showPasswordRequiresUpperLowerCaseLetterInputError()
        } else {
            mvpView.showPasswordRequiresUpperLowerCaseLetterSuccess()
        }
        if (validationResults.contains(ValidationResult.NEW_PASSWORD_REQUIRES_SPECIAL_CHARACTER)) {
            mvpView.showPasswordRequiresSpecialCharacterInputError()
        } else {
            mvpView.showPasswordRequiresSpecialCharacterSuccess()
        }
        // This has no else branch, so the view gets no call here when the new password stops
        // meeting the rules.
        if (validationResults.contains(ValidationResult.NEW_PASSWORD_IS_VALID)) {
            mvpView.showNewPasswordValidState()
        }
        // VALID needs a non-empty old password, every new-password rule met and confirm exactly
        // equal to new; any other state leaves the button disabled.
        if (validationResults.contains(ValidationResult.VALID)) {
            mvpView.enableChangeButton()
            mvpView.showValidValidationState()
        } else {
            mvpView.disableChangeButton()
        }
    }

    /**
     * Each rule flag is added only when the new password has at least 4 characters. For example,
     * "abc1" yields REQUIRES_MINIMUM_LENGTH, REQUIRES_UPPER_LOWER_CASE_CHARACTER and
     * REQUIRES_SPECIAL_CHARACTER, but not REQUIRES_DIGIT. NEW_PASSWORD_IS_VALID and VALID are not
     * gated, but both imply 8 or more characters anyway.
     */
    private fun resolveValidationResults(): List<ValidationResult> {
        val validationResults = mutableListOf<ValidationResult>()

        // Only these eight symbols count as special; other punctuation such as "-" or "." does not
        // meet the rule.
        val specialCharacters: Array<String> = arrayOf("!", "@", "#", "$", "%", "^", "&", "*")

        val passwordEmpty: Boolean = oldPassword.isEmpty()

        val isMinimumLengthCharactersEntered = newPassword.length >= MINIMUM_PASSWORD_LENGTH
        // Kotlin's Char checks follow Unicode categories, so non-ASCII digits and letters also
        // count here.
        val isDigitEntered: Boolean = newPassword.any { it.isDigit() }
        val isUppercaseEntered: Boolean = newPassword.any { it.isUpperCase() }
        val isLowercaseEntered: Boolean = newPassword.any { it.isLowerCase() }
        val isSpecialCharacterEntered: Boolean =
            newPassword.any { specialCharacters.contains(it.toString()) }

        // This is a case-sensitive comparison, and two empty fields count as equal.
        val isNewPasswordEqualToConfirmPassword: Boolean = newPassword == confirmPassword

        val shouldStartNewPasswordValidation =
            newPassword.length >= MINIMUM_INPUT_LENGTH_FOR_VALIDATION
        val shouldStartConfirmPasswordValidation =
            confirmPassword.length >= MINIMUM_INPUT_LENGTH_FOR_VALIDATION

        val isNewPasswordEnteredSatisfiesCriteria =
            isMinimumLengthCharactersEntered && isDigitEntered && isUppercaseEntered && isLowercaseEntered && isSpecialCharacterEntered

        // When this is added, only CONFIRM_PASSWORD_MISMATCH can be added alongside it, and
        // showValidationStatus then stops early.
        if (!shouldStartNewPasswordValidation) {
            validationResults.add(ValidationResult.NOT_READY_FOR_VALIDATION)
        }
        if (!isMinimumLengthCharactersEntered && shouldStartNewPasswordValidation) {
            validationResults.add(ValidationResult.NEW_PASSWORD_REQUIRES_MINIMUM_LENGTH)
        }
        if (!isDigitEntered && shouldStartNewPasswordValidation) {
            validationResults.add(ValidationResult.NEW_PASSWORD_REQUIRES_DIGIT)
        }
        if ((!isUppercaseEntered || !isLowercaseEntered) && shouldStartNewPasswordValidation) {
            validationResults.add(ValidationResult.NEW_PASSWORD_REQUIRES_UPPER_LOWER_CASE_CHARACTER)
        }
        if (!isSpecialCharacterEntered && shouldStartNewPasswordValidation) {
            validationResults.add(ValidationResult.NEW_PASSWORD_REQUIRES_SPECIAL_CHARACTER)
        }
        if (isNewPasswordEnteredSatisfiesCriteria) {
            validationResults.add(ValidationResult.NEW_PASSWORD_IS_VALID)
        }
        if (!isNewPasswordEqualToConfirmPassword && shouldStartConfirmPasswordValidation) {
            validationResults.add(ValidationResult.CONFIRM_PASSWORD_MISMATCH)
        }
        // With old "x", new "Passw0rd!" and confirm "Passw0rd!", every check passes: 9 characters,
        // digit 0, upper P, lower letters and "!".
        if (!passwordEmpty && isNewPasswordEnteredSatisfiesCriteria && isNewPasswordEqualToConfirmPassword) {
            validationResults.add(ValidationResult.VALID)
        }

        return validationResults
    }

    /**
     * changePassword is called as a function with the stored fields. The work subscribes on
     * Schedulers.io, and its results are observed on the main thread so that the view methods run
     * on the UI thread. doOnTerminate hides the loader after both success and error. The
     * disposable is added to compositeDisposable so the presenter can cancel it.
     */
    private fun changeUserPassword() {
        val disposable: Disposable =
            changePassword(oldPassword, newPassword, confirmPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { mvpView.showLoader() }
                .doOnTerminate { mvpView.hideLoader() }
                .subscribe(this::onChangePasswordSucceeded, this::onChangePasswordFailed)
        compositeDisposable.add(disposable)
    }

    private fun onChangePasswordSucceeded() {
        mvpView.showChangePasswordSuccess()
    }

    /**
     * Every error is logged first. The first matching branch wins, and any type not listed here,
     * including network failures, is passed to mvpErrorHandler.
     */
    private fun onChangePasswordFailed(error: Throwable) {
        Timber.e(error)
        when (error) {
            is ChangePasswordError.PasswordMismatch -> {
                mvpView.showPasswordMismatchError()
            }
            is ChangePasswordError.PasswordRequiresDigit -> {
                mvpView.showPasswordRequiresDigitError()
            }
            is ChangePasswordError.PasswordRequiresUpper -> {
                mvpView.showPasswordRequiresUpperError()
            }
            is ChangePasswordError.PasswordRequiresLower -> {
                mvpView.showPasswordRequiresLowerError()
            }
            is ChangePasswordError.PasswordRequiresSpecialCharacter -> {
                mvpView.showPasswordRequiresSpecialCharacterError()
            }
            else -> {
                mvpErrorHandler.handleError(error)
            }
        }
    }

    /**
     * The order of these entries has no effect, because every check uses contains on the list.
     */
    private enum class ValidationResult {
        NOT_READY_FOR_VALIDATION,
        NEW_PASSWORD_REQUIRES_DIGIT,
        NEW_PASSWORD_REQUIRES_UPPER_LOWER_CASE_CHARACTER,
        NEW_PASSWORD_REQUIRES_SPECIAL_CHARACTER,
        NEW_PASSWORD_REQUIRES_MINIMUM_LENGTH,
        NEW_PASSWORD_IS_VALID,
        CONFIRM_PASSWORD_MISMATCH,
        VALID
    }

    companion object {
        /**
         * The lower value only decides when the rule indicators start to show; the higher value is
         * the length rule itself.
         */
        const val MINIMUM_INPUT_LENGTH_FOR_VALIDATION = 4
        const val MINIMUM_PASSWORD_LENGTH = 8
    }

}
