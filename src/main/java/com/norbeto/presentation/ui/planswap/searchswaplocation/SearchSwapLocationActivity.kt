/*
 * Collects a swap address, either typed as street, house number and zip code or picked as the
 * saved home address, and passes every edit and tap to an injected presenter that decides what
 * happens next. The presenter gets the selected issues from the launching intent and is attached
 * between onStart and onStop. It calls back through the view methods to show the home address, the
 * loader, form and banner errors, or to move on to map confirmation or the appointment time block
 * screen. Each text change is written straight into a presenter property.
 */
package com.norbeto.presentation.ui.planswap.searchswaplocation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import androidx.appcompat.app.AppCompatActivity
import com.norbeto.R
import com.norbeto.data.Issue
import com.norbeto.data.models.Location
import com.norbeto.databinding.ActivitySearchSwapLocationBinding
import com.norbeto.presentation.ui.planswap.appointmenttimeblock.ChooseAppointmentTimeBlockActivity
import com.norbeto.presentation.ui.planswap.mapconfirmation.MapConfirmationActivity
import com.norbeto.presentation.ui.widgets.InputView
import com.norbeto.utils.backHandler
import com.norbeto.utils.blockInput
import com.norbeto.utils.hide
import com.norbeto.utils.show
import com.norbeto.utils.unblockInput
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SearchSwapLocationActivity : Hilt_SearchSwapLocationActivity(), SearchSwapLocationView {
    companion object {
        /**
         * Key that start writes the issues under and setupPresenterArgs reads them back from; both
         * must use this same constant.
         */
        private const val EXTRA_SELECTED_ISSUES = "EXTRA_SELECTED_ISSUES"

        /**
         * Copies the issues into an ArrayList because the parcelable list extra takes one, so
         * Issue must be Parcelable.
         */
        fun start(context: Context, selectedIssues: List<Issue>) {
            val intent = Intent(context, SearchSwapLocationActivity::class.java).apply {
                putParcelableArrayListExtra(EXTRA_SELECTED_ISSUES, ArrayList(selectedIssues))
            }
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivitySearchSwapLocationBinding

    @Inject
    lateinit var presenter: SearchSwapLocationPresenter

    /**
     * Only the layout-resource overload is turned off; the View overload called in onCreate still
     * sets the binding root.
     */
    override fun setContentView(layoutResID: Int) {
        /* no-op */
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchSwapLocationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Issues are handed over before any listener is set, so the presenter holds them before a
        // click can reach it; a missing extra throws IllegalStateException inside onCreate.
        setupPresenterArgs()
        setupToolbar()
        setupViews()
    }

    override fun onStart() {
        super.onStart()
        // The presenter is attached for the started span of the activity, and onDetach in onStop
        // ends that span.
        presenter.onAttach()
    }

    override fun onStop() {
        super.onStop()
        presenter.onDetach()
    }

    override fun onResume() {
        super.onResume()
        // onResume always follows onStart, so the presenter is already attached when it learns the
        // activity has resumed.
        presenter.onActivityResume()
    }

    private fun setupToolbar() {
        with(binding.searchSwapToolbar) {
            toolbarTitleTv.text = getString(R.string.search_swap_location_title)
            setSupportActionBar(toolbar)
            // The toolbar back button and system back both notify the presenter before finishing,
            // so the two exits behave alike.
            backBtn.setOnClickListener {
                presenter.onBackButton()
                finish()
            }
        }
        backHandler {
            presenter.onBackButton()
            finish()
        }
    }

    private fun setupViews() {
        with(binding) {
            homeLayout.setOnClickListener {
                presenter.onHomeClicked()
            }
            continueButton.setOnClickListener {
                presenter.onContinue()
            }
            streetNameTextField.onTextChanged { presenter.streetName = it }
            // Street names get sentence capitalisation, house numbers a numeric keyboard and zip
            // codes an all-capitals keyboard hint.
            streetNameTextField.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
            houseNumberTextField.onTextChanged { presenter.houseNumber = it }
            houseNumberTextField.setInputType(InputType.TYPE_CLASS_NUMBER)
            zipCodeTextField.onTextChanged { presenter.zipCode = it }
            zipCodeTextField.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS)
        }
    }

    private fun setupPresenterArgs() {
        val selectedIssues =
            intent.getParcelableArrayListExtra<Issue>(EXTRA_SELECTED_ISSUES) ?: throw IllegalStateException()
        presenter.selectedIssues = selectedIssues
    }

    override fun showHomeAddress(address: String) {
        binding.homeLayout.show()
        binding.homeAddress.text = address
    }

    override fun showHomeAddressOutsideServiceArea() {
        // The home layout is not made visible here, only greyed out; a disabled homeLayout no
        // longer delivers taps to onHomeClicked, and the message explains why.
        with(binding) {
            // Disable home stuff
            homeTitle.isEnabled = false
            homeAddress.isEnabled = false
            homeLayout.isEnabled = false
            homeIcon.setImageResource(R.drawable.ic_home_inactive)
            // Show info message
            homeOutsideServiceAreaMessage.show()
        }
    }

    override fun navigateToMapConfirmationActivity(
        selectedIssues: List<Issue>,
        location: Location,
        isInsideServiceArea: Boolean
    ) {
        MapConfirmationActivity.start(this, selectedIssues, location, isInsideServiceArea)
    }

    override fun showInvalidAddressError() {
        binding.searchSwapError.show(getString(R.string.manual_address_entry_address_not_found_message))
    }

    override fun showZipCodeInvalidError() {
        // Finds the zip field by id rather than through binding; it is the same InputView whose
        // error removeAllFormErrors clears.
        findViewById<InputView>(R.id.zipCodeTextField)
            .error = getString(R.string.update_address_invalid_zipcode)
    }

    /**
     * Clears the three field errors only; any message in the searchSwapError banner is left as it
     * is.
     */
    override fun removeAllFormErrors() {
        with(binding) {
            streetNameTextField.error = null
            houseNumberTextField.error = null
            zipCodeTextField.error = null
        }
    }

    override fun navigateToChooseAppointmentTimeBlock(selectedIssues: List<Issue>, location: Location) {
        ChooseAppointmentTimeBlockActivity.start(this, selectedIssues, location)
    }

    override fun showLoader() {
        // Input stays blocked while the loader is visible, and hideLoader undoes both steps.
        blockInput()
        binding.loader.root.show()
    }

    override fun hideLoader() {
        unblockInput()
        binding.loader.root.hide()
    }

    override fun showNoConnectionError() {
        // Network, server and general failures all use the searchSwapError view, each with its own
        // message.
        binding.searchSwapError.show(getString(R.string.network_error_no_internet))
    }

    override fun showServerError() {
        binding.searchSwapError.show(getString(R.string.network_error_connection_failed))
    }

    override fun showGeneralError() {
        binding.searchSwapError.show(getString(R.string.general_error))
    }
}
