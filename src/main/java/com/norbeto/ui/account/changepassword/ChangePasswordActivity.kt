/*
 * Runs a screen for changing a password as the view half of a presenter pair. onCreate builds a
 * Dagger component with this activity as both ChangePasswordView and BaseMenuView and injects the
 * presenter and tracker. It then inflates the layout into the base menu container and wires the
 * three inputs and the button to the presenter. The presenter is attached in onStart and detached
 * in onStop. It calls back through the show…, enable/disable and loader methods to mark
 * requirement rows, set field errors, show a banner message or finish with a result.
 */
package com.norbeto.ui.account.changepassword

import android.os.Bundle
import com.norbeto.R
import com.norbeto.app.App
import com.norbeto.databinding.ActivityChangePasswordBinding
import com.norbeto.ui.account.changepassword.di.ChangePasswordModule
import com.norbeto.ui.account.changepassword.di.DaggerChangePasswordComponent
import com.norbeto.ui.base.menu.BaseMenuActivity
import com.norbeto.ui.base.menu.BaseMenuView
import com.norbeto.ui.base.menu.di.BaseMenuModule
import com.norbeto.utils.blockInput
import com.norbeto.utils.hide
import com.norbeto.utils.hideKeyboard
import com.norbeto.utils.show
import com.norbeto.utils.unblockInput
import javax.inject.Inject

class ChangePasswordActivity : BaseMenuActivity(), ChangePasswordView {

    private lateinit var binding: ActivityChangePasswordBinding

    /**
     * Assigned only by the component's inject call in onCreate, so it must not be read before
     * that; as lateinit it would throw UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: ChangePasswordPresenter

    /**
     * Records two events: the screen being shown (in onResume) and the change button being
     * pressed.
     */
    @Inject
    lateinit var changePasswordTracker: ChangePasswordTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate and the init calls, so presenter and
        // changePasswordTracker are set before initViews hands presenter method references to the
        // inputs.
        App.get(this)
            .applicationComponent
            .let {
                DaggerChangePasswordComponent.builder()
                    .applicationComponent(it)
                    .changePasswordModule(ChangePasswordModule(this as ChangePasswordView))
                    .baseMenuModule(BaseMenuModule(this as BaseMenuView))
                    .build()
            }
            .also {
                it.inject(this)
            }
        super.onCreate(savedInstanceState)
        // attachToParent is true, so the inflated layout is added into the container from the base
        // class instead of becoming the whole content view.
        binding = ActivityChangePasswordBinding.inflate(layoutInflater, getParentLayoutForViewBinding(), true)
        configureMenu()
        // Relies on binding and presenter, which are both assigned above.
        initViews()
        initToolbar()
    }

    override fun onStart() {
        super.onStart()
        // Pairs with onDetach in onStop, so the presenter is linked to the view only while the
        // screen is started.
        presenter.onAttach()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen is tracked again and not only the
        // first creation.
        changePasswordTracker.trackChangePasswordScreen()
    }

    override fun onStop() {
        super.onStop()
        presenter.onDetach()
    }

    private fun initViews() {
        // Each field forwards its text changes to its own presenter handler. The presenter then
        // chooses which validation callbacks below to call.
        binding.changePasswordOldPasswordInput.onTextChanged(presenter::onOldPasswordInputChanged)
        binding.changePasswordNewPasswordInput.onTextChanged(presenter::onNewPasswordInputChanged)
        binding.changePasswordConfirmPasswordInput.onTextChanged(presenter::onConfirmPasswordInputChanged)
        binding.changePasswordBtn.setOnClickListener {
            // The keyboard is closed before the click is tracked and passed on, so the loader or
            // an error shown in response is not hidden behind it.
            hideKeyboard()
            changePasswordTracker.trackChangePasswordClicked()
            presenter.onChangePasswordClicked()
        }
    }

    private fun initToolbar() {
        setSupportActionBar(binding.changePasswordToolbarLayout.root)
        binding.changePasswordToolbarLayout.toolbarTitleTv.text = getString(R.string.change_password_title)
        binding.changePasswordToolbarLayout.root.setNavigationIcon(R.drawable.ic_arrow_left)
        // Back navigation finishes without calling setResult, so the caller receives the default
        // RESULT_CANCELED.
        binding.changePasswordToolbarLayout.root.setNavigationOnClickListener { finish() }
    }

    override fun showChangePasswordSuccess() {
        // The flag is set on this activity's own launching intent, and that intent is returned as
        // the result data.
        intent.putExtra("show_password_changed_popup", true)
        setResult(RESULT_OK, intent)
        finish()
    }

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
        // Clears only the confirm field's error. The requirement rows are left unchanged.
        binding.changePasswordConfirmPasswordInput.error = null
    }

    override fun showNewPasswordValidState() {
        binding.changePasswordNewPasswordInput.error = null
    }

    override fun showPasswordRequiresMatchInputError() {
        val errorMessage = getString(R.string.change_password_error_repeat_password)
        binding.changePasswordConfirmPasswordInput.error = errorMessage
    }

    /**
     * The four …InputError methods set the same generic message on the new-password field and mark
     * only their own row invalid. For example, a failing digit check and a failing length check
     * leave two invalid rows but one field message.
     */
    override fun showPasswordRequiresMinimumLengthInputError() {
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
        // The methods without "Input" in their names put a specific message in the shared
        // changePasswordError element rather than on a field.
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
        // Unlike showDefaultValidationState, this leaves the requirement rows and the old-password
        // error as they are.
        binding.changePasswordNewPasswordInput.error = null
        binding.changePasswordConfirmPasswordInput.error = null
    }

    override fun showDefaultValidationState() {
        binding.changePasswordOldPasswordInput.error = null
        binding.changePasswordNewPasswordInput.error = null
        binding.changePasswordConfirmPasswordInput.error = null
        // Resets every requirement row, undoing any earlier showValidState or showInvalidState
        // calls.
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
        // Input is blocked for as long as the loader is shown. hideLoader reverses both steps, so
        // each showLoader needs a matching hideLoader.
        blockInput()
        binding.loaderLayout.loader.show()
    }

    override fun hideLoader() {
        unblockInput()
        binding.loaderLayout.loader.hide()
    }
}
