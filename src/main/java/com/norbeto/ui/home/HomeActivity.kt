/*
 * Drives the home screen as the passive view of HomePresenter. The presenter calls back through
 * HomeView to pick one of three layouts (subscription detail, no subscription, pending delivery),
 * fill greeting text and show one card page in a view flipper. It also controls the loader, the
 * error popup and the subscription bottom sheet. The activity injects its dependencies before
 * anything else, attaches the presenter in onStart, detaches it in onStop and asks for a reload on
 * every onResume. Click listeners report to HomeTracker and then either forward to the presenter
 * or start another activity directly.
 */
package com.norbeto.ui.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.view.ViewCompat
import com.lokalise.sdk.LokaliseResources
import com.norbeto.databinding.ActivityHomeBinding
import com.norbeto.databinding.LayoutHomeCardAssetBinding
import com.norbeto.databinding.LayoutHomeCardPlannedSwapBinding
import com.norbeto.databinding.LayoutHomeCardSubscriptionBinding
import com.squareup.picasso.Picasso
import com.norbeto.R
import com.norbeto.app.App
import com.norbeto.data.Issue
import com.norbeto.data.models.BookedSwapBlock
import com.norbeto.presentation.ui.base.BaseWebviewActivity
import com.norbeto.ui.base.menu.BaseMenuActivity
import com.norbeto.ui.base.menu.di.BaseMenuModule
import com.norbeto.ui.home.cards.AssetCard
import com.norbeto.ui.home.cards.HomeCard
import com.norbeto.ui.home.cards.PlannedSwapCard
import com.norbeto.ui.home.cards.SubscriptionCard
import com.norbeto.ui.home.di.DaggerHomeComponent
import com.norbeto.ui.home.di.HomeModule
import com.norbeto.ui.planswap.issuespecification.SpecifyIssuesActivity
import com.norbeto.ui.planswap.selectissues.IssueSelectionActivity
import com.norbeto.presentation.ui.main.MainActivity
import com.norbeto.presentation.ui.selectsubscription.SelectSubscriptionActivity
import com.norbeto.ui.selectsubscription.bottomsheet.SelectSubscriptionBottomSheetDialog
import com.norbeto.ui.selectsubscription.bottomsheet.SelectSubscriptionBottomSheetTracker
import com.norbeto.ui.selectsubscription.bottomsheet.adapter.SelectSubscriptionBottomSheetItem
import com.norbeto.ui.widgets.ErrorPopupView
import com.norbeto.ui.widgets.HomeButtons
import com.norbeto.utils.UsabillaEvent
import com.norbeto.utils.hide
import com.norbeto.utils.parse
import com.norbeto.utils.sendUsabillaEvent
import com.norbeto.utils.setTextAndStyle
import com.norbeto.utils.setTextAndStyleArg
import com.norbeto.utils.show
import com.norbeto.utils.startCallIntent
import com.norbeto.utils.startOpenBrowserIntent
import hotchemi.android.rate.AppRate
import javax.inject.Inject

class HomeActivity : BaseMenuActivity(), HomeView {

    /**
     * Set in onCreate; every binding-based helper below assumes onCreate has already run.
     */
    private lateinit var binding: ActivityHomeBinding
    private val toolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }
    private val toolbarBottomSheetImage by lazy { findViewById<ImageView>(R.id.toolbarBottomSheetImage) }
    private val loader by lazy { findViewById<CardView>(R.id.loader) }
    /**
     * The constant indices must match the child order inside homeCardViewFlipper, because each
     * lazy binding is made from whatever view sits at that position.
     */
    private val assetCard by lazy { LayoutHomeCardAssetBinding.bind(binding.subscriptionDetailLayout.homeCardViewFlipper.getChildAt(CARD_INDEX_ASSET)) }
    private val subscriptionCard by lazy { LayoutHomeCardSubscriptionBinding.bind(binding.subscriptionDetailLayout.homeCardViewFlipper.getChildAt(CARD_INDEX_SUBSCRIPTION)) }
    private val plannedSwapCard by lazy { LayoutHomeCardPlannedSwapBinding.bind(binding.subscriptionDetailLayout.homeCardViewFlipper.getChildAt(CARD_INDEX_PLANNED_SWAP)) }

    @Inject
    lateinit var presenter: HomePresenter

    @Inject
    lateinit var homeTracker: HomeTracker

    @Inject
    lateinit var selectSubscriptionBottomSheetTracker: SelectSubscriptionBottomSheetTracker

    /**
     * Built once, on first use, and then reused. Its callbacks are bound to the injected presenter
     * when it is created, so it must not be touched before injection.
     */
    private val bottomSheet: SelectSubscriptionBottomSheetDialog by lazy {
        SelectSubscriptionBottomSheetDialog(
            selectSubscriptionBottomSheetTracker,
            presenter::onBottomSheetSubscriptionClicked,
            presenter::onBottomSheetAddSubscriptionClicked,
        )
    }
    /**
     * Read from the launching intent on each access; if the extra is missing it is false.
     */
    private val startedFromSummaryActivity: Boolean
        get() = intent.getBooleanExtra(EXTRA_STARTED_FROM_SUMMARY_ACTIVITY, false)


    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that presenter, trackers and the base menu dependencies
        // are injected before any later step in onCreate reads them.
        setupDependencyInjection()
        super.onCreate(savedInstanceState)
        // Inflates into the container supplied by the base menu activity and attaches at once, so
        // the views found by id through findViewById exist once this line has run.
        binding = ActivityHomeBinding.inflate(layoutInflater, getParentLayoutForViewBinding(), true)
        configureMenu()
        initToolbar()
        setGeneralMessageState()
        // The presenter is told the view exists only after the toolbar and general message are set
        // up, so its callbacks find the views ready.
        presenter.viewCreated()
        // A launch from the summary flow (start with startedFromSummary = true) sends the
        // swap-confirmed feedback event; any other launch sends the home-entered event instead.
        if (startedFromSummaryActivity) {
            sendUsabillaEvent(UsabillaEvent.ON_SWAP_CONFIRMED)
        } else {
            sendUsabillaEvent(UsabillaEvent.ON_HOME_SCREEN_ENTERED)
        }
    }

    private fun setupDependencyInjection() {
        DaggerHomeComponent.builder()
            .applicationComponent(App[this].applicationComponent)
            .homeModule(HomeModule(this))
            .baseMenuModule(BaseMenuModule(this))
            .build()
            .inject(this)
    }

    private fun initToolbar() {
        toolbarBottomSheetImage.setOnClickListener {
            homeTracker.trackSelectSubscriptionImageClicked()
            presenter.onSelectedSubscriptionImageClicked()
        }
        setSupportActionBar(toolbar)
        // An empty title keeps the default activity label out of the toolbar, which only shows the
        // subscription image.
        supportActionBar?.title = ""
        ViewCompat.setElevation(toolbar, resources.getDimension(R.dimen.spacing_small))
    }

    override fun onStart() {
        super.onStart()
        // Paired with onDetach in onStop, so the presenter only pushes updates to a started
        // activity.
        presenter.onAttach()
    }

    override fun onStop() {
        super.onStop()
        // The isAdded check avoids dismissing a sheet that was never shown. The
        // allowing-state-loss variant is used because the state may already have been saved by
        // this point.
        if (bottomSheet.isAdded) bottomSheet.dismissAllowingStateLoss()
        presenter.onDetach()
    }

    override fun onResume() {
        super.onResume()
        homeTracker.trackHomeScreen()
        // Runs on every resume, so data is refreshed each time the user returns to this screen,
        // not only on first creation.
        presenter.reload()
    }

    override fun onShowRatingDialog() {
        // Shows the rating dialog right away with no "later" choice.
        AppRate.with(this)
            .setShowLaterButton(false)
            .showRateDialog(this)
    }

    private fun setGeneralMessageState() {
        val content = getString(R.string.general_message_text)
        // A blank configured message hides and disables the button, so no click can reach the
        // presenter.
        if (content.isEmpty()) hideGeneralMessage() else showGeneralMessage()
    }

    private fun hideGeneralMessage() {
        binding.subscriptionDetailLayout.homeGeneralMessageButton.hide()
        binding.subscriptionDetailLayout.homeGeneralMessageButton.isEnabled = false
    }

    private fun showGeneralMessage() {
        binding.subscriptionDetailLayout.homeGeneralMessageButton.show()
        binding.subscriptionDetailLayout.homeGeneralMessageButton.isEnabled = true
        binding.subscriptionDetailLayout.homeGeneralMessageButton.setOnClickListener {
            presenter.onGeneralMessageClicked()
        }
    }

    /**
     * The greeting resource is a format string filled with the first name, chosen by the time of
     * day.
     */
    override fun displayUserGreeting(timeOfTheDay: HomePresenter.TimeOfTheDay, firstName: String) {
        binding.subscriptionDetailLayout.homeGreetingTitle.text =
            getString(determineTimeOfDayString(timeOfTheDay), firstName)
        binding.subscriptionDetailLayout.homeGreetingTitle.show()
        binding.subscriptionDetailLayout.homeGreetingSubtitle.show()
    }

    @StringRes
    private fun determineTimeOfDayString(timeOfTheDay: HomePresenter.TimeOfTheDay) =
        when (timeOfTheDay) {
            HomePresenter.TimeOfTheDay.NIGHT -> R.string.greeting_night
            HomePresenter.TimeOfTheDay.MORNING -> R.string.greeting_morning
            HomePresenter.TimeOfTheDay.AFTERNOON -> R.string.greeting_afternoon
            HomePresenter.TimeOfTheDay.EVENING -> R.string.greeting_evening
        }

    override fun showCard(card: HomeCard) {
        // Each card type flips the ViewFlipper to its own page and fills that page. Only the last
        // card shown stays visible.
        when (card) {
            is SubscriptionCard -> showSubscriptionCard(card)
            is AssetCard -> showScannedAssetCard(card)
            is PlannedSwapCard -> showPlannedSwapCard(card)
        }
    }

    override fun showBottomSheetImage(imageUrl: String?) {
        toolbarBottomSheetImage.show()
        // The grey bike placeholder is displayed while the image loads.
        Picasso.get().load(imageUrl)
            .placeholder(R.drawable.ic_bike_grey_background)
            .into(toolbarBottomSheetImage)
    }

    override fun setBottomSheetItems(bottomSheetItems: List<SelectSubscriptionBottomSheetItem>) {
        bottomSheet.setItems(bottomSheetItems)
    }

    override fun openBottomSheet() {
        // Guarded so that repeated presenter calls do not try to add the same dialog fragment a
        // second time.
        if (!bottomSheet.isAdded) bottomSheet.show(
            supportFragmentManager,
            BOTTOM_SHEET_DIALOG_TAG
        )
    }

    /**
     * At most one of the three layouts is visible. For example, PENDING_DELIVERY sets only
     * pendingDeliveryLayout to VISIBLE and the other two to GONE. Any other state value hides all
     * three.
     */
    override fun updateHomeScreenState(homeScreenState: HomePresenter.HomeScreenStateType) {
        binding.subscriptionDetailLayout.root.visibility = when (homeScreenState) {
            HomePresenter.HomeScreenStateType.SUBSCRIPTION_DETAIL -> View.VISIBLE
            else -> View.GONE
        }
        binding.noSubscriptionsLayout.root.visibility = when (homeScreenState) {
            HomePresenter.HomeScreenStateType.NO_SUBSCRIPTION -> View.VISIBLE
            else -> View.GONE
        }
        binding.pendingDeliveryLayout.root.visibility = when (homeScreenState) {
            HomePresenter.HomeScreenStateType.PENDING_DELIVERY -> View.VISIBLE
            else -> View.GONE
        }
    }

    /**
     * Each set*UI method calls configureMenu again and replaces the button listeners, so calling
     * one of them more than once does not stack handlers.
     */
    override fun setSubscriptionDetailUI() {
        configureMenu()
        binding.subscriptionDetailLayout.homeButtonsSubscriptionDetail.leftButton.setOnClickListener {
            homeTracker.trackRequestSwapClicked()
            presenter.onRequestSwapClicked()
        }
        binding.subscriptionDetailLayout.homeButtonsSubscriptionDetail.rightButton.setOnClickListener {
            homeTracker.trackStoresClicked()
            MainActivity.start(this)
        }
    }

    override fun setNoSubscriptionsUI(timeOfTheDay: HomePresenter.TimeOfTheDay, firstName: String) {
        configureMenu()
        binding.noSubscriptionsLayout.greetingTitleText.text = getString(determineTimeOfDayString(timeOfTheDay), firstName)
        val subtitleString = getString(R.string.greeting_subtitle)
        val norbetoSubtitleString = "Pedalco"
        // Passes the fixed brand string together with the localized subtitle to setTextAndStyle.
        binding.noSubscriptionsLayout.greetingSubtitleText.setTextAndStyle(subtitleString, norbetoSubtitleString)
        binding.noSubscriptionsLayout.selectCityButton.setOnClickListener {
            // Opens a fixed external sign-up page in the app's web view activity, whatever city
            // the user is in.
            BaseWebviewActivity.start(this, "https://pedalco.example/?source=app")
        }
    }

    override fun setPendingDeliveryUI(
        timeOfTheDay: HomePresenter.TimeOfTheDay,
        firstName: String,
        businessUnitName: String,
        supportPhoneNumberStringKey: String
    ) {
        configureMenu()
        binding.pendingDeliveryLayout.greetingTitleText.text =
            getString(determineTimeOfDayString(timeOfTheDay), firstName)
        binding.pendingDeliveryLayout.signupLocationText.setTextAndStyleArg(
            getString(R.string.pending_delivery_subscription_title), businessUnitName
        )
        // The presenter supplies a string key rather than a number. The key is resolved at runtime
        // through LokaliseResources, and the resolved value is both displayed and used by the call
        // button.
        val supportNumber = LokaliseResources(this).getString(supportPhoneNumberStringKey)
        binding.pendingDeliveryLayout.contactInformationText.setTextAndStyleArg(
            getString(R.string.pending_delivery_subscription_subtitle_2),
            supportNumber
        )
        binding.pendingDeliveryLayout.homeButtonsPendingDelivery.leftButton.setOnClickListener {
            startCallIntent(supportNumber)
        }
        binding.pendingDeliveryLayout.homeButtonsPendingDelivery.rightButton.setOnClickListener {
            homeTracker.trackStoresClicked()
            MainActivity.start(this)
        }
    }

    /**
     * The booked swap location, date and time slot are filled in. The card click is passed to the
     * presenter, which decides where to navigate.
     */
    private fun showPlannedSwapCard(card: PlannedSwapCard) {
        binding.subscriptionDetailLayout.homeCardViewFlipper.displayedChild = CARD_INDEX_PLANNED_SWAP

        plannedSwapCard.plannedSwapCardBikeName.apply { setAssetName(this, card) }
        plannedSwapCard.plannedSwapCardBikeImage.apply { setAssetImage(this, card) }
        // If the store name is null, the header keeps the text it already has.
        card.swapStoreName?.let { plannedSwapCard.plannedSwapCardLocationHeader.text = it }
        plannedSwapCard.plannedSwapCardAddress.text = card.swapAddress
        // The swap date is formatted with the pattern "EEEE dd MMMM", giving the weekday name, the
        // day and the month name.
        plannedSwapCard.plannedSwapCardDate.text = card.swapDate.parse("EEEE dd MMMM")
        // The format string takes the start and end times as its two arguments.
        plannedSwapCard.plannedSwapCardTime.text = resources.getString(
            R.string.swap_card_swap_time_format, card.swapStartTime, card.swapEndTime
        )

        val swapStartTime = card.swapStartTime
        val swapEndTime = card.swapEndTime

        plannedSwapCard.plannedSwapCardLayout.setOnClickListener {
            homeTracker.trackPlannedSwapCardClicked()
            presenter.onPlannedSwapCardClicked()
        }
    }

    private fun showSubscriptionCard(card: SubscriptionCard) {

        binding.subscriptionDetailLayout.homeCardViewFlipper.displayedChild = CARD_INDEX_SUBSCRIPTION

        subscriptionCard.subscriptionCardBikeName.apply { setAssetName(this, card) }
        subscriptionCard.subscriptionCardBikeImage.apply { setAssetImage(this, card) }

        subscriptionCard.subscriptionCardRegionTextView.text = card.businessUnitName

        // If startDate is null, the safe call gives null and the TextView shows empty text.
        subscriptionCard.subscriptionCardStartDateTextView.text = card.startDate?.parse("dd-MM-yyyy")

        subscriptionCard.subscriptionCardBikeTypeTextView.text = card.assetCategory

        subscriptionCard.subscriptionCardBikeCostTextView.text = card.rate
    }

    private fun showScannedAssetCard(card: AssetCard) {
        binding.subscriptionDetailLayout.homeCardViewFlipper.displayedChild = CARD_INDEX_ASSET

        assetCard.assetCardBikeNameTextView.apply { setAssetName(this, card) }
        assetCard.assetCardBikeImage.apply { setAssetImage(this, card) }
    }

    /**
     * The category codes are matched exactly and are case-sensitive. For example, code "ekick"
     * with category "Kick" and asset code "42" gives "Kick 42". Any other code, such as a bike,
     * uses the bike-name format string with only the asset code.
     */
    private fun setAssetName(textView: TextView, card: HomeCard) {
        with(textView) {
            // Scooters show their category in front of the code, bikes use a formatted name
            text = when (card.assetCategoryCode) {
                "escooter", "ekick" -> "${card.assetCategory} ${card.assetCode}"
                else -> resources
                    .getString(R.string.subscription_card_bike_name_format, card.assetCode)
            }
        }
    }

    private fun setAssetImage(imageView: ImageView, card: HomeCard) {
        // Loads without a placeholder, so the view keeps its previous image until the new one
        // arrives.
        Picasso.get().load(card.imageUrl).into(imageView)
    }

    override fun hideLoader() {
        loader.visibility = View.GONE
        // Only hideLoader sets the root clickable; showLoader leaves that flag as it is.
        binding.homeRoot.isClickable = true
    }

    override fun showLoader() {
        loader.visibility = View.VISIBLE
    }

    override fun navigateToChangePlannedSwap(swapBlock: BookedSwapBlock) {
        // Always opens MainActivity, whatever the swap block holds.
        MainActivity.start(this)
    }

    override fun navigateToIssueSelector() {
        IssueSelectionActivity.start(this)
    }

    override fun navigateToSpecifyIssue(issues: List<Issue>, assetCategory: String) {
        SpecifyIssuesActivity.start(this, issues, assetCategory)
    }

    override fun navigateToSelectSubscription() {
        SelectSubscriptionActivity.launch(this)
        // finishAffinity closes this activity and the ones below it in the task, so pressing back
        // from subscription selection does not return to home.
        finishAffinity()
    }

    override fun openGeneralMessage() {
        startOpenBrowserIntent(
            getString(R.string.general_message_website)
        )
    }

    override fun isSwapButtonEnabled(enabled: Boolean) {
        // The left button of the subscription detail row is the request-swap button, as wired in
        // setSubscriptionDetailUI.
        binding.subscriptionDetailLayout.homeButtonsSubscriptionDetail.leftButtonEnabled(enabled)
    }

    override fun showNoConnectionError() {
        // All three error methods use the same homeError popup and differ only in the message
        // resource.
        binding.homeError.show(getString(R.string.network_error_no_internet))
    }

    override fun showServerError() {
        binding.homeError.show(getString(R.string.network_error_connection_failed))
    }

    override fun showGeneralError() {
        binding.homeError.show(getString(R.string.general_error))
    }

    companion object {
        /**
         * These three values index the children of homeCardViewFlipper. They are used both to bind
         * each card and to select the page that is shown.
         */
        private const val CARD_INDEX_ASSET = 0
        private const val CARD_INDEX_SUBSCRIPTION = 1
        private const val CARD_INDEX_PLANNED_SWAP = 2
        private const val BOTTOM_SHEET_DIALOG_TAG = "BOTTOM_SHEET_DIALOG_TAG"
        /**
         * Public so that callers can build their own intent; start() below sets it explicitly.
         */
        const val EXTRA_STARTED_FROM_SUMMARY_ACTIVITY = "extra_started_from_summary_activity"

        /**
         * With the default false, onCreate sends the home-entered event instead of the
         * swap-confirmed event.
         */
        fun start(context: Context, startedFromSummary: Boolean = false) {
            context.startActivity(Intent(context, HomeActivity::class.java).apply {
                putExtra(EXTRA_STARTED_FROM_SUMMARY_ACTIVITY, startedFromSummary)
            })
        }
    }
}
