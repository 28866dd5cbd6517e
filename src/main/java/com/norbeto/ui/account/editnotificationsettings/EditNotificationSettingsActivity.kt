/*
 * Screen where the user picks the language used for notifications and saves it. onCreate builds
 * the Dagger component, injects the presenter and tracker, inflates the layout and wires the
 * toolbar and the language and change controls. The presenter drives the screen: it loads the user
 * on each start, pushes the language list and the current choice back through the view methods,
 * and sends the edit when change is tapped. A successful edit finishes the activity with RESULT_OK
 * and a flag in the result data so the caller can react.
 */
package com.norbeto.ui.account.editnotificationsettings

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import com.norbeto.R
import com.norbeto.app.App
import com.norbeto.databinding.ActivityEditNotificationSettingsBinding
import com.norbeto.ui.account.editnotificationsettings.SupportedLanguage.Companion.toLanguageInNativeLanguage
import com.norbeto.ui.account.editnotificationsettings.di.DaggerEditNotificationSettingsComponent
import com.norbeto.ui.account.editnotificationsettings.di.EditNotificationSettingsModule
import com.norbeto.ui.base.menu.BaseMenuActivity
import com.norbeto.ui.base.menu.di.BaseMenuModule
import com.norbeto.utils.blockInput
import com.norbeto.utils.hide
import com.norbeto.utils.show
import com.norbeto.utils.unblockInput
import javax.inject.Inject

class EditNotificationSettingsActivity :
    BaseMenuActivity(),
    EditNotificationSettingsView {

    private lateinit var binding: ActivityEditNotificationSettingsBinding
    /**
     * These views are looked up lazily on first access; initToolbar and the loader calls only run
     * after onCreate has inflated the content.
     */
    private val toolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }
    private val toolbarText by lazy { findViewById<TextView>(R.id.toolbarText) }
    private val loader by lazy { findViewById<CardView>(R.id.loader) }

    @Inject
    lateinit var editNotificationTracker: EditNotificationTracker

    @Inject
    lateinit var presenter: EditNotificationSettingsPresenter

    /**
     * Empty until the presenter calls setSupportedLanguages after the user loads; until then the
     * language popup shows no items.
     */
    private var availableLanguages = listOf<SupportedLanguage>()

    override fun onCreate(savedInstanceState: Bundle?) {
        val baseMenuModule = BaseMenuModule(this)

        // Injection runs before super.onCreate, so presenter and tracker are already set when the
        // base class's onCreate runs.
        DaggerEditNotificationSettingsComponent.builder()
            .applicationComponent(App.get(this).applicationComponent)
            .editNotificationSettingsModule(EditNotificationSettingsModule(this))
            .baseMenuModule(baseMenuModule)
            .build()
            .inject(this)

        super.onCreate(savedInstanceState)

        // Inflates into the parent layout supplied by the base menu activity and attaches it at
        // once, as the true argument requests.
        binding = ActivityEditNotificationSettingsBinding.inflate(layoutInflater, getParentLayoutForViewBinding(), true)
        configureMenu()
        initToolbar()
        initViews()
    }

    private fun initToolbar() {
        setSupportActionBar(toolbar)
        toolbarText.text = getString(R.string.notification_settings_title)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_left)
        toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    private fun initViews() {
        binding.editNotificationSettingsLanguageInput.setOnClickListener {
            showLanguagesPopup()
        }
        binding.editNotificationSettingsChangeBtn.setOnClickListener {
            editNotificationTracker.trackChangeClicked()
            presenter.onChangeClicked()
        }
    }

    private fun showLanguagesPopup() {
        // Labels are built in the same order as availableLanguages, so the index the dialog
        // returns selects the matching entry directly.
        val languages = availableLanguages
            .map { it.toLanguageInNativeLanguage() }
            .toTypedArray()
        AlertDialog
            .Builder(this@EditNotificationSettingsActivity)
            .setItems(languages) { _, which ->
                val selectedLanguage = availableLanguages[which]
                presenter.onSelectedLanguageInputChanged(selectedLanguage)
            }
            .setOnCancelListener {
                it.cancel()
            }
            .create()
            .show()
    }

    override fun onStart() {
        super.onStart()
        // onAttach in onStart pairs with onDetach in onStop, so the user is loaded again each time
        // the screen becomes visible.
        presenter.onAttach()
    }

    override fun onResume() {
        super.onResume()
        // The screen view is tracked in onResume, so it is recorded again after every return to
        // the foreground.
        editNotificationTracker.trackEditNotificationScreen()
    }

    override fun onStop() {
        super.onStop()
        presenter.onDetach()
    }

    override fun setSupportedLanguages(availableLanguages: List<SupportedLanguage>) {
        this.availableLanguages = availableLanguages
    }

    override fun showSelectedLanguage(selectedUserLanguage: SupportedLanguage) {
        binding.editNotificationSettingsLanguageInput.setText(
            selectedUserLanguage.toLanguageInNativeLanguage()
        )
    }

    override fun showEditNotificationSuccess() {
        // The flag is set on this activity's own intent, which is then returned as the result data
        // for the caller to read.
        intent.putExtra("show_notification_settings_changed_popup", true)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun showNoConnectionError() {
        val errorMessage = getString(R.string.network_error_no_internet)
        binding.editNotificationSettingsError.show(errorMessage)
    }

    override fun showServerError() {
        val errorMessage = getString(R.string.network_error_connection_failed)
        binding.editNotificationSettingsError.show(errorMessage)
    }

    override fun showGeneralError() {
        val errorMessage = getString(R.string.general_error)
        binding.editNotificationSettingsError.show(errorMessage)
    }

    override fun showLoader() {
        // blockInput and unblockInput bracket the loader, so hideLoader reverses both steps that
        // showLoader takes.
        blockInput()
        loader.show()
    }

    override fun hideLoader() {
        unblockInput()
        loader.hide()
    }
}
