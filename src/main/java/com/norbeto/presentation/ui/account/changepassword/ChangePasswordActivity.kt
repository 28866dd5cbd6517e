/*
 * Runs the change-password screen as a passive view driven by a presenter. Text typed into the
 * old, new and confirm inputs goes to the presenter, which calls back into the show*,
 * enable/disable and loader methods here to update field errors, four requirement indicators, a
 * shared error banner, the submit button and a blocking loader. The presenter is attached in
 * onStart and detached in onStop, so its callbacks belong to the visible period of the screen. On
 * success the screen returns RESULT_OK to its caller and closes.
 */
package com.norbeto.presentation.ui.account.changepassword

import android.os.Bundle
import com.norbeto.R
import com.norbeto.databinding.ActivityChangePasswordBinding
import com.norbeto.utils.blockInput
import com.norbeto.utils.hide
import com.norbeto.utils.hideKeyboard
import com.norbeto.utils.show
import com.norbeto.utils.unblockInput
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ChangePasswordActivity : ChangePasswordView, Hilt_ChangePasswordActivity() {
    /**
     * Assigned in onCreate before any other use; reading it earlier throws because it is lateinit.
     */
    private lateinit var binding: ActivityChangePasswordBinding

    @Inject
    lateinit var presenter: ChangePasswordPresenter

    @Inject
    lateinit var changePasswordTracker: ChangePasswordTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        // Hilt fills the injected fields during super.onCreate, so presenter and tracker are ready
        // before initViews binds method references to them.
        super.onCreate(savedInstanceState)
        binding = ActivityChangePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run after binding is assigned and set as content, since every listener is attached
        // through the binding.
        initViews()
        initToolbar()
    }

    override fun onStart() {
        super.onStart()
        // Paired with onDetach in onStop, so attach and detach run once per start/stop cycle.
        presenter.onAttach()
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, including returns from the background, not only on first display.
        changePasswordTracker.trackChangePasswordScreen()
    }

    override fun onStop() {
        super.onStop()
        presenter.onDetach()
    }

    private fun initViews() {
        // Bound references capture the presenter instance once; each text change is forwarded to
        // it.
        binding.changePasswordOldPasswordInput.onTextChanged(presenter::onOldPasswordInputChanged)
        binding.changePasswordNewPasswordInput.onTextChanged(presenter::onNewPasswordInputChanged)
        binding.changePasswordConfirmPasswordInput.onTextChanged(presenter::onConfirmPasswordInputChanged)

        binding.changePasswordBtn.setOnClickListener {
            // The keyboard is hidden and the click tracked before the presenter starts the
            // request.
            this.hideKeyboard()
            changePasswordTracker.trackChangePasswordClicked()
            presenter.onChangePasswordClicked()
        }
    }

    private fun initToolbar() {
        with(binding.changePasswordToolbarLayout) {
            // The qualified this is needed because inside with the receiver is the toolbar layout
            // binding, not the activity.
            this@ChangePasswordActivity.setSupportActionBar(toolbar)
            toolbarTitleTv.text = getString(R.string.change_password_title)
            backBtn.setOnClickListener { finish() }
        }
    }

    override fun showChangePasswordSuccess() {
        // Hands the launching intent back as the result data, then closes the screen.
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Success callbacks only mark one indicator valid; the new-password field error is cleared
     * separately by showNewPasswordValidState.
     */
    override fun showPasswordRequiresMinimumLengthSuccess() {
        binding.changePasswordMinimumLengthRequirement.showValidState()
    }

    override fun showPasswordRequiresDigitSuccess() {
        binding.changePasswordDigitRequirement.showValidState()
    }

    override fun showPasswordRequiresUpperLowerCaseLetterSuccess() {
        binding.changePasswordUpperLowerCaseRequirement.showValidState()
    }

    override fun showPasswordRequiresSpecialCharacterSuccess() {
        binding.changePasswordSpecialCharRequirement.showValidState()
    }

    override fun showPasswordRequiresMatchSuccess() {
        // Clears only the confirm field; indicators are left untouched.
        binding.changePasswordConfirmPasswordInput.error = null
    }

    override fun showNewPasswordValidState() {
        binding.changePasswordNewPasswordInput.error = null
    }

    override fun showPasswordRequiresMatchInputError() {
        val errorMessage = getString(R.string.change_password_error_repeat_password)
        binding.changePasswordConfirmPasswordInput.error = errorMessage
    }

    override fun showPasswordRequiresMinimumLengthInputError() {
        // The four input-error methods set the same message on the new-password field and differ
        // only in which indicator turns invalid, so several failed rules mark several indicators
        // but leave one field message.
        val errorMessage = getString(R.string.change_password_error_fails_criteria)
        binding.changePasswordNewPasswordInput.error = errorMessage
        binding.changePasswordMinimumLengthRequirement.showInvalidState()
    }

    override fun showPasswordRequiresDigitInputError() {
        val errorMessage = getString(R.string.change_password_error_fails_criteria)
        binding.changePasswordNewPasswordInput.error = errorMessage
        binding.changePasswordDigitRequirement.showInvalidState()
    }

    override fun showPasswordRequiresUpperLowerCaseLetterInputError() {
        val errorMessage = getString(R.string.change_password_error_fails_criteria)
        binding.changePasswordNewPasswordInput.error = errorMessage
        binding.changePasswordUpperLowerCaseRequirement.showInvalidState()
    }

    override fun showPasswordRequiresSpecialCharacterInputError() {
        val errorMessage = getString(R.string.change_password_error_fails_criteria)
        binding.changePasswordNewPasswordInput.error = errorMessage
        binding.changePasswordSpecialCharRequirement.showInvalidState()
    }

    override fun showPasswordMismatchError() {
        // Banner errors all share changePasswordError, so each call replaces the message shown by
        // the previous one.
        val errorMessage = getString(R.string.change_password_error_code_passwordmismatch)
        binding.changePasswordError.show(errorMessage)
    }

    override fun showPasswordRequiresDigitError() {
        val errorMessage = getString(R.string.change_password_error_code_passwordrequiresdigit)
        binding.changePasswordError.show(errorMessage)
    }

    override fun showPasswordRequiresUpperError() {
        val errorMessage = getString(R.string.change_password_error_code_passwordrequiresupper)
        binding.changePasswordError.show(errorMessage)
    }

    override fun showPasswordRequiresLowerError() {
        val errorMessage = getString(R.string.change_password_error_code_passwordrequireslower)
        binding.changePasswordError.show(errorMessage)
    }

    override fun showPasswordRequiresSpecialCharacterError() {
        val errorMessage =
            getString(R.string.change_password_error_code_passwordrequiresnonalphanumeric)
        binding.changePasswordError.show(errorMessage)
    }

    override fun showNoConnectionError() {
        val errorMessage = getString(R.string.network_error_no_internet)
        binding.changePasswordError.show(errorMessage)
    }

    override fun showServerError() {
        val errorMessage = getString(R.string.network_error_connection_failed)
        binding.changePasswordError.show(errorMessage)
    }

    override fun showGeneralError() {
        val errorMessage = getString(R.string.change_password_error_general)
        binding.changePasswordError.show(errorMessage)
    }

    override fun showValidValidationState() {
        // Clears the new and confirm fields only; the old-password field and the indicators keep
        // their state, unlike showDefaultValidationState.
        binding.changePasswordNewPasswordInput.error = null
        binding.changePasswordConfirmPasswordInput.error = null
    }

    /**
     * Full reset: every field error is cleared and all four indicators return to their default
     * state.
     */
    override fun showDefaultValidationState() {
        binding.changePasswordOldPasswordInput.error = null
        binding.changePasswordNewPasswordInput.error = null
        binding.changePasswordConfirmPasswordInput.error = null
        binding.changePasswordMinimumLengthRequirement.showDefaultState()
        binding.changePasswordDigitRequirement.showDefaultState()
        binding.changePasswordUpperLowerCaseRequirement.showDefaultState()
        binding.changePasswordSpecialCharRequirement.showDefaultState()
    }

    override fun enableChangeButton() {
        binding.changePasswordBtn.isEnabled = true
    }

    override fun disableChangeButton() {
        binding.changePasswordBtn.isEnabled = false
    }

    override fun showLoader() {
        // Input is blocked while the loader shows; hideLoader undoes both steps.
        blockInput()
        binding.loaderLayout.loader.show()
    }

    override fun hideLoader() {
        unblockInput()
        binding.loaderLayout.loader.hide()
    }
}
