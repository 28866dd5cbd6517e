/*
 * Edit-address screen that forwards each field edit, country pick and submit click to
 * EditProfilePresenter, and renders what the presenter pushes back through the EditProfileView
 * callbacks. The presenter is attached in onStart and detached in onStop, so it drives the view
 * only while the activity is visible. Country choices come from the presenter through
 * setAvailableCountries and are shown in a list dialog. A successful save returns RESULT_OK with a
 * flag extra and closes the screen.
 */
package com.norbeto.presentation.ui.account.editprofile

import android.app.AlertDialog
import android.os.Bundle
import android.text.InputType

import androidx.appcompat.app.AppCompatActivity

import com.norbeto.R
import com.norbeto.databinding.ActivityEditProfileBinding
import com.norbeto.presentation.ui.support.Country
import com.norbeto.presentation.ui.support.Country.Companion.nameInDeviceLanguage
import com.norbeto.presentation.ui.widgets.InputView
import com.norbeto.utils.blockInput
import com.norbeto.utils.hideKeyboard
import com.norbeto.utils.unblockInput
import com.norbeto.utils.show
import com.norbeto.utils.hide

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class EditProfileActivity : Hilt_EditProfileActivity(), EditProfileView {

    /**
     * Assigned in onCreate before any view is touched; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityEditProfileBinding

    @Inject lateinit var presenter: EditProfilePresenter
    @Inject lateinit var editProfileTracker: EditProfileTracker

    /**
     * Filled by the presenter; until then the country dialog lists no items.
     */
    private var availableCountries: MutableList<Country> = arrayListOf()
    /**
     * The fields whose errors hideErrors clears; the country input is not in this list, so
     * hideErrors leaves it untouched.
     */
    private val inputViews = mutableListOf<InputView>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar()
        initViews()
    }

    private fun initToolbar() {
        binding.editProfileToolbarLayout.apply {
            setSupportActionBar(toolbar)
            binding.editProfileToolbarLayout.toolbarTitleTv.text = getString(R.string.update_address_title)

            backBtn.setOnClickListener {
                finish()
            }
        }
    }

    private fun initViews() {
        inputViews.addAll(
            listOf(
                binding.editProfileStreetInput,
                binding.editProfileHouseNumberInput,
                binding.editProfileHouseNumberSuffixInput,
                binding.editProfileZipCodeInput,
                binding.editProfileCityInput
            )
        )

        // Each text change is forwarded at once, so the presenter sees every edit as it happens.
        binding.editProfileStreetInput.onTextChanged {
            presenter.onStreetInputChanged(it)
        }

        binding.editProfileHouseNumberInput.apply {
            onTextChanged {
                presenter.onHouseNumberInputChanged(it)
            }
            // Restricts the keyboard to digits, while the suffix field below accepts any text up
            // to 6 characters.
            this.setInputType(InputType.TYPE_CLASS_NUMBER)
        }

        binding.editProfileHouseNumberSuffixInput.apply {
            onTextChanged {
                presenter.onHouseNumberSuffixChanged(it)
            }

            this.setMaxLengthCharacters(6)
        }

        binding.editProfileZipCodeInput.onTextChanged {
            presenter.onZipCodeChanged(it)
        }

        binding.editProfileCityInput.onTextChanged {
            presenter.onCityInputChanged(it)
        }

        // The country is picked from a dialog rather than typed, so this input has no text
        // listener.
        binding.editProfileCountryInput.setOnClickListener {
            showCountriesPopup()
        }

        binding.editProfileChangeBtn.setOnClickListener {
            // The keyboard is hidden and the click is tracked before the presenter starts the
            // save.
            hideKeyboard()
            editProfileTracker.trackChangeClick()
            presenter.onChangeClicked()
        }
    }

    /**
     * The labels keep the order of availableCountries, so a clicked position indexes straight back
     * into that list; for example, position 2 maps to the third country.
     */
    private fun showCountriesPopup() {
        val labels = availableCountries.map { country ->
            country.nameInDeviceLanguage
        }.toTypedArray()

        AlertDialog.Builder(this)
            .setItems(labels) { _, position ->
                val selectedCountry = availableCountries[position]
                presenter.onSelectedCountryChanged(selectedCountry)
            }.create()
            .show()
    }

    override fun onStart() {
        super.onStart()
        // Paired with onDetach in onStop, so coming back from another screen attaches the
        // presenter again.
        presenter.onAttach()
    }

    override fun onResume() {
        super.onResume()
        // Tracked in onResume, so a screen view is logged each time the activity returns to the
        // foreground.
        editProfileTracker.trackEditProfileScreen()
    }

    override fun onStop() {
        super.onStop()
        presenter.onDetach()
    }

    override fun setAvailableCountries(availableCountries: List<Country>) {
        // Keeps the presenter's list object itself rather than a copy.
        this.availableCountries = availableCountries as MutableList<Country>
    }

    override fun showEditProfileSuccess() {
        // The flag goes on the intent that started this activity, and that same intent is returned
        // as the result, so the caller gets the original extras plus this one.
        intent.putExtra("show_profile_changed_success_popup", true)

        setResult(RESULT_OK, intent)
        finish()
    }

    override fun showStreet(street: String) {
        binding.editProfileStreetInput.text = street
    }

    override fun showHouseNumber(houseNumber: String) {
        binding.editProfileHouseNumberInput.text = houseNumber
    }

    override fun showHouseNumberSuffix(houseNumberSuffix: String?) {
        binding.editProfileHouseNumberSuffixInput.text = houseNumberSuffix
    }

    override fun showZipCode(zipCode: String) {
        binding.editProfileZipCodeInput.text = zipCode
    }

    override fun showCity(city: String) {
        binding.editProfileCityInput.text = city
    }

    override fun showSelectedCountry(country: Country) {
        binding.editProfileCountryInput.setText(country.nameInDeviceLanguage)
    }

    override fun showInvalidStreetError() {
        binding.editProfileStreetInput.error = getString(R.string.update_address_invalid_street)
    }

    override fun showInvalidHouseNumberError() {
        binding.editProfileHouseNumberInput.error = getString(R.string.update_address_invalid_house_number)
    }

    override fun showInvalidHouseNumberSuffixError() {
        binding.editProfileHouseNumberSuffixInput.error = getString(R.string.update_address_invalid_house_number_suffix)
    }

    override fun showInvalidZipCodeError() {
        binding.editProfileZipCodeInput.error = getString(R.string.update_address_invalid_zipcode)
    }

    override fun showInvalidCityError() {
        binding.editProfileCityInput.error = getString(R.string.update_address_invalid_city)
    }

    override fun showNoConnectionError() {
        // Connection, server and general failures all reuse this one error view, each with
        // different text.
        binding.editProfileError.show(getString(R.string.network_error_no_internet))
    }

    override fun showServerError() {
        binding.editProfileError.show(getString(R.string.network_error_connection_failed))
    }

    override fun showGeneralError() {
        binding.editProfileError.show(getString(R.string.general_error))
    }

    override fun disableChangeButton() {
        binding.editProfileChangeBtn.isEnabled = false
    }

    override fun enableChangeButton() {
        binding.editProfileChangeBtn.isEnabled = true
    }

    /**
     * Clears only the five address inputs; the shared error view is not hidden here.
     */
    override fun hideErrors() {
        inputViews.forEach { input ->
            input.error = null
        }
    }

    override fun showLoader() {
        // Input stays blocked until hideLoader unblocks it, so each showLoader needs a matching
        // hideLoader.
        blockInput()
        binding.loaderLayout.loader.show()
    }

    override fun hideLoader() {
        unblockInput()
        binding.loaderLayout.loader.hide()
    }
}
