/*
 * Screen that shows the user's name, email, phone number and address. Dagger sets the presenter
 * and tracker in onCreate. Each time the screen starts, the presenter loads the user and pushes
 * the formatted fields back through the ProfileView methods. The edit button records an analytics
 * event and asks the presenter to navigate. The edit screen opens through an activity-result
 * launcher, and an OK result that carries the success flag shows a popup and records a success
 * event.
 */
package com.norbeto.ui.account.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import androidx.appcompat.widget.Toolbar
import com.norbeto.R
import com.norbeto.app.App
import com.norbeto.databinding.ActivityProfileBinding
import com.norbeto.ui.account.editprofile.EditProfileActivity
import com.norbeto.ui.account.profile.di.DaggerProfileComponent
import com.norbeto.ui.account.profile.di.ProfileModule
import com.norbeto.ui.base.menu.BaseMenuActivity
import com.norbeto.ui.base.menu.di.BaseMenuModule

import javax.inject.Inject

class ProfileActivity : BaseMenuActivity(), ProfileView {

    private lateinit var binding: ActivityProfileBinding
    private val toolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }
    private val toolbarText by lazy { findViewById<TextView>(R.id.toolbarText) }
    companion object {
        /**
         * Boolean extra read from the edit screen's result intent; only a true value makes the
         * result callback show the success popup.
         */
        const val SHOW_PROFILE_CHANGED_SUCCESS_POPUP = "show_profile_changed_success_popup"

        fun start(context: Context) {
            context.startActivity(Intent(context, ProfileActivity::class.java))
        }
    }

    @Inject
    lateinit var presenter: ProfilePresenter

    @Inject
    lateinit var profileTracker: ProfileTracker

    /**
     * Null until handleEditProfileResult runs in onCreate; while it is null, navigateToEditProfile
     * launches nothing.
     */
    private var editProfileLauncher: ActivityResultLauncher<Intent>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        val baseMenuModule = BaseMenuModule(this)
        // Injection runs before super.onCreate, so presenter and profileTracker are set before any
        // base-class setup runs; this activity serves as the view for ProfileModule and is also
        // handed to BaseMenuModule.
        DaggerProfileComponent
            .builder()
            .applicationComponent(App.get(this).applicationComponent)
            .profileModule(ProfileModule(this))
            .baseMenuModule(baseMenuModule)
            .build()
            .inject(this)

        super.onCreate(savedInstanceState)
        // Attaches the inflated views to the container from getParentLayoutForViewBinding; binding
        // must be set before any show method touches it.
        binding = ActivityProfileBinding.inflate(layoutInflater, getParentLayoutForViewBinding(), true)
        configureMenu()

        initToolbar()
        initViews()
        // Result launchers must be registered before the activity reaches STARTED, which is why
        // this runs in onCreate and not on click.
        handleEditProfileResult()
    }

    override fun onStart() {
        super.onStart()
        // Attaching in onStart reloads the user every time the screen becomes visible again,
        // including on return from the edit screen, so edited details appear without extra
        // handling.
        presenter.onAttach()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the edit screen counts as another screen view.
        profileTracker.trackProfileScreen()
    }

    override fun onStop() {
        super.onStop()
        presenter.onDetach()
    }

    override fun showUserName(name: String) {
        binding.profileAccountDetailsName.text = name
    }

    override fun showUserEmail(email: String) {
        binding.profileAccountDetailsEmail.text = email
    }

    override fun showUserPhoneNumber(phoneNumber: String) {
        binding.profileAccountDetailsPhoneNumber.text = phoneNumber
    }

    override fun showUserAddress(address: String) {
        binding.profileAddress.text = address
    }

    override fun showNoConnectionError() {
        binding.profileError.show(getString(R.string.network_error_no_internet))
    }

    override fun showServerError() {
        binding.profileError.show(getString(R.string.network_error_connection_failed))
    }

    override fun showGeneralError() {
        binding.profileError.show(getString(R.string.general_error))
    }

    override fun navigateToEditProfile() {
        val intent = Intent(this, EditProfileActivity::class.java)
        // transitionAnimation comes from the base activity and is passed as launch options; the
        // result arrives in the callback registered in handleEditProfileResult.
        editProfileLauncher?.launch(intent, transitionAnimation)
    }

    private fun initViews() {
        binding.profileEditBtn.setOnClickListener {
            profileTracker.trackEditClicked()
            presenter.onEditClicked()
        }
    }

    private fun initToolbar() {
        setSupportActionBar(toolbar)

        toolbarText.text = getString(R.string.profile_title)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_left)
        toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    private fun handleEditProfileResult() {
        editProfileLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A missing data intent and a missing extra both end up as false, so only an
                // explicit true shows the popup.
                val data: Intent? = result.data

                // show profile changed success popup
                val showPopup: Boolean = data?.getBooleanExtra(
                    SHOW_PROFILE_CHANGED_SUCCESS_POPUP,
                    false,
                ) ?: false
                if (showPopup) {
                    profileTracker.trackEditProfileSuccess()
                    binding.profileChangedProfileSuccessPopup.show()
                }
            }
        }
    }
}
