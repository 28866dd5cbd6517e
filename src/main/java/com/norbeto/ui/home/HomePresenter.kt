/*
 * Drives the home screen from the user's subscriptions and booked swaps. For a logged-in user,
 * reload loads the user, syncs the stored selected subscription and resolves a HomeScreenState,
 * whose setContent lambda fills the view on the main thread. For a guest it shows a card for a
 * scanned asset instead. Whichever card is shown is kept in homeCard, which the swap and
 * planned-swap click handlers read, so those handlers depend on a finished load. Picking a
 * subscription in the bottom sheet stores it and calls reload, and every Rx subscription is added
 * to compositeDisposable.
 */
package com.norbeto.ui.home

import com.norbeto.common.mvp.MvpErrorHandler
import com.norbeto.common.mvp.Presenter
import com.norbeto.common.mvp.plusAssign
import com.norbeto.data.Issue
import com.norbeto.data.api.responses.user.Asset
import com.norbeto.data.api.responses.user.Subscription
import com.norbeto.data.models.BookedSwapBlock
import com.norbeto.data.models.User
import com.norbeto.data.usecases.GetBookedSwapBlocks
import com.norbeto.data.usecases.GetScannedAsset
import com.norbeto.data.usecases.GetSelectedSubscription
import com.norbeto.data.usecases.GetUser
import com.norbeto.data.usecases.ShowRatingDialog
import com.norbeto.data.usecases.StoreSelectedSubscription
import com.norbeto.data.usecases.UserIsLoggedIn
import com.norbeto.ui.common.get
import com.norbeto.ui.home.cards.AssetCard
import com.norbeto.ui.home.cards.HomeCard
import com.norbeto.ui.home.cards.PlannedSwapCard
import com.norbeto.ui.home.cards.SubscriptionCard
import com.norbeto.ui.planswap.utils.stripSecondsFromTimeString
import com.norbeto.ui.selectsubscription.bottomsheet.adapter.Subscription as BottomSheetSubscription
import com.norbeto.utils.getFormattedAddress
import com.norbeto.utils.imageUrl
import com.norbeto.utils.toDate

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Calendar

import timber.log.Timber

/**
 * The use cases are called as functions or through get, execute, update and clear. MvpErrorHandler
 * receives the load failures.
 */
class HomePresenter(
    view: HomeView,
    private val getUser: GetUser,
    private val userIsLoggedIn: UserIsLoggedIn,
    private val getBookedSwapBlocks: GetBookedSwapBlocks,
    private val showRatingDialog: ShowRatingDialog,
    private val getScannedAsset: GetScannedAsset,
    private val getSelectedSubscription: GetSelectedSubscription,
    private val storeSelectedSubscription: StoreSelectedSubscription,
    private val mvpErrorHandler: MvpErrorHandler
) : Presenter<HomeView>(view) {

    // region ::: Initialisation

    sealed class HomeScreenState(
        val homeScreenStateType: HomeScreenStateType,
        val setContent: () -> Unit
    ) {

        class SubscriptionDetail(setContent: () -> Unit) : HomeScreenState(
            HomeScreenStateType.SUBSCRIPTION_DETAIL, setContent
        )

        class NoSubscription(setContent: () -> Unit) : HomeScreenState(
            HomeScreenStateType.NO_SUBSCRIPTION, setContent
        )

        class PendingDelivery(setContent: () -> Unit) : HomeScreenState(
            HomeScreenStateType.PENDING_DELIVERY, setContent
        )

        /**
         * Carries a no-op setContent, because determineHomeScreenState navigates for this state
         * instead of calling setContent.
         */
        class GoToSelectSubscriptionScreen : HomeScreenState(
            HomeScreenStateType.GO_TO_SELECT_SUBSCRIPTION, setContent = {}
        )
    }

    enum class HomeScreenStateType {
        SUBSCRIPTION_DETAIL,
        NO_SUBSCRIPTION,
        PENDING_DELIVERY,
        GO_TO_SELECT_SUBSCRIPTION
    }

    /**
     * Only the rating dialog is decided here; the screen content is loaded through reload.
     */
    fun viewCreated() {
        showRatingDialogIfAppropriate()
    }

    fun reload() {
        // Login status picks the path: subscription-based states for a logged-in user, a scanned
        // asset card otherwise.
        if (userIsLoggedIn()) determineHomeScreenState() else getScannedCard()
    }

    /**
     * Work runs on the io scheduler and results arrive on the main thread. The loader is shown on
     * subscribe and hidden by doOnEvent on either success or error.
     */
    private fun determineHomeScreenState() {
        val disposable = getUser.get()
            .flatMap { user -> checkIfUserHasSubscriptions(user) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { mvpView.showLoader() }
            .doOnEvent { _, _ -> mvpView.hideLoader() }
            .subscribe({ homeScreenState ->
                homeScreenState.takeIf { it is HomeScreenState.GoToSelectSubscriptionScreen }
                    ?.let { mvpView.navigateToSelectSubscription() }
                    ?: run {
                        // The content is filled before the view is told the state type.
                        homeScreenState.setContent()
                        mvpView.updateHomeScreenState(homeScreenState.homeScreenStateType)
                    }
            },
                { e ->
                    Timber.e(e)
                    mvpErrorHandler.handleError(e)
                }
            )
        compositeDisposable += disposable
    }

    /**
     * Picks the state from the subscription count. One subscription is stored and checked for
     * delivery, several may require a choice, and zero clears the stored selection and shows the
     * no-subscription UI.
     */
    private fun checkIfUserHasSubscriptions(user: User): Single<HomeScreenState> {
        return when {
            user.hasOneSubscription -> {
                // With exactly one subscription there is nothing to choose, so it is stored as the
                // selection directly.
                storeSelectedSubscription(user.subscriptions.first())
                    .andThen(checkIfDeliveryIsPending(user))
            }
            user.hasMultipleSubscriptions -> {
                // The stored selection is checked only after update has run. If it is still empty,
                // the user is sent to choose a subscription; otherwise the stored one drives the
                // delivery check.
                storeSelectedSubscription.update(user.subscriptions).andThen(
                    getSelectedSubscription().isEmpty().flatMap { selectedSubscriptionIsEmpty ->
                        when (selectedSubscriptionIsEmpty) {
                            true -> {
                                Single.just(HomeScreenState.GoToSelectSubscriptionScreen())
                            }
                            else -> {
                                checkIfDeliveryIsPending(user)
                            }
                        }
                    }
                )
            }
            else -> {
                // Clearing first means no earlier selection outlives a user who now has no
                // subscriptions.
                storeSelectedSubscription.clear().andThen(
                    Single.just<HomeScreenState>(
                        HomeScreenState.NoSubscription {
                            mvpView.setNoSubscriptionsUI(getTimeOfTheDay(), user.firstName)
                        }
                    )
                )
            }
        }
    }

    /**
     * Both callers guarantee a stored selection here: they either store one or have already
     * checked that it is not empty. It is zipped with the booked swaps so both reach the decision
     * together.
     */
    private fun checkIfDeliveryIsPending(user: User): Single<HomeScreenState> {
        return getSelectedSubscription()
            .toSingle()
            .zipWith(getBookedSwapBlocks.get()) { subscription: Subscription, swaps: List<BookedSwapBlock> ->
                Pair(subscription, swaps)
            }
            .flatMap { pair ->
                val (selectedSubscription, bookedSwaps) = pair
                // A subscription without assets counts as pending delivery; one with at least one
                // asset gets the detail card.
                return@flatMap when (selectedSubscription.assets.isEmpty()) {
                    true -> Single.just(
                        HomeScreenState.PendingDelivery {
                            mvpView.setPendingDeliveryUI(
                                getTimeOfTheDay(),
                                user.firstName,
                                selectedSubscription.businessUnitName,
                                user.supportPhoneNumberStringKey
                            )
                            // The bottom sheet is set up in both the pending and detail states, so
                            // a user with several subscriptions can switch from either.
                            setupBottomSheet(user, bookedSwaps, selectedSubscription)
                        }
                    )
                    false -> getSubscriptionDetails(user, selectedSubscription, bookedSwaps)
                }
            }
    }

    private fun getSubscriptionDetails(
        user: User,
        selectedSubscription: Subscription,
        swaps: List<BookedSwapBlock>
    ): Single<HomeScreenState> = Single.just(
        HomeScreenState.SubscriptionDetail {
            // The layout is switched to the detail UI before the greeting, card and bottom sheet
            // are filled in.
            mvpView.setSubscriptionDetailUI()
            showUserGreeting(user)
            showHomeCard(selectedSubscription, swaps)
            setupBottomSheet(user, swaps, selectedSubscription)
        }
    )

    private fun setupBottomSheet(
        user: User,
        swaps: List<BookedSwapBlock>,
        selectedSubscription: Subscription
    ) {
        // The bottom sheet is filled only when the user has more than one subscription.
        if (user.hasMultipleSubscriptions) {
            showBottomSheetImage(selectedSubscription)
            setBottomSheetItems(selectedSubscription, user, swaps)
        }
    }

    private fun showHomeCard(
        selectedSubscription: Subscription,
        swaps: List<BookedSwapBlock>
    ) {
        // The card is stored in homeCard before it is shown, so the click handlers act on the same
        // card the view displays.
        createLoggedInUserCard(selectedSubscription, swaps).also {
            homeCard = it
        }?.let {
            setSwapButtonStatus(it)
            mvpView.showCard(it)
        }
    }

    private fun setSwapButtonStatus(homeCard: HomeCard) {
        // Any planned swap disables the request-swap button; every other card type enables it.
        mvpView.isSwapButtonEnabled(homeCard !is PlannedSwapCard)
    }

    private fun showUserGreeting(user: User) {
        val firstName = user.firstName
        val timeOfTheDay = getTimeOfTheDay()
        mvpView.displayUserGreeting(timeOfTheDay, firstName)
    }

    private fun setBottomSheetItems(
        selectedSubscription: Subscription,
        user: User,
        swaps: List<BookedSwapBlock>
    ) {
        val bottomsheetSubscription = createBottomSheetSubscriptions(selectedSubscription,user, swaps)
        mvpView.setBottomSheetItems(bottomsheetSubscription)
    }

    private fun showBottomSheetImage(subscription: Subscription) {
        // Uses the first asset's image, or null when the subscription has no assets.
        val imageUrl: String? = subscription.assets.firstOrNull()?.let { asset -> asset.imageUrl() }
        mvpView.showBottomSheetImage(imageUrl)
    }

    /**
     * Guest path. The scanned asset becomes an AssetCard, which is stored, shown and used to set
     * the swap button. For example, an asset with canSwap false gives hasPlannedSwap true, so the
     * button is disabled.
     */
    private fun getScannedCard() {
        val disposable = getScannedAsset.execute()
            .map { asset ->
                createAssetCard(asset)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { mvpView.showLoader() }
            .doOnEvent { _, _ -> mvpView.hideLoader() }
            .subscribe({ assetCard ->
                homeCard = assetCard
                mvpView.showCard(assetCard)
                mvpView.setSubscriptionDetailUI()
                mvpView.isSwapButtonEnabled(assetCard.hasPlannedSwap.not())
            },
                { e ->
                    Timber.e(e)
                    mvpErrorHandler.handleError(e)
                }
            )
        compositeDisposable += disposable
    }

    /**
     * The last argument is the negation of canSwap, and a missing category becomes an empty
     * string.
     */
    private fun createAssetCard(asset: Asset) =
        AssetCard(
            asset.code,
            asset.assetCategory.orEmpty(),
            asset.assetCategoryCode,
            asset.imageUrl(),
            !asset.canSwap
        )

    /**
     * Maps the current hour to a greeting period. For example, hour 17 gives AFTERNOON, 18 gives
     * EVENING and 5 gives NIGHT. HOUR_OF_DAY is always 0 to 23, so the else branch only logs and
     * falls back to MORNING.
     */
    internal fun getTimeOfTheDay(): TimeOfTheDay {
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        return when (hour) {
            in 6..11 -> TimeOfTheDay.MORNING
            in 12..17 -> TimeOfTheDay.AFTERNOON
            in 18..23 -> TimeOfTheDay.EVENING
            in 0..5 -> TimeOfTheDay.NIGHT
            else -> {
                Timber.e(IllegalArgumentException("Unknown time of the day: $hour"))
                TimeOfTheDay.MORNING
            }
        }
    }

    private fun createLoggedInUserCard(
        selectedSubscription: Subscription,
        swaps: List<BookedSwapBlock>
    ): HomeCard {
        // first() needs at least one asset. This method is reached only from the detail path,
        // which has already checked that the asset list is not empty.
        val asset: Asset = selectedSubscription.assets.first()
        val bookedSwap: BookedSwapBlock? =
            swaps.firstOrNull { it.subscriptionNumber == selectedSubscription.subscriptionNumber }

        val assetCode = asset.code
        val assetCategory = asset.assetCategory ?: ""
        val categoryCode = asset.assetCategoryCode
        val assetImageUrl = asset.imageUrl()

        // A booked swap is matched to the subscription by its number. If several match, the first one
        // wins, and a match turns the card into a PlannedSwapCard.
        return if (bookedSwap != null) {
            val location = bookedSwap.address?.storeInfo?.locationName
            val address = bookedSwap.getFormattedAddress()
            // The swap date is parsed with a pattern that includes seconds; the block start and
            // end times are shortened below.
            val newDate = bookedSwap.date.toDate("yyyy-MM-dd'T'HH:mm:ss")
            val swapBlockStartTime = stripSecondsFromTimeString(bookedSwap.startTime)
            val swapBlockEndTime = stripSecondsFromTimeString(bookedSwap.endTime)

            PlannedSwapCard(
                bookedSwap,
                assetCode,
                assetCategory,
                categoryCode,
                assetImageUrl,
                location,
                address,
                newDate,
                swapBlockStartTime,
                swapBlockEndTime
            )
        } else {
            // The price text joins currentSymbol and rate with one space. A missing startDate
            // yields a null date.
            SubscriptionCard(
                assetCode,
                categoryCode,
                assetImageUrl,
                selectedSubscription.businessUnitName,
                selectedSubscription.startDate?.toDate("yyyy-MM-dd'T'HH:mm:ss"),
                asset.assetCategory ?: "",
                selectedSubscription.currentSymbol + " " + selectedSubscription.rate
            )
        }
    }

    private fun showRatingDialogIfAppropriate() {
        if (showRatingDialog.get()) mvpView.onShowRatingDialog()
    }
    // endregion

    // region ::: Actions

    private var homeCard: HomeCard? = null

    /**
     * Does nothing until a load has set homeCard. Categories "escooter" and "ekick" skip the issue
     * selector and go straight to the specify-issue screen, using a single OTHER issue configured
     * with the category code.
     */
    fun onRequestSwapClicked() {
        homeCard?.let { card ->
            val categoryCode = card.assetCategoryCode
            val categoryName = card.assetCategory
            when (categoryCode) {
                "escooter", "ekick" -> {
                    val issue = Issue.OTHER
                    issue.configureImageName(categoryCode)
                    mvpView.navigateToSpecifyIssue(listOf(issue), categoryName)
                }
                else -> mvpView.navigateToIssueSelector()
            }
        }
    }

    fun onGeneralMessageClicked() {
        mvpView.openGeneralMessage()
    }

    fun onPlannedSwapCardClicked() {
        // Expects the current card to be a PlannedSwapCard; the cast throws for any other card or
        // for null.
        val card = homeCard as PlannedSwapCard
        val bookedSwap: BookedSwapBlock = card.bookedSwapBlock
        mvpView.navigateToChangePlannedSwap(bookedSwap)
    }

    fun onSelectedSubscriptionImageClicked() {
        mvpView.openBottomSheet()
    }

    fun onBottomSheetSubscriptionClicked(subscriptionId: String) {
        updateSelectedSubscription(subscriptionId)
    }

    private fun updateSelectedSubscription(subscriptionId: String) {
        // After storing the new selection, reload resolves the whole home state again from it.
        // Failures here are only logged and do not reach mvpErrorHandler.
        val disposable = storeSelectedSubscription(subscriptionId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
            { reload() },
            { Timber.e(it) }
        )
        compositeDisposable += disposable
    }

    private fun createBottomSheetSubscriptions(
        selectedSubscription: Subscription,
        user: User,
        swaps: List<BookedSwapBlock>
    ): List<BottomSheetSubscription> {
        // Builds one entry per subscription, each marked with whether it is the current selection,
        // has a booked swap matched by subscription number, or is pending delivery (no assets). A
        // subscription without assets gets a null image and empty code and category.
        return user.subscriptions.map { subscription: Subscription ->
            val bookedSwap: BookedSwapBlock? =
                swaps.firstOrNull { it.subscriptionNumber == subscription.subscriptionNumber }
            val asset: Asset? = subscription.assets.firstOrNull()

            BottomSheetSubscription(
                subscriptionId = subscription.uuid,
                imageUrl = asset?.let { it.imageUrl() },
                businessUnit = subscription.businessUnitName,
                assetCode = asset?.code ?: "",
                assetCategory = asset?.assetCategory ?: "",
                hasPlannedSwap = bookedSwap != null,
                isCurrentlySelectedSubscription = selectedSubscription.uuid == subscription.uuid,
                isPendingDelivery = subscription.assets.isEmpty()
            )
        }
    }

    fun onBottomSheetAddSubscriptionClicked() {}
    //endregion

    enum class TimeOfTheDay {
        MORNING,
        AFTERNOON,
        EVENING,
        NIGHT
    }
}
