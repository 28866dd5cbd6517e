/*
 * Shows the lost-bike or lost-key help screen for the MissingItem passed in the launch intent.
 * onCreate gives the item to LostViewModel, inflates the view binding, sets up the toolbar, loader
 * and error views, subscribes to the view model's streams and then calls onViewReady. Each
 * LostUiState value reveals one included layout and wires its buttons. The submit buttons log a
 * CTA through LostTracker and call back into the view model. The view model's navigation streams
 * then open the matching follow-up activity with the value they emit.
 */
package com.norbeto.presentation.ui.lost

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.activity.viewModels
import com.norbeto.R
import com.norbeto.databinding.ActivityLostBinding
import com.norbeto.presentation.ui.planswap.mivenia.MiveNiaActivity
import com.norbeto.presentation.ui.planswap.planning_engine.choose_address.AppointmentChooseAddressActivity
import com.norbeto.presentation.ui.planswap.searchswaplocation.SearchSwapLocationActivity
import com.norbeto.presentation.ui.start.StartActivity
import com.norbeto.utils.collect
import com.norbeto.utils.getLokaliseStringByKey
import com.norbeto.utils.handleError
import com.norbeto.utils.observeLoader
import com.norbeto.utils.startCallIntent
import com.norbeto.utils.startEmailIntent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

private const val EXTRA_MISSING_ITEM = "EXTRA_MISSING_ITEM"

@AndroidEntryPoint
class LostActivity : Hilt_LostActivity() {
    @Inject
    lateinit var lostTracker: LostTracker

    private val viewModel by viewModels<LostViewModel>()
    private lateinit var binding: ActivityLostBinding

    enum class ScreenType {
        BIKE,
        KEY,
    }

    companion object {
        /**
         * The only way this class builds its launch intent, so the item extra is always set when
         * it is started from here.
         */
        fun start(context: Context, missingItem: MissingItem) {
            val intent = Intent(context, LostActivity::class.java).apply {
                putExtra(EXTRA_MISSING_ITEM, missingItem)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Read from the intent on every access, not cached, and cast without a null check, so the
     * activity must be started with the extra present.
     */
    private val missingItem: MissingItem
        get() = intent.getSerializableExtra(EXTRA_MISSING_ITEM) as MissingItem

    private fun setupViewModelArgs() {
        viewModel.missingItem = missingItem
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs first so the view model already holds the item when onViewReady is called at the
        // end of onCreate.
        setupViewModelArgs()
        binding = ActivityLostBinding.inflate(layoutInflater)
        // Uses the View overload through super because the layout-id overload is overridden below
        // to do nothing.
        super.setContentView(binding.root)
        setupToolbar()
        // Shows or hides the shared loader view as the view model's isLoading stream changes.
        observeLoader(viewModel.isLoading, binding.loader.loader)
        observeErrors()
        observeViewModel()
        viewModel.onViewReady()
    }

    private fun observeErrors() {
        viewModel.error.collect(this) { error ->
            error?.let {
                handleError(error, binding.lostError)
            }
        }
    }

    private fun setupToolbar() {
        val toolbar = binding.lostToolbar
        setSupportActionBar(toolbar.toolbar)
        // The toolbar title depends only on the intent item, not on the state the view model later
        // emits.
        val titleRes = when (missingItem) {
            MissingItem.BIKE -> R.string.missing_bike_screen_title
            MissingItem.KEY -> R.string.missing_keys_screen_title
        }
        toolbar.toolbarTitleTv.text = getString(titleRes)
        toolbar.toolbar.findViewById<ImageButton>(R.id.backBtn).setOnClickListener {
            finish()
        }
    }

    private fun observeViewModel() {
        // Each state makes one layout visible; a null state changes nothing.
        viewModel.lostUiState.collect(this) { uiState ->
            when (uiState) {
                is LostUiState.MissingKeyScanFlow -> {
                    displayKeyMissingScanFlow()
                }
                is LostUiState.MissingKeyGermany -> {
                    displayKeyMissingInfoGermany(
                        phoneNumberStringKey = uiState.phoneNumberStringKey,
                        emailStringKey = uiState.emailStringKey,
                    )
                }
                is LostUiState.DorleNo -> {
                    displayBikeMissingInfo()
                }
                is LostUiState.MissingKey -> {
                    displayKeyMissingInfo()
                }
                null -> {}
            }
        }
        // Each navigation stream passes its emitted value straight to the target activity's start
        // method.
        viewModel.navigateToSearchSwapLocation.collect(this) {
            SearchSwapLocationActivity.start(this, it)
        }
        viewModel.navigateToAppointmentChooseAddressActivity.collect(this) {
            AppointmentChooseAddressActivity.start(this, it)
        }

        viewModel.navigateToMiveNiaActivity.collect(this) {
            MiveNiaActivity.start(this, it)
        }
    }

    private fun displayKeyMissingScanFlow() {
        val layoutBinding = binding.norsaLiaScanFlowLayout
        layoutBinding.root.visibility = View.VISIBLE
        layoutBinding.loginButton.setOnClickListener {
            // Opening the start screen and then calling finishAffinity leaves no activity from
            // this task under it.
            StartActivity.start(this)
            finishAffinity()
        }
    }

    private fun displayKeyMissingInfoGermany(phoneNumberStringKey: String, emailStringKey: String) {
        val layoutBinding = binding.norsaLiaGermanyLayout
        layoutBinding.root.visibility = View.VISIBLE
        // The resolved number serves both as the button label and as the dialled number, so what
        // is shown is what is called.
        val phoneNumber = getLokaliseStringByKey(phoneNumberStringKey)
        layoutBinding.callButton.text = getString(
            R.string.missing_keys_germany_call_button,
            phoneNumber,
        )
        layoutBinding.callButton.setOnClickListener {
            startCallIntent(phoneNumber)
        }
        val email = getLokaliseStringByKey(emailStringKey)
        layoutBinding.emailButton.text = getString(R.string.missing_keys_germany_email_button, email)
        layoutBinding.emailButton.setOnClickListener {
            startEmailIntent(email)
        }
    }

    private fun displayBikeMissingInfo() {
        val layoutBinding = binding.lostBikeLayout
        // Logs the screen view each time this state is rendered, not once per activity.
        lostTracker.trackLostBikeScreen()
        layoutBinding.root.visibility = View.VISIBLE
        layoutBinding.lostButton.setOnClickListener {
            lostTracker.trackLostButtonClicked(ScreenType.BIKE)
            viewModel.onSubmitLostBikeButtonClicked()
        }
    }

    private fun displayKeyMissingInfo() {
        val layoutBinding = binding.norsaLiaLayout
        lostTracker.trackNorsaLiaScreen()
        layoutBinding.root.visibility = View.VISIBLE
        layoutBinding.lostButton.setOnClickListener {
            lostTracker.trackLostButtonClicked(ScreenType.KEY)
            viewModel.onSubmitNorsaLiaButtonClicked()
        }
    }

    /**
     * A no-op, so any call with a layout resource id leaves the content unchanged.
     */
    override fun setContentView(layoutResID: Int) {}
}
