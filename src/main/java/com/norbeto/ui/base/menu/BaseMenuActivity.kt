/*
 * Wraps each subclass screen in a shared frame holding a sliding menu layer and a dark overlay,
 * then fills that layer with one of several menu variants. setContentView inflates the frame,
 * places the subclass layout inside its container and calls configureMenu, which finds the layer
 * and overlay, wires their open and close callbacks and asks the presenter for a menu. Each
 * create...Menu override inflates a variant, binds its buttons and installs it through
 * setupToolbar. isLayerOpen is shared by the toolbar toggle, the layer callbacks and onStop. The
 * presenter is attached in onStart and detached in onStop.
 */
package com.norbeto.ui.base.menu

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.Button
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import com.balysv.materialmenu.MaterialMenuDrawable
import com.google.android.material.snackbar.Snackbar
import com.norbeto.R
import com.norbeto.presentation.ui.main.MainActivity
import com.norbeto.presentation.ui.base.BaseActivity
import com.norbeto.presentation.ui.start.StartActivity
import com.norbeto.ui.support.SupportActivity
import com.norbeto.ui.usabilla.UsabillaFormActivity
import com.norbeto.utils.CustomSlidingLayer
import com.norbeto.utils.showDialog
import javax.inject.Inject
import zendesk.chat.Chat
import zendesk.chat.ChatEngine
import zendesk.messaging.MessagingActivity

abstract class BaseMenuActivity : BaseActivity(), BaseMenuView {

    @Inject lateinit var baseMenuPresenter: BaseMenuPresenter
    @Inject lateinit var baseMenuTracker: BaseMenuTracker

    private lateinit var menuSlider: View
    private lateinit var slidingLayer: CustomSlidingLayer
    private lateinit var darkOverlay: FrameLayout
    /**
     * Flipped by toggleSlidingLayout and set again by the layer's onOpen and onClose callbacks, so
     * it follows the layer whichever side starts the change.
     */
    private var isLayerOpen = false
    private var animationFadeIn: AlphaAnimation? = null
    private var animationFadeOut: AlphaAnimation? = null
    /**
     * Lazy, so it is built on first use with this activity as context; the same drawable is the
     * toolbar icon and the one animated between burger and X by the layer callbacks.
     */
    protected val materialMenuDrawable: MaterialMenuDrawable by lazy {
        val color = ContextCompat.getColor(this, R.color.black)
        MaterialMenuDrawable(this, color, MaterialMenuDrawable.Stroke.THIN, MATERIAL_MENU_ITEM_SCALE, 200)
    }

    val transitionAnimation: ActivityOptionsCompat by lazy {
        ActivityOptionsCompat.makeCustomAnimation(this, R.anim.slide_in_from_right, R.anim.slide_out_to_left)
    }

    companion object {
        private const val MATERIAL_MENU_ITEM_SCALE = 1
    }

    override fun onStart() {
        super.onStart()
        baseMenuPresenter.onAttach()
    }

    override fun onStop() {
        super.onStop()
        baseMenuPresenter.onDetach()
        // Closes a layer left open, so the screen is not still showing the menu when the user
        // comes back to it.
        if (isLayerOpen) {
            toggleSlidingLayout()
        }
    }

    override fun setContentView(@LayoutRes layoutResID: Int) {
        // The frame is inflated without a parent and set as the content view first; configureMenu
        // runs only after that, because its findViewById calls need the frame attached.
        val drawerLayout = layoutInflater.inflate(R.layout.activity_base_menu, null) as CoordinatorLayout
        val parentLayout = drawerLayout.findViewById<FrameLayout>(R.id.baseMenuLayoutContainer)

        super.setContentView(drawerLayout)
        layoutInflater.inflate(layoutResID, parentLayout, true)
        configureMenu()
    }

    /**
     * Invoke for when you need to get access to parent layout for ViewBinding
     */
    protected fun getParentLayoutForViewBinding(): FrameLayout {
        // Unlike setContentView, this does not call configureMenu, so slidingLayer and darkOverlay
        // stay uninitialized until configureMenu is called, and toggleSlidingLayout relies on
        // both.
        val drawerLayout = layoutInflater.inflate(R.layout.activity_base_menu, null) as CoordinatorLayout
        super.setContentView(drawerLayout)
        return drawerLayout.findViewById(R.id.baseMenuLayoutContainer)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_sliding_layer, menu)
        // With ?., the icon is only swapped in if the inflated menu contains this item.
        menu.findItem(R.id.menuSlidingLayerItem)?.icon = materialMenuDrawable
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        super.onOptionsItemSelected(item)

        when (item.itemId) {
            R.id.menuSlidingLayerItem -> {
                baseMenuTracker.trackMenuClicked()
                toggleSlidingLayout()
            }
        }
        return false
    }

    override fun onLoggedOut() {
        StartActivity.start(this)
        // finishAffinity clears the activities below in this task, so back does not lead to
        // screens reached while logged in.
        finishAffinity()
    }

    override fun showError(@StringRes message: Int) {
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show()
    }

    override fun onCustomerUserIdRetrieved(customerUserId: String) {
        // If providers() returns null, no visitor note is set.
        Chat.INSTANCE.providers()?.profileProvider()?.setVisitorNote("https://backoffice.example/default.aspx/customers/edit/$customerUserId")
    }

    //region MENU LAYOUTS

    override fun createFullMenu() {
        // Every variant replaces menuSlider first. configureSharedMenuItems and the setup calls
        // then look buttons up in that new view, so each layout must contain the help, swap stores
        // and feedback buttons plus the ones its setup calls use, or setOnClickListener runs on
        // null.
        menuSlider = layoutInflater.inflate(R.layout.layout_menu_full, null, false)
        configureSharedMenuItems()

        setupHomeButton()
        setupAccountButton()
        setupSubscriptionButton()
        setupLogoutButton()

        setupToolbar()
    }

    override fun createNotLoggedInMenu() {
        menuSlider = layoutInflater.inflate(R.layout.layout_menu_not_logged_in, null, false)
        configureSharedMenuItems()

        setupHomeButton()
        setupLoginButton()

        setupToolbar()
    }

    override fun createSelectSubscriptionMenu() {
        menuSlider = layoutInflater.inflate(R.layout.layout_menu_select_subscription, null, false)
        configureSharedMenuItems()

        // The select-subscription variant has no home button, so logout and the shared items are
        // the only actions.
        setupLogoutButton()

        setupToolbar()
    }

    override fun createNoContractMenu() {
        menuSlider = layoutInflater.inflate(R.layout.layout_menu_no_contract, null, false)
        configureSharedMenuItems()

        setupHomeButton()
        setupAccountButton()
        setupLogoutButton()

        setupToolbar()
    }

    override fun createNoSubscriptionsMenu() {
        menuSlider = layoutInflater.inflate(R.layout.layout_menu_no_subscriptions, null, false)
        configureSharedMenuItems()

        setupHomeButton()
        setupLogoutButton()

        setupToolbar()
    }

    override fun openChat(department: String) {
        // The department is set before the messaging screen opens; null means no callback for the
        // result.
        Chat.INSTANCE.providers()?.chatProvider()?.setDepartment(department, null)
        MessagingActivity.builder()
            .withEngines(ChatEngine.engine())
            .show(this)
    }

    private fun setupToolbar() {
        val typedValue = TypedValue()
        if (theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            // For example, an actionBarSize of 56dp at density 3.0 becomes 168 px of top margin,
            // which keeps the layer below the toolbar. If the attribute does not resolve, the
            // margins stay as they were.
            val actionBarHeight = TypedValue.complexToDimensionPixelSize(typedValue.data, resources.displayMetrics)
            val params = slidingLayer.layoutParams as CoordinatorLayout.LayoutParams
            params.setMargins(0, actionBarHeight, 0, 0)
            slidingLayer.layoutParams = params
        }

        // Clearing first means a later create...Menu call replaces the previous variant instead of
        // stacking it under the new one.
        slidingLayer.removeAllViews()
        slidingLayer.addView(menuSlider)
    }

    //endregion

    //region Slider

    private fun configureSharedMenuItems() {
        menuSlider.findViewById<Button>(R.id.menuSliderHelpBtn).setOnClickListener {
            baseMenuTracker.trackHelpClicked()
            SupportActivity.start(this)
        }
        menuSlider.findViewById<Button>(R.id.menuSliderSwapStoresBtn).setOnClickListener {
            baseMenuTracker.trackSwapStoresClicked()
            MainActivity.start(this@BaseMenuActivity)
        }
        menuSlider.findViewById<Button>(R.id.menuSliderFeedbackBtn).setOnClickListener {
            UsabillaFormActivity.start(this)
        }
    }

    private fun setupHomeButton() {
        menuSlider.findViewById<Button>(R.id.menuSliderHomeBtn).setOnClickListener {
            // Unlike the account button, this also calls finishAffinity, so home starts a fresh
            // task stack while account keeps the current screen behind MainActivity.
            baseMenuTracker.trackPlanSwapClicked()
            MainActivity.start(this)
            finishAffinity()
        }
    }

    private fun setupAccountButton() {
        menuSlider.findViewById<Button>(R.id.menuSliderAccountBtn).setOnClickListener {
            baseMenuTracker.trackAccountClicked()
            MainActivity.start(this)
        }
    }

    private fun setupSubscriptionButton() {
        menuSlider.findViewById<Button>(R.id.menuSliderSubscriptionBtn).setOnClickListener {
            MainActivity.start(this)
        }
    }

    private fun setupLogoutButton() {
        menuSlider.findViewById<Button>(R.id.menuSliderLogoutBtn).setOnClickListener {
            baseMenuTracker.trackLogoutClicked()
            // Logout only starts after the confirmation dialog's positive button.
            initLogout()
        }
    }

    private fun setupLoginButton() {
        menuSlider.findViewById<Button>(R.id.menuSliderLogInBtn).setOnClickListener {
            baseMenuTracker.trackLoginClicked()
            StartActivity.start(this)
            finishAffinity()
        }
    }

    fun toggleSlidingLayout() {
        // The flag is flipped before the layer moves. For example, false becomes true,
        // openLayer(true) runs, and onOpen then sets true again.
        isLayerOpen = !isLayerOpen
        if (isLayerOpen) {
            slidingLayer.openLayer(true)
        } else {
            slidingLayer.closeLayer(true)
        }
    }

    //endregion

    fun configureMenu() {
        slidingLayer = findViewById(R.id.baseMenuSlidingLayer)
        darkOverlay = findViewById(R.id.baseMenuDarkOverlay)
        slidingLayer.setStickTo(-3)
        // These callbacks keep the flag, the toolbar icon and the overlay in step with the layer.
        slidingLayer.setOnInteractListener(object : SimpleSlidingLayerInteractListener() {
            override fun onOpen() {
                isLayerOpen = true
                materialMenuDrawable.animateIconState(MaterialMenuDrawable.IconState.X)
                animateDarkOverlayIn()
            }

            override fun onClose() {
                isLayerOpen = false
                materialMenuDrawable.animateIconState(MaterialMenuDrawable.IconState.BURGER)
                animateDarkOverlayOut()
            }
        })
        // Called last because the menu variants end in setupToolbar, which uses slidingLayer and
        // must find it already assigned.
        baseMenuPresenter.requestMenu()
    }

    //region ANIMATIONS
    private fun animateDarkOverlayIn() {
        // The duration of 0 makes the alpha change at once. The overlay becomes visible and
        // clickable only in onAnimationEnd, and a tap on it toggles the layer closed.
        darkOverlay.animate()
            .setDuration(0)
            .alpha(1f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    darkOverlay.visibility = View.VISIBLE
                    darkOverlay.setOnClickListener {
                        toggleSlidingLayout()
                    }
                }
            })
    }

    private fun animateDarkOverlayOut() {
        darkOverlay.animate()
            .setDuration(0)
            .alpha(0f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // GONE rather than just transparent, so the hidden overlay no longer takes
                    // touches meant for the screen beneath.
                    darkOverlay.visibility = View.GONE
                }
            })
    }

    //endregion

    private fun initLogout() {
        // The positive button only hands the logout to the presenter, and the negative button just
        // dismisses the dialog.
        showDialog(
            title = getString(R.string.logout_confirmation_title),
            message = getString(R.string.logout_confirmation_message),
            positiveBtn = getString(R.string.logout_confirmation_button_confirm),
            negativeBtn = getString(R.string.logout_confirmation_button_cancel),
            positiveListener = { _, _ -> baseMenuPresenter.onLogoutConfirmedClicked() },
            negativeListener = { di, _ -> di.dismiss() }
        )
    }
}
