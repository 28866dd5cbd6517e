package com.norbeto.ui.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.ViewCompat
import com.lokalise.sdk.LokaliseResources
import com.squareup.picasso.Picasso
import com.norbeto.R
import com.norbeto.app.App
import com.norbeto.data.Issue
import com.norbeto.data.models.BookedSwapBlock
import com.norbeto.ui.base.BaseWebviewActivity
import com.norbeto.ui.base.menu.BaseMenuActivity
import com.norbeto.ui.base.menu.di.BaseMenuModule
import com.norbeto.ui.home.cards.AssetCard
import com.norbeto.ui.home.cards.HomeCard
import com.norbeto.ui.home.cards.PlannedSwapCard
import com.norbeto.ui.home.cards.SubscriptionCard
import com.norbeto.ui.home.di.DaggerHomeComponent
import com.norbeto.ui.home.di.HomeModule
import com.norbeto.ui.home.swapdetail.SwapDetailActivity
import com.norbeto.ui.planswap.issuespecification.SpecifyIssuesActivity
import com.norbeto.ui.planswap.selectissues.IssueSelectionActivity
import com.norbeto.ui.retailstore.maps.RetailStoreMapActivity
import com.norbeto.ui.selectsubscription.SelectSubscriptionActivity
import com.norbeto.ui.selectsubscription.bottomsheet.SelectSubscriptionBottomSheetDialog
import com.norbeto.ui.selectsubscription.bottomsheet.SelectSubscriptionBottomSheetTracker
import com.norbeto.ui.selectsubscription.bottomsheet.adapter.SelectSubscriptionBottomSheetItem
import com.norbeto.ui.widgets.ErrorPopupView
import com.norbeto.ui.widgets.HomeButtons
import com.norbeto.utils.ExtensionsUtils
import com.norbeto.utils.LorroviaEvent
import com.norbeto.utils.hide
import com.norbeto.utils.parse
import com.norbeto.utils.sendLorroviaEvent
import com.norbeto.utils.setTextAndStyle
import com.norbeto.utils.setTextAndStyleArg
import com.norbeto.utils.show
import hotchemi.android.rate.AppRate
import kotlinx.android.synthetic.main.activity_home.*
import javax.inject.Inject

class HomeActivity : BaseMenuActivity(), HomeView {

    @Inject
    lateinit var presenter: HomePresenter

    @Inject
    lateinit var homeTracker: HomeTracker

    @Inject
    lateinit var selectSubscriptionBottomSheetTracker: SelectSubscriptionBottomSheetTracker

    /**
     * Lazy because the sheet binds presenter callbacks. An eager initializer would run at
     * construction, before injection, and throw on the unset lateinit presenter.
     */
    private val bottomSheet: SelectSubscriptionBottomSheetDialog by lazy {
        SelectSubscriptionBottomSheetDialog(
            selectSubscriptionBottomSheetTracker,
            presenter::onBottomSheetSubscriptionClicked,
            presenter::onBottomSheetAddSubscriptionClicked,
        )
    }
    /**
     * Read from the intent on every access. A missing extra counts as false, so this is the
     * home-screen path.
     */
    private val startedFromSummaryActivity: Boolean
        get() = intent.getBooleanExtra(EXTRA_STARTED_FROM_SUMMARY_ACTIVITY, false)


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that the lateinit fields are already set if the
        // base class touches them during its own onCreate.
        setupDependencyInjection()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        initToolbar()
        setGeneralMessageState()
        presenter.viewCreated()
        // Exactly one of the two Lorrovia events fires per creation, chosen by how the activity
        // was started.
        if (startedFromSummaryActivity) {
            sendLorroviaEvent(this, LorroviaEvent.ON_SWAP_CONFIRMED)
        } else {
            sendLorroviaEvent(this, LorroviaEvent.ON_HOME_SCREEN_ENTERED)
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
        // An empty title keeps the app name off the custom toolbar.
        supportActionBar?.title = ""
        ViewCompat.setElevation(toolbar, resources.getDimension(R.dimen.spacing_small))
    }

    override fun onStart() {
        super.onStart()
        // Paired with onDetach in onStop, so the presenter only talks to the view between start
        // and stop.
        presenter.onAttach()
    }

    override fun onStop() {
        super.onStop()
        // Reading isAdded creates the sheet if it was never opened. dismissAllowingStateLoss is
        // used because state may already be saved by onStop, and a plain dismiss would throw then.
        if (bottomSheet.isAdded) bottomSheet.dismissAllowingStateLoss()
        presenter.onDetach()
    }

    override fun onResume() {
        super.onResume()
        homeTracker.trackHomeScreen()
        // Reloads on every resume, not only on first creation, so data refreshes after returning
        // from other screens.
        presenter.reload()
    }

    override fun onShowRatingDialog() {
        // Without a later button, the dialog only offers rating or declining.
        AppRate.with(this)
            .setShowLaterButton(false)
            .showRateDialog(this)
    }

    private fun setGeneralMessageState() {
        val content = getString(R.string.general_message_text)
        // An empty translation for the message text hides and disables the button, so no listener
        // is attached.
        if (content.isEmpty()) hideGeneralMessage() else showGeneralMessage()
    }

    private fun hideGeneralMessage() {
        homeGeneralMessageButton.hide()
        homeGeneralMessageButton.isEnabled = false
    }

    private fun showGeneralMessage() {
        homeGeneralMessageButton.show()
        homeGeneralMessageButton.isEnabled = true
        homeGeneralMessageButton.setOnClickListener {
            presenter.onGeneralMessageClicked()
        }
    }

    override fun displayUserGreeting(timeOfTheDay: HomePresenter.TimeOfTheDay, firstName: String) {
        homeGreetingTitle.text =
            getString(determineTimeOfDayString(timeOfTheDay), firstName)
        homeGreetingTitle.show()
        homeGreetingSubtitle.show()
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
        // A statement when with no else branch, so any other HomeCard subtype leaves the flipper
        // unchanged.
        when (card) {
            is SubscriptionCard -> showSubscriptionCard(card)
            is AssetCard -> showScannedAssetCard(card)
            is PlannedSwapCard -> showPlannedSwapCard(card)
        }
    }

    override fun showBottomSheetImage(imageUrl: String?) {
        toolbarBottomSheetImage.show()
        // A null URL makes no request and leaves the placeholder in place.
        Picasso.get().load(imageUrl)
            .placeholder(R.drawable.ic_bike_grey_background)
            .into(toolbarBottomSheetImage)
    }

    override fun setBottomSheetItems(bottomSheetItems: List<SelectSubscriptionBottomSheetItem>) {
        bottomSheet.setItems(bottomSheetItems)
    }

    override fun openBottomSheet() {
        // Guards against adding the same fragment instance twice, which the FragmentManager
        // rejects.
        if (!bottomSheet.isAdded) bottomSheet.show(
            supportFragmentManager,
            BOTTOM_SHEET_DIALOG_TAG
        )
    }

    override fun updateHomeScreenState(homeScreenState: HomePresenter.HomeScreenStateType) {
        // At most one of the three layouts is visible. A state not listed here hides all three.
        subscriptionDetailLayout.visibility = when (homeScreenState) {
            HomePresenter.HomeScreenStateType.SUBSCRIPTION_DETAIL -> View.VISIBLE
            else -> View.GONE
        }
        noSubscriptionsLayout.visibility = when (homeScreenState) {
            HomePresenter.HomeScreenStateType.NO_SUBSCRIPTION -> View.VISIBLE
            else -> View.GONE
        }
        pendingDeliveryLayout.visibility = when (homeScreenState) {
            HomePresenter.HomeScreenStateType.PENDING_DELIVERY -> View.VISIBLE
            else -> View.GONE
        }
    }

    override fun setSubscriptionDetailUI() {
        configureMenu()
        // setOnClickListener replaces the earlier listener, so repeated calls do not stack
        // handlers.
        homeButtonsSubscriptionDetail.leftButton.setOnClickListener {
            homeTracker.trackRequestSwapClicked()
            presenter.onRequestSwapClicked()
        }
        homeButtonsSubscriptionDetail.rightButton.setOnClickListener {
            homeTracker.trackStoresClicked()
            RetailStoreMapActivity.start(this)
        }
    }

    override fun setNoSubscriptionsUI(timeOfTheDay: HomePresenter.TimeOfTheDay, firstName: String) {
        configureMenu()
        greeting_title_text.text = getString(determineTimeOfDayString(timeOfTheDay), firstName)
        val subtitleString = getString(R.string.greeting_subtitle)
        val norbetoSubtitleString = "Pedalco"
        greeting_subtitle_text.setTextAndStyle(subtitleString, norbetoSubtitleString)
        select_city_button.setOnClickListener {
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
        greetingTitleText.text =
            getString(determineTimeOfDayString(timeOfTheDay), firstName)
        signupLocationText.setTextAndStyleArg(
            getString(R.string.pending_delivery_subscription_title), businessUnitName
        )
        // The parameter is a Lokalise key resolved at runtime, not an R id. The same resolved
        // number is both shown and dialled below.
        val supportNumber = LokaliseResources(this).getString(supportPhoneNumberStringKey)
        contactInformationText.setTextAndStyleArg(
            getString(R.string.pending_delivery_subscription_subtitle_2),
            supportNumber
        )
        homeButtonsPendingDelivery.leftButton.setOnClickListener {
            ExtensionsUtils.startCallIntent(this, supportNumber)
        }
        homeButtonsPendingDelivery.rightButton.setOnClickListener {
            homeTracker.trackStoresClicked()
            RetailStoreMapActivity.start(this)
        }
    }

    private fun showPlannedSwapCard(card: PlannedSwapCard) {
        // The CARD_INDEX constants must match the order of the flipper's children in the layout,
        // or the wrong card is shown.
        homeCardViewFlipper.displayedChild = CARD_INDEX_PLANNED_SWAP

        plannedSwapCardBikeName.apply { setAssetName(this, card) }
        plannedSwapCardBikeImage.apply { setAssetImage(this, card) }
        // A null store name leaves whatever header text is already there, which may be from an
        // earlier card.
        card.swapStoreName?.let { plannedSwapCardLocationHeader.text = it }
        plannedSwapCardAddress.text = card.swapAddress
        plannedSwapCardDate.text = card.swapDate.parse("EEEE dd MMMM")
        plannedSwapCardTime.text = resources.getString(
            R.string.swap_card_swap_time_format, card.swapStartTime, card.swapEndTime
        )

        val swapStartTime = card.swapStartTime
        val swapEndTime = card.swapEndTime

        plannedSwapCardLayout.setOnClickListener {
            homeTracker.trackPlannedSwapCardClicked()
            presenter.onPlannedSwapCardClicked()
        }
    }

    private fun showSubscriptionCard(card: SubscriptionCard) {

        homeCardViewFlipper.displayedChild = CARD_INDEX_SUBSCRIPTION

        subscriptionCardBikeName.apply { setAssetName(this, card) }
        subscriptionCardBikeImage.apply { setAssetImage(this, card) }

        subscriptionCardRegionTextView.text = card.businessUnitName

        // A null start date clears the text view.
        subscriptionCardStartDateTextView.text = card.startDate?.parse("dd-MM-yyyy")

        subscriptionCardBikeTypeTextView.text = card.assetCategory

        subscriptionCardBikeCostTextView.text = card.rate
    }

    private fun showScannedAssetCard(card: AssetCard) {
        homeCardViewFlipper.displayedChild = CARD_INDEX_ASSET

        assetCardBikeNameTextView.apply { setAssetName(this, card) }
        assetCardBikeImage.apply { setAssetImage(this, card) }
    }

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
        Picasso.get().load(card.imageUrl).into(imageView)
    }

    override fun hideLoader() {
        loader.visibility = View.GONE
        homeRoot.isClickable = true
    }

    override fun showLoader() {
        loader.visibility = View.VISIBLE
    }

    override fun navigateToChangePlannedSwap(swapBlock: BookedSwapBlock) {
        SwapDetailActivity.start(this, swapBlock)
    }

    override fun navigateToIssueSelector() {
        IssueSelectionActivity.start(this)
    }

    override fun navigateToSpecifyIssue(issues: List<Issue>, assetCategory: String) {
        SpecifyIssuesActivity.start(this, issues, assetCategory)
    }

    override fun navigateToSelectSubscription() {
        SelectSubscriptionActivity.start(this)
        // finishAffinity closes this activity and the ones below it in the task, so back does not
        // return to home after choosing a subscription.
        finishAffinity()
    }

    override fun openGeneralMessage() {
        ExtensionsUtils.startOpenBrowserIntent(
            this,
            getString(R.string.general_message_website)
        )
    }

    override fun isSwapButtonEnabled(enabled: Boolean) {
        homeButtonsSubscriptionDetail.leftButtonEnabled(enabled)
    }

    override fun showNoConnectionError() {
        homeError.show(getString(R.string.network_error_no_internet))
    }

    override fun showServerError() {
        homeError.show(getString(R.string.network_error_connection_failed))
    }

    override fun showGeneralError() {
        homeError.show(getString(R.string.general_error))
    }

    companion object {
        private const val CARD_INDEX_ASSET = 0
        private const val CARD_INDEX_SUBSCRIPTION = 1
        private const val CARD_INDEX_PLANNED_SWAP = 2
        private const val BOTTOM_SHEET_DIALOG_TAG = "BOTTOM_SHEET_DIALOG_TAG"
        const val EXTRA_STARTED_FROM_SUMMARY_ACTIVITY = "extra_started_from_summary_activity"

        /**
         * startedFromSummary defaults to false. Pass true only after a swap is confirmed, since it
         * switches the Lorrovia event sent in onCreate.
         */
        fun start(context: Context, startedFromSummary: Boolean = false) {
            context.startActivity(Intent(context, HomeActivity::class.java).apply {
                putExtra(EXTRA_STARTED_FROM_SUMMARY_ACTIVITY, startedFromSummary)
            })
        }
    }
}
