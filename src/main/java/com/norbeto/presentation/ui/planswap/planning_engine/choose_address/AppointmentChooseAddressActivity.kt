/*
 * Lets the user choose an appointment address, either the user's home address from state or one
 * typed into the street, house number, addition and zip code fields. The activity reads the
 * selected issues from its intent and passes them to AppointmentChooseAddressViewModel. It
 * forwards each click and text change to the view model and redraws from its state flow. The view
 * model's navigateToAddressConfirmScreen event opens AppointmentConfirmAddressActivity.
 */
package com.norbeto.presentation.ui.planswap.planning_engine.choose_address

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.InputType
import androidx.activity.viewModels
import com.norbeto.R
import com.norbeto.data.Issue
import com.norbeto.databinding.ActivityAppointmentChooseAddressBinding
import com.norbeto.presentation.ui.planswap.planning_engine.confirm_address.AppointmentConfirmAddressActivity
import com.norbeto.utils.backHandler
import com.norbeto.utils.setLoaderState
import com.norbeto.utils.collect
import com.norbeto.utils.hide
import com.norbeto.utils.show
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AppointmentChooseAddressActivity : Hilt_AppointmentChooseAddressActivity() {

    companion object {
        /**
         * The list is copied into an ArrayList because putParcelableArrayListExtra only accepts
         * ArrayList.
         */
        fun start(context: Context, selectedIssues: List<Issue>) {
            context.startActivity(
                Intent(context, AppointmentChooseAddressActivity::class.java).apply {
                    putParcelableArrayListExtra(EXTRA_SELECTED_ISSUES, ArrayList(selectedIssues))
                },
            )
        }

        private const val EXTRA_SELECTED_ISSUES = "EXTRA_SELECTED_ISSUES"
    }

    private lateinit var binding: ActivityAppointmentChooseAddressBinding

    private val viewModel: AppointmentChooseAddressViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAppointmentChooseAddressBinding.inflate(layoutInflater)
        setContentView(binding.root)

        getIntentExtras()

        setupView()
        setupToolbar()
        observeState()

        // Each emission opens the confirm screen without calling finish, so this activity stays on
        // the back stack.
        viewModel.navigateToAddressConfirmScreen.collect(this) {
            AppointmentConfirmAddressActivity.start(this)
        }
    }

    /**
     * Throws IllegalStateException if the activity was opened without the issues extra. An empty
     * list is accepted.
     */
    private fun getIntentExtras() {
        // The typed overload exists only from API 33 (TIRAMISU), so older devices use the untyped
        // call.
        val selectedIssues =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableArrayListExtra(
                    EXTRA_SELECTED_ISSUES,
                    Issue::class.java,
                ) ?: throw IllegalStateException()
            } else {
                intent.getParcelableArrayListExtra<Issue>(EXTRA_SELECTED_ISSUES)
                    ?: throw IllegalStateException()
            }

        viewModel.updateIssues(selectedIssues)
    }

    private fun setupView() {
        binding.run {
            homeLayout.setOnClickListener {
                viewModel.onHomeClicked()
            }

            continueButton.setOnClickListener {
                viewModel.onConfirmClicked()
            }

            streetNameTextField.onTextChanged {
                viewModel.onStreetNameChanged(it)
            }
            // Street words are auto-capitalized, and the zip code field is text rather than
            // numeric, with every letter capitalized.
            streetNameTextField.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS)

            houseNumberTextField.onTextChanged {
                viewModel.onHouseNumberChanged(it)
            }
            houseNumberTextField.setInputType(InputType.TYPE_CLASS_NUMBER)

            additionTextField.onTextChanged {
                viewModel.onAdditionChanged(it)
            }
            additionTextField.setMaxLengthCharacters(6)

            zipCodeTextField.onTextChanged {
                viewModel.onZipcodeChanged(it)
            }
            zipCodeTextField.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS)
        }
    }

    private fun setupToolbar() {
        binding.chooseAddressToolbarLayout.run {
            setSupportActionBar(toolbar)

            toolbarTitleTv.text = getString(R.string.appointment_choose_address_title)

            // The toolbar button and the system back handler both call onBackButton before finish,
            // so the view model sees every back exit.
            backBtn.setOnClickListener {
                viewModel.onBackButton()
                finish()
            }

            backHandler {
                viewModel.onBackButton()
                finish()
            }
        }
    }

    private fun observeState() {
        // Every state emission redraws the error banner, the loader and the address views in that
        // order.
        viewModel.state.collect(this) {
            observeErrorState(it.error)
            setLoaderState(it.loading, binding.loader.root)
            updateViewWithState(it)
        }
    }

    private fun updateViewWithState(state: AppointmentChooseAddressViewModelState) {
        state.user?.let {
            // For example, street Main, number 12 and suffix A gives "Main 12 A". A null suffix
            // becomes an empty string.
            val formattedAddress = "${it.street} ${it.houseNumber} ${it.houseNumberSuffix ?: ""}"
            binding.homeLayout.show()
            binding.homeAddress.text = formattedAddress
        } ?: run {
            binding.homeLayout.hide()
        }

        // This branch only disables. A later state with the flag false does not re-enable these
        // views or hide the message from here.
        if (state.homeOutsideServiceArea) {
            with(binding) {
                homeTitle.isEnabled = false
                homeAddress.isEnabled = false
                homeLayout.isEnabled = false
                homeIcon.setImageResource(R.drawable.ic_home_inactive)
                homeOutsideServiceAreaMessage.show()
            }
        }

        // zipCodeError holds a string resource id. When it is null, the field error is cleared by
        // setting it to an empty string.
        state.zipCodeError?.let {
            binding.zipCodeTextField.error = getString(it)
        } ?: run {
            binding.zipCodeTextField.error = ""
        }
    }

    /**
     * error is a string resource id. Dismissing the banner calls viewModel::hideError, so the next
     * state clears it.
     */
    private fun observeErrorState(error: Int?) {
        error?.let {
            binding.chooseAddressError.show(getString(it), viewModel::hideError)
        } ?: run {
            binding.chooseAddressError.hide()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including when the user returns from the confirm screen.
        viewModel.onActivityResume()
    }
}
