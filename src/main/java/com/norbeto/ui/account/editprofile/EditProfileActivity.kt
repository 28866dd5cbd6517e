/*
 * Lets the user edit a postal address and country. Each field edit, the country choice and the
 * change click are forwarded to an injected presenter, which drives the screen back through the
 * EditProfileView callbacks. The presenter is attached in onStart and detached in onStop. On
 * success the activity finishes with RESULT_OK and a flag extra on its intent.
 */
package com.norbeto.ui.account.editprofile

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView

import com.norbeto.R
import com.norbeto.app.App
import com.norbeto.ui.account.editprofile.di.DaggerEditProfileComponent
import com.norbeto.ui.account.editprofile.di.EditProfileModule
import com.norbeto.ui.base.menu.BaseMenuActivity
import com.norbeto.ui.base.menu.di.BaseMenuModule
import com.norbeto.ui.support.Country
import com.norbeto.ui.support.Country.Companion.nameInDeviceLanguage
import com.norbeto.presentation.ui.widgets.ErrorPopupView
import com.norbeto.presentation.ui.widgets.InputView
import com.norbeto.presentation.ui.widgets.SpinnerView
import com.norbeto.utils.blockInput
import com.norbeto.utils.hide
import com.norbeto.utils.hideKeyboard
import com.norbeto.utils.show
import com.norbeto.utils.unblockInput

import javax.inject.Inject

class EditProfileActivity : BaseMenuActivity(), EditProfileView {

    @Inject
    lateinit var presenter: EditProfilePresenter

    @Inject
    lateinit var editProfileTracker: EditProfileTracker

    /**
     * Stays empty until setAvailableCountries is called, and opening the picker before then shows
     * an empty list.
     */
    private var availableCountries: MutableList<Country> = mutableListOf()

    /**
     * Holds the five address inputs whose errors hideErrors clears; the country spinner is not one
     * of them.
     */
    private val inputViews: MutableList<InputView> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        val module = BaseMenuModule(this)
        // Injection runs before super.onCreate so the lateinit presenter and tracker are set
        // before the base activity's own setup.
        DaggerEditProfileComponent.builder()
            .applicationComponent(App.get(this).applicationComponent)
            .editProfileModule(EditProfileModule(this))
            .baseMenuModule(module)
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_profile)
        initToolbar()
        initViews()
    }

    private fun initToolbar() {
        setSupportActionBar(
            findViewById<View>(R.id.editProfileToolbarLayout) as Toolbar?
        )
        // The toolbar title reuses the address update string.
        findViewById<TextView>(R.id.toolbarText).text =
            getString(R.string.update_address_title)
        (findViewById<View>(R.id.editProfileToolbarLayout) as Toolbar).setNavigationIcon(R.drawable.ic_arrow_left)
        (findViewById<View>(R.id.editProfileToolbarLayout) as Toolbar).setNavigationOnClickListener {
            // Back navigation finishes without calling setResult, so the caller gets
            // RESULT_CANCELED.
            finish()
        }
    }

    private fun initViews() {
        inputViews.addAll(
            listOf(
                findViewById<InputView>(R.id.editProfileStreetInput),
                findViewById<InputView>(R.id.editProfileHouseNumberInput),
                findViewById<InputView>(R.id.editProfileHouseNumberSuffixInput),
                findViewById<InputView>(R.id.editProfileZipCodeInput),
                findViewById<InputView>(R.id.editProfileCityInput)
            )
        )

        // Each watcher hands the new text straight to the presenter; the activity does no
        // validation itself.
        findViewById<InputView>(R.id.editProfileStreetInput).onTextChanged {
            presenter.onStreetInputChanged(it)
        }
        findViewById<InputView>(R.id.editProfileHouseNumberInput).onTextChanged {
            presenter.onHouseNumberInputChanged(it)
        }
        findViewById<InputView>(R.id.editProfileHouseNumberSuffixInput).onTextChanged {
            presenter.onHouseNumberSuffixChanged(it)
        }
        findViewById<InputView>(R.id.editProfileZipCodeInput).onTextChanged {
            presenter.onZipCodeChanged(it)
        }
        findViewById<InputView>(R.id.editProfileCityInput).onTextChanged {
            presenter.onCityInputChanged(it)
        }
        findViewById<SpinnerView>(R.id.editProfileCountryInput).setOnClickListener {
            showCountriesPopup()
        }
        findViewById<Button>(R.id.editProfileChangeBtn).setOnClickListener {
            // Hides the keyboard and records the tap before the presenter starts the change.
            hideKeyboard()
            editProfileTracker.trackChangeClick()
            presenter.onChangeClicked()
        }
    }

    private fun showCountriesPopup() {
        // The dialog index maps to the same position in availableCountries, e.g. tapping the third
        // name selects availableCountries[2].
        val names = availableCountries.map { it.nameInDeviceLanguage }.toTypedArray()
        AlertDialog.Builder(this)
            .setItems(names)
            { _, which ->
                presenter.onSelectedCountryChanged(availableCountries[which])
            }
            .create()
            .show()
    }

    override fun onStart() {
        super.onStart()
        // Pairing attach in onStart with detach in onStop gives one detach for each attach as the
        // screen becomes visible and hidden again.
        presenter.onAttach()
    }

    override fun onResume() {
        super.onResume()
        // Runs in onResume, so the screen is tracked each time it returns to the foreground, not
        // just once at creation.
        editProfileTracker.trackEditProfileScreen()
    }

    override fun onStop() {
        super.onStop()
        presenter.onDetach()
    }

    override fun setAvailableCountries(availableCountries: List<Country>) {
        this.availableCountries = availableCountries as MutableList<Country>
    }

    override fun showEditProfileSuccess() {
        // The flag is added to the intent that launched this activity, and that same intent is
        // handed back as the result.
        intent.putExtra("show_profile_changed_success_popup", true)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun showStreet(street: String) {
        findViewById<InputView>(R.id.editProfileStreetInput).text = street
    }

    override fun showHouseNumber(houseNumber: String) {
        findViewById<InputView>(R.id.editProfileHouseNumberInput).text = houseNumber
    }

    override fun showHouseNumberSuffix(houseNumberSuffix: String?) {
        // The suffix is the only field shown here that may be null.
        findViewById<InputView>(R.id.editProfileHouseNumberSuffixInput).text = houseNumberSuffix
    }

    override fun showZipCode(zipCode: String) {
        findViewById<InputView>(R.id.editProfileZipCodeInput).text = zipCode
    }

    override fun showCity(city: String) {
        findViewById<InputView>(R.id.editProfileCityInput).text = city
    }

    override fun showSelectedCountry(country: Country) {
        findViewById<SpinnerView>(R.id.editProfileCountryInput).setText(
            country.nameInDeviceLanguage
        )
    }

    /**
     * Field errors stay on their input until hideErrors clears them all.
     */
    override fun showInvalidStreetError() {
        val error = getString(R.string.update_address_invalid_street)
        findViewById<InputView>(R.id.editProfileStreetInput).error = error
    }

    override fun showInvalidHouseNumberError() {
        val error = getString(R.string.update_address_invalid_house_number)
        findViewById<InputView>(R.id.editProfileHouseNumberInput).error = error
    }

    override fun showInvalidHouseNumberSuffixError() {
        val error = getString(R.string.update_address_invalid_house_number_suffix)
        findViewById<InputView>(R.id.editProfileHouseNumberSuffixInput).error = error
    }

    override fun showInvalidZipCodeError() {
        val error = getString(R.string.update_address_invalid_zipcode)
        findViewById<InputView>(R.id.editProfileZipCodeInput).error = error
    }

    override fun showInvalidCityError() {
        val error = getString(R.string.update_address_invalid_city)
        findViewById<InputView>(R.id.editProfileCityInput).error = error
    }

    /**
     * Network and general errors go to the shared popup rather than to a single field.
     */
    override fun showNoConnectionError() {
        val error = getString(R.string.network_error_no_internet)
        findViewById<ErrorPopupView>(R.id.editProfileError).show(error)
    }

    override fun showServerError() {
        val error = getString(R.string.network_error_connection_failed)
        findViewById<ErrorPopupView>(R.id.editProfileError).show(error)
    }

    override fun showGeneralError() {
        val error = getString(R.string.general_error)
        findViewById<ErrorPopupView>(R.id.editProfileError).show(error)
    }

    /**
     * The button's enabled state is left entirely to the presenter.
     */
    override fun disableChangeButton() {
        findViewById<Button>(R.id.editProfileChangeBtn).isEnabled = false
    }

    override fun enableChangeButton() {
        findViewById<Button>(R.id.editProfileChangeBtn).isEnabled = true
    }

    override fun hideErrors() {
        // Clears errors on the five address inputs only.
        inputViews.forEach {
            it.error = null
        }
    }

    override fun showLoader() {
        // Blocking input while the loader shows stops further taps during a request, and
        // hideLoader undoes both steps.
        blockInput()
        findViewById<CardView>(R.id.loader_layout).show()
    }

    override fun hideLoader() {
        unblockInput()
        findViewById<CardView>(R.id.loader_layout).hide()
    }
}
