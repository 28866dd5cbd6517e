/*
 * Builds the bike home screen by combining the user, booked swap block and subscription info flows
 * into one shared BikeScreenUiState, and derives side state from it: banner and label state, the
 * bike selector, the upgrade offer and one-shot navigation effects. On each combined success the
 * user's email, country and locale are stored, a subscription is picked and cached, and a card
 * state is built from it. Later steps read that cached selection back, so the store in
 * selectSubscription has to run before the state is applied. When the state is Active,
 * collectBikeScreenState starts the survey check, the home banner fetch and the JalvoVel
 * availability check, which can set an upgrade offer. Navigation goes out through a shared flow
 * with no replay, so an effect emitted while nothing collects it is dropped.
 */
package app.prilalio

import app.analytics4.AnalyticsTracker
import app.checkup.CheckupBannerTracker
import app.config.CurrencyFormatOptions
import app.config.CurrencyFormatter
import app.config.getLocalizedString
import app.config.parseDate
import app.config.reformatDate
import app.config.RequestResult
import app.config.getAssetImageUrl
import app.navigation.Season
import app.navigation2.ScreenEffect
import com.norbeto.common.feature_toggle.FeatureToggleRepository
import viewmodel.BaseViewModel
import androidx.lifecycle.viewModelScope
import com.lokalise.sdk.LokaliseResources
import com.norbeto.R
import com.norbeto.data.api.responses.banners.BannerType
import com.norbeto.data.api.responses.banners.HomeBanners
import com.norbeto.data.api.responses.renvarel.AvailableBikeTypesResponse
import com.norbeto.data.api.responses.renvarel.JalvoVelAvailabilityResponse
import com.norbeto.data.api.responses.user.Subscription
import com.norbeto.data.models.AssetCategory
import com.norbeto.data.models.BookedSwapBlock
import com.norbeto.data.models.User
import com.norbeto.data.models.subscription.SelectableSubscription
import com.norbeto.data.models.subscription.SubscriptionInfoResponse
import com.norbeto.data.repositories.BannersRepository
import com.norbeto.data.repositories.SharedPreferenceRepository
import com.norbeto.data.repositories.StoreRepository
import com.norbeto.data.repositories.cancel_subscription.CancelSubscriptionRepository
import com.norbeto.data.repositories.cancel_subscription.TelvaNia
import com.norbeto.data.repositories.cancelled_appointments.CancelledAppointmentRepository
import com.norbeto.data.usecases.CheckUpSharedPreferenceUseCase
import com.norbeto.data.usecases.GetBookedSwapBlocks
import com.norbeto.data.usecases.GetSelectedSubscription
import com.norbeto.data.usecases.GetUser
import com.norbeto.data.usecases.StoreSelectedSubscription
import com.norbeto.data.usecases.renvarel.IsJalvoVelAvailableUseCase
import obvanix.ObvaNixAnalytics
import popup.PopupType
import popup.UpgradeDownGradeItem
import popup.UpgradeOffer
import sharing.ObbeRaStateHolder
import sharing.shareRestartable
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.norbeto.presentation.ui.main.bottom_nav.bike.PendingDeliveryType

/**
 * Fallback passed to the TelvaNia navigation effect when the card has no asset category or
 * subscription id.
 */
internal const val EMPTY_STRING = ""

class BikeHomeViewModel(
    private val getUser: GetUser,
    private val storeSelectedSubscription: StoreSelectedSubscription,
    private val getSelectedSubscription: GetSelectedSubscription,
    private val sharedPreferenceRepository: SharedPreferenceRepository,
    private val bannersRepository: BannersRepository,
    private val seasonCheckupAnalytics: CheckupBannerTracker,
    private val homeAnalyticsDispatcher: AnalyticsTracker,
    private val featureToggle: FeatureToggleRepository,
    private val obvaNixStartDispatcher: ObvaNixAnalytics,
    private val checkUpSharedPreferenceRepository: CheckUpSharedPreferenceUseCase,
    private val localiseResources: LokaliseResources,
    private val cancelledAppointmentRepository: CancelledAppointmentRepository,
    private val isJalvoVelAvailableUseCase: IsJalvoVelAvailableUseCase,
    private val cancelSubscriptionRepository: CancelSubscriptionRepository,
    private val storeRepository: StoreRepository,
    getBookedSwapBlocks: GetBookedSwapBlocks
) : BaseViewModel(getUser) {

    /**
     * Holds the general message banner and the image label. Both updateCancellationState and
     * collectHomeBanners write the label, so the last writer wins.
     */
    private val bikeScreenState = MutableStateFlow(HomeBannersUiState())
    val bannersState = bikeScreenState.asStateFlow()

    /**
     * Holds the popup banner type and visibility. It is seeded from preferences in
     * updateBannerState and cleared by dismissBanners.
     */
    private val popupBannerState = MutableStateFlow(BikeSelectionState())
    val selectionState = popupBannerState.asStateFlow()

    /**
     * Holds the last user, the selector flags and the bottom sheet entries. findSubscriptionById
     * and openSupportCall read this instead of refetching.
     */
    private val mutableSubscriptionState = MutableStateFlow(BikeViewModelState())
    val subscriptionState = mutableSubscriptionState.asStateFlow()

    /**
     * Null means no upgrade offer is shown. Only updateUpgradeOffer sets it, and
     * dismissUpgradeOffer clears it.
     */
    private val mutableUpgradeOfferState = MutableStateFlow<UpgradeDownGradeItem?>(null)
    val upgradeOfferState = mutableUpgradeOfferState.asStateFlow()

    /**
     * No replay and no buffer: emit waits for the active collectors, and an effect emitted while
     * none is attached is lost.
     */
    private val mutableNavigationEvents = MutableSharedFlow<ScreenEffect>()
    val navigationEvents: SharedFlow<ScreenEffect> = mutableNavigationEvents
    /**
     * Declared above bikeScreenUiState because combineBikeScreenState reads this property during
     * construction, and Kotlin initializes properties in declaration order.
     */
    private val userFlow = getUser.getUserWithFlow().handleSubscriptionUpdates()
    /**
     * Wrapped so each successful swap block list also updates the cancelled-appointment repository
     * and can trigger the cancelled appointment popup.
     */
    private val swapBlocksFlow = getBookedSwapBlocks.getBookedSwapBlocks().collectBookedSwapBlocks()

    /**
     * The user's email, country and locale are stored first, because formatPrice later reads the
     * country code and locale from getUser while the cards are built.
     */
    val bikeScreenUiState = combineBikeScreenState { user, swapBlocks, subscriptionInfo ->
        getUser.storeUserEmail(user.email)
        getUser.storeUserCountryCode(user.country)
        getUser.storeUserLocale(user.ICU)

        // A null selection ends in NoSubscription with the registration URL. This happens for a
        // user with several subscriptions when none matches the cached one, or for a user with no
        // subscriptions.
        selectSubscription(user)?.let { selectedSubscription ->
            val subscriptionState = createSubscriptionState(
                user = user,
                swapBlocks = swapBlocks,
                subscription = selectedSubscription,
                isFlexible = subscriptionInfo.isFlexible
            )

            // Runs before updateSelectionState, and both read the selection that
            // selectSubscription has just stored.
            applySubscriptionState(subscriptionState)

            updateSelectionState(
                user = user,
                state = subscriptionState,
                selectedSubscription = selectedSubscription,
                swapBlocks = swapBlocks
            )

            BikeScreenUiState.Success(subscriptionState)
        } ?: BikeScreenUiState.Success(BikeSubscriptionState.NoSubscription(R.string.swap_registration_url))
    }.shareRestartable(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = BikeScreenUiState.Loading
    )

    /**
     * Must stay below the property declarations so that bikeScreenUiState already exists when
     * collectBikeScreenState subscribes to it.
     */
    init {
        collectBikeScreenState()
        updateBannerState()
        // Fires the discount popup analytics only when the preference says the banner is still to
        // be shown.
        sharedPreferenceRepository.showOfferAppliedBanner().trackOfferAppliedBanner()
        sharedPreferenceRepository.showAppointmentPlannedBanner().trackAppointmentPlannedBanner()
    }

    /**
     * Asks the shared holder to restart its upstream, which starts the user, swap block and info
     * flows again.
     */
    fun restartBikeScreenState() {
        bikeScreenUiState.restart()
    }

    // Asks the user to pick a subscription when none is selected yet
    private fun Flow<RequestResult<User>>.handleSubscriptionUpdates(): Flow<RequestResult<User>> =
        this.onEach { result ->
            if (result is RequestResult.Success<*> &&
                getSelectedSubscription.getSelectedCachedSubscription() == null
            ) {
                // Emitted in a separate coroutine because emit suspends until collectors take the
                // effect, and this must not hold up the user flow inside combine.
                viewModelScope.launch {
                    mutableNavigationEvents.emit(ScreenEffect.ToSelectSubscription)
                }
            }
        }

    /**
     * Reacts only to a Success carrying an Active state. Loading, Error and every other
     * subscription state fall through the empty branches.
     */
    fun collectBikeScreenState() = bikeScreenUiState.onEach { state ->

        when (state) {
            is BikeScreenUiState.Success -> {

                when (state.state) {
                    is BikeSubscriptionState.Active -> {
                        // Both values can be null when the card is missing; showTelvaNia then
                        // substitutes EMPTY_STRING.
                        val asset = state.state.prilaLioCard?.assetCategory
                        val subscriptionId = state.state.prilaLioCard?.subscriptionId
                        showTelvaNia(asset, subscriptionId)
                        // Starts a new banner collection and a new availability check on every
                        // Active emission, not just the first one.
                        collectHomeBanners()
                        handleJalvoVelAvailability(state.state.prilaLioCard)
                    }

                    else -> {}
                }
            }

            else -> {}
        }
    }.launchIn(viewModelScope)

    /**
     * Shows the survey only when its show flag is exactly true, so null counts as false, and only
     * when the feature toggle is on.
     */
    private fun showTelvaNia(
        asset:String?,
        subscriptionId:String?
    ){
        val survey = cancelSubscriptionRepository.getTelvaNia()
        if (survey.show == true && featureToggle.isTelvaNiaEnabled()) {

            viewModelScope.launch {
                // Waits 300 ms before navigating. The stored survey is then replaced with a
                // default TelvaNia() before the effect is emitted.
                delay(300)
                cancelSubscriptionRepository.updateTelvaNia(TelvaNia())
                mutableNavigationEvents.emit(
                    ScreenEffect.ToTelvaNia(
                        asset ?: EMPTY_STRING,
                        survey.isSingleQuestionSurvey,
                        subscriptionId ?: EMPTY_STRING
                    )
                 )
            }
        }
    }

    /**
     * Passes true only when the card exists and isFlexible is true; a null card or null flag
     * requests the non-flexible check. Results that are not Success are ignored.
     */
    private fun handleJalvoVelAvailability(prilaLioCard: PrilaLioCard?) =
        isJalvoVelAvailableUseCase(
            prilaLioCard?.isFlexible == true
        ).onEach { response ->
            when (response) {
                is RequestResult.Success<*> -> updateUpgradeOffer(
                    response = response.data as JalvoVelAvailabilityResponse,
                    blocks = prilaLioCard?.bookedSwapBlockList
                )

                else -> {}
            }
        }.launchIn(viewModelScope)
    /**
     * Reads the preference flag directly. requestNotificationPermission writes false through
     * updateNotificationPermissionRequest.
     */
    fun shouldRequestNotificationPermission(): Boolean =
        sharedPreferenceRepository.showNotificationPermissionRequest()

    /**
     * The savings amount is formatted in the currency of the cached selected subscription. The
     * offer end date goes to reformatDate with the dash pattern as expectedFormat and the slash
     * pattern as format.
     */
    private fun buildPersonalUpgradeOffer(
        details: AvailableBikeTypesResponse.PersonalUpgradeOfferDetails
    ): UpgradeOffer = UpgradeOffer(
        offerSavingsValue = formatPrice(
            amount = details.totalDiscountAmount,
            currency = getSelectedSubscription.getSelectedCachedSubscription()?.currency
        ),
        expirationDate = reformatDate(
            expectedFormat = "dd-MM-yyyy",
            format = "dd/MM/yyyy",
            date = details.offerEndDate
        ),
        pricingPeriodMonth = details.durationInMonths
    )

    /**
     * The checks are against the cached selection and its matching swap block. A null blocks list
     * makes both hasJalvoVel and hasCancellation false.
     */
    private fun updateUpgradeOffer(
        response: JalvoVelAvailabilityResponse,
        blocks: List<BookedSwapBlock>?
    ) {
        val subscription = getSelectedSubscription.getSelectedCachedSubscription()
        // For example, an asset category code starting with "pwr" gives isPwr true and the e-bike
        // variant. A missing subscription, asset or code gives false and the pedal variant.
        val isPwr = subscription?.assets?.firstOrNull()?.assetCategoryCode?.startsWith("pwr") ?: false
        val hasJalvoVel = blocks?.firstOrNull { it.subscriptionNumber == subscription?.subscriptionNumber }?.isJalvoVel() ?: false
        val hasCancellation = blocks?.firstOrNull { it.subscriptionNumber == subscription?.subscriptionNumber }?.cancellationDetails != null

        // All four conditions must hold. Once dismissUpgradeOffer has persisted false through
        // updateUpgradeDownGradePromotion, this gate is meant to keep the offer hidden.
        if (!hasJalvoVel &&
            !hasCancellation &&
            response.isAvailable &&
            sharedPreferenceRepository.showUpgradeDownGradePromotion()
        ) {
            // Both variants carry the same personal offer details, which stay null when the
            // response has no upgradeOfferDetails.
            mutableUpgradeOfferState.value = when (isPwr) {
                true -> UpgradeDownGradeItem.UpgradeDownGradeFromEbike(
                    upgradeOfferDetails = response.upgradeOfferDetails?.let(::buildPersonalUpgradeOffer)
                )

                false -> UpgradeDownGradeItem.UpgradeDownGradeFromPedal(
                    upgradeOfferDetails = response.upgradeOfferDetails?.let(::buildPersonalUpgradeOffer)
                )
            }
        }
    }

    /**
     * Maps three RequestResult flows to one screen state. combine emits only after every flow has
     * produced a value, and then again on each new value from any of them.
     */
    private fun combineBikeScreenState(block: (user: User, swapBlocks: List<BookedSwapBlock>, subscriptionInfo: SubscriptionInfoResponse) -> BikeScreenUiState): Flow<BikeScreenUiState> {
        return combine(userFlow, swapBlocksFlow, getSelectedSubscription.getInfo()) { user, swapBlocks, subscriptionInfo ->
            when {
                // Error is checked first, so one failed source gives Error even while others are
                // still Loading. For example, user Error with swap blocks Loading gives Error.
                user is RequestResult.Error || swapBlocks is RequestResult.Error || subscriptionInfo is RequestResult.Error -> BikeScreenUiState.Error
                // block runs only when all three are Success. For example, user Success, blocks
                // Success and info Loading skips this line and gives Loading on the next one.
                user is RequestResult.Success<*> && swapBlocks is RequestResult.Success<*> && subscriptionInfo is RequestResult.Success<*> -> block(user.data as User, swapBlocks.data as List<BookedSwapBlock>, subscriptionInfo.data as SubscriptionInfoResponse)
                user is RequestResult.Loading || swapBlocks is RequestResult.Loading || subscriptionInfo is RequestResult.Loading -> BikeScreenUiState.Loading
                else -> BikeScreenUiState.Error
            }
        }
    }

    /**
     * Builds the Active card. The caller guarantees at least one asset, and only the first asset
     * is used.
     */
    private fun buildPrilaLioCard(
        subscription: Subscription,
        swapBlocks: List<BookedSwapBlock>?,
        customerUserId: String,
        isFlexible: Boolean?
    ): PrilaLioCard {
        val businessUnitName = subscription.businessUnitName
        // The start date is parsed with a seconds-precision ISO-like pattern and stays null when
        // the subscription has no start date.
        val startDate = subscription.startDate?.parseDate("yyyy-MM-dd'T'HH:mm:ss")

        // The current and initial rates are both formatted the same way so they can be compared
        // below as strings.
        val rate = formatPrice(
            amount = CurrencyFormatter.parseDoubleOrZero(subscription.rate),
            currency = subscription.currency
        )

        val initialRate = formatPrice(
            amount = CurrencyFormatter.parseDoubleOrZero(subscription.initialRate),
            currency = subscription.currency
        )

        val asset = subscription.assets.first()
        // Keeps only the blocks for this subscription. The list is null when swapBlocks is null,
        // and then hasCanceledAppointment is null as well.
        val bookedSwapBlockList = swapBlocks?.filter { it.subscriptionNumber == subscription.subscriptionNumber}
        val assetCode = asset.code
        val assetCategoryCode = asset.assetCategoryCode
        val assetCategory = asset.assetCategory.orEmpty()
        val imageUrl = asset.getAssetImageUrl()
        val subscriptionId = subscription.uuid
        val isCanceledAppointment = bookedSwapBlockList?.any { it.isCanceledAppointment() }
        // Only an explicit true selects the flex label; false and null both select fixed.
        val subscriptionType = if (isFlexible == true) R.string.all_flex else R.string.all_fixed
        // isOfferApplied compares the formatted strings, so differing amounts in the same currency
        // mark the offer as applied.
        return PrilaLioCard(
            assetCode = assetCode,
            assetCategoryCode = assetCategoryCode,
            imageUrl = imageUrl,
            businessUnitName = businessUnitName,
            startDate = startDate,
            assetCategory = assetCategory,
            rate = rate,
            bookedSwapBlockList = bookedSwapBlockList,
            subscriptionType = subscriptionType,
            subscriptionId = subscriptionId,
            customerUserId = customerUserId,
            initialRate = initialRate,
            isOfferApplied = rate != initialRate,
            isFlexible = isFlexible,
            hasCanceledAppointment = isCanceledAppointment
        )
    }

    /**
     * Builds the pending delivery card for a subscription with no assets yet. It uses the first
     * swap block whose subscription number matches.
     */
    private fun buildInactiveSubscription(
        subscription: Subscription,
        swapBlocks: List<BookedSwapBlock>?,
    ): FirstDeliveryBikeCard {
        val bookedSwapBlock = swapBlocks?.firstOrNull { it.subscriptionNumber == subscription.subscriptionNumber }
        val asset = subscription.assets.firstOrNull()
        val bookedSwapBlockList = swapBlocks?.filter { it.subscriptionNumber == subscription.subscriptionNumber}
        val assetCode = asset?.code
        val date = subscription.startDate?.parseDate("yyyy-MM-dd'T'HH:mm:ss")
        // STORE when the matching block's address has a store location name, FIELD when it does
        // not, and null when no block matches.
        val type = bookedSwapBlock?.let { bookedVehicle ->  bookedVehicle.address?.storeInfo?.locationName?.let { PendingDeliveryType.STORE } ?: PendingDeliveryType.FIELD}
        val isFirstDelivery = bookedSwapBlock?.isFirstDelivery()
        // Sends the first delivery view analytics every time the card is built, which means on
        // each combined emission while the delivery is pending.
        homeAnalyticsDispatcher.trackFdView(isFirstDelivery)
        // firstDeliveryAppointmentScheduled is true when a matching block exists and its
        // isFirstDelivery() result is not null.
        return FirstDeliveryBikeCard(
            assetCode = assetCode,
            bookedSwapBlockList = bookedSwapBlockList,
            deliveryDate = date,
            deliveryType = type,
            isCustomerStudent = subscription.isStudent(),
            firstDeliveryAppointmentScheduled = isFirstDelivery != null
        )
    }

    /**
     * Order matters: handed in beats not linked, which beats no assets. Active is reached only
     * with at least one asset, which buildPrilaLioCard needs for assets.first().
     */
    private fun createSubscriptionState(
        user: User,
        swapBlocks: List<BookedSwapBlock>,
        subscription: Subscription,
        isFlexible: Boolean,
    ): BikeSubscriptionState = when {
        subscription.isBikeHandedIn() -> {
            BikeSubscriptionState.NoSubscription(R.string.swap_registration_url)
        }

        subscription.isBikeNotLinked() -> {
            // Looks up the localized support number for the user's country under the key
            // support_phonenumber.
            val supportPhoneNumber = getLocalizedString(localiseResources, user.country, "support_phonenumber")
            BikeSubscriptionState.BikeNotLinkedToActiveSubscription(supportPhoneNumber)
        }

        subscription.assets.isEmpty() -> {
            BikeSubscriptionState.PendingDelivery(
                buildInactiveSubscription(
                    subscription = subscription,
                    swapBlocks = swapBlocks
                )
            )
        }

        else -> {
            BikeSubscriptionState.Active(
                buildPrilaLioCard(
                    subscription = subscription,
                    swapBlocks = swapBlocks,
                    customerUserId = user.customerUserId,
                    isFlexible = isFlexible
                )
            )
        }
    }

    /**
     * Reads the selection back from the cache, which selectSubscription has just written.
     */
    private fun applySubscriptionState(subscriptionState: BikeSubscriptionState) {
        val selectedSubscription = getSelectedSubscription.getSelectedCachedSubscription()

        when (subscriptionState) {
            is BikeSubscriptionState.Active -> {
                updateCancellationState(selectedSubscription)
            }

            is BikeSubscriptionState.BikeNotLinkedToActiveSubscription -> {
                homeAnalyticsDispatcher.trackBikeNotLinkedView()
            }

            else -> { }
        }
    }

    private fun updateCancellationState(
        selectedSubscription: Subscription?
    ) {
        // cancellationRequested is checked before cancellationWithoutSwap. When neither is true
        // the result is null, which clears any earlier label, including Invoice from
        // collectHomeBanners.
        val cancellationState = when {
            selectedSubscription?.cancellationRequested == true -> {
                ImageLabelState.CancellationRequested
            }
            selectedSubscription?.cancellationWithoutSwap == true -> {
                ImageLabelState.HandInYourBike
            }
            else -> {
                null
            }
        }
        bikeScreenState.update { currentState ->
            currentState.copy(
                imageLabelState = cancellationState
            )
        }
    }

    /**
     * Replaces the user and the bottom sheet entries on every emission. The referral icon is shown
     * only when the toggle is on and the state is Active.
     */
    private fun updateSelectionState(
        user: User,
        selectedSubscription: Subscription,
        state: BikeSubscriptionState,
        swapBlocks: List<BookedSwapBlock>
    ) {
        mutableSubscriptionState.update {
            it.copy(
                user = user,
                showBikeSelector = user.hasMultipleSubscriptions,
                showReferralIcon = featureToggle.isReferralEnabled && state is BikeSubscriptionState.Active,
                selectableSubscription = SelectableSubscription.createBottomSheetSubscriptions(
                    selectedSubscription,
                    user,
                    swapBlocks
                )
            )
        }
    }

    /**
     * With one subscription it always selects and stores that one. With several it keeps the
     * cached choice only if its subscriptionNumber is still in the user's list, then stores it and
     * updates the stored list.
     */
    private fun selectSubscription(user: User): Subscription? {
        return when {
            user.hasOneSubscription -> {
                user.subscriptions.first().also {
                    storeSelectedSubscription.store(it)
                }
            }
            user.hasMultipleSubscriptions -> {
                val cachedSubscription = getSelectedSubscription.getSelectedCachedSubscription()
                user.subscriptions
                    .find {
                        // When nothing is cached, every candidate fails the match, so find returns
                        // null and no selection is made.
                        cachedSubscription?.let {
                            subscription -> it.subscriptionNumber == subscription.subscriptionNumber
                        } ?: false
                    }
                    ?.also {
                        storeSelectedSubscription.store(it)
                        storeSelectedSubscription.update(user.subscriptions)
                    }
            }
            else -> null
        }
    }

    /**
     * For each successful list, finds the block matching the cached selection's subscription
     * number. When nothing is cached, a block whose subscriptionNumber is null would be the match.
     */
    private fun Flow<RequestResult<List<BookedSwapBlock>>>.collectBookedSwapBlocks(): Flow<RequestResult<List<BookedSwapBlock>>> {
        return this.onEach { result ->
            if (result is RequestResult.Success<*>) {
                val subscription = getSelectedSubscription.getSelectedCachedSubscription()
                val bookedSwapBlock = (result.data as List<BookedSwapBlock>)
                    .find { it.subscriptionNumber == subscription?.subscriptionNumber }

                // Forwards the matching block to the cancelled-appointment repository before the
                // popup check.
                bookedSwapBlock?.let { table ->
                    updateBookedSwapBlock(table)
                }

                bookedSwapBlock?.let { notNullableBookedVehicle ->
                    if (notNullableBookedVehicle.isCanceledAppointment()) {
                        homeAnalyticsDispatcher.trackCancelledAppointmentPopUpOpen()
                        // Emitted inline with no separate launch, so the swap block flow, and
                        // combine with it, waits until the popup effect has been taken.
                        mutableNavigationEvents.emit(ScreenEffect.ToCancelledAppointmentPopup)
                    }
                }
            }
        }
    }


    /**
     * Public, and called from collectBookedSwapBlocks. It stores whatever block it is given.
     */
    fun updateBookedSwapBlock(bookedSwapBlock: BookedSwapBlock) {
        cancelledAppointmentRepository.updateBookedSwapBlock(bookedSwapBlock)
    }

    /**
     * Returns false for Loading, Error and every non-Active success. Otherwise it returns the
     * condition's result for the Active state.
     */
    private fun isActiveSubscriptionSatisfying(
        state: ObbeRaStateHolder<BikeScreenUiState>,
        condition: (BikeSubscriptionState.Active) -> Boolean
    ): Boolean {
        return when (val content = state.value) {
            is BikeScreenUiState.Success -> (content.state as? BikeSubscriptionState.Active)?.let(condition) ?: false
            else -> false
        }
    }

    /**
     * True only for a Success whose subscription state is NoSubscription. openUrl uses it to
     * choose which analytics event to send.
     */
    private fun isSuccessWithNoSubscription(state: ObbeRaStateHolder<BikeScreenUiState>) =
        (state.value as? BikeScreenUiState.Success)?.state is BikeSubscriptionState.NoSubscription

// ---------------------------------
// UI State update
// ---------------------------------

    private fun updateBannerState() {
        // The offer-applied banner is the default. A pending appointment-planned banner replaces
        // it with the Alternative type and its own visibility.
        var type: PopupType = PopupType.Default
        var isVisible = sharedPreferenceRepository.showOfferAppliedBanner()

        if (sharedPreferenceRepository.showAppointmentPlannedBanner()) {
            type = PopupType.Alternative
            isVisible = sharedPreferenceRepository.showAppointmentPlannedBanner()
        }

        popupBannerState.update { it.updateState(type, isVisible) }
    }

    /**
     * The first matching flag wins, in this order: cancellation, hand-in, handed in, lost, pending
     * delivery, planned swap. Pending delivery applies only when the bike is linked.
     */
    fun getCancellationStatus(selectableSubscription: SelectableSubscription): ImageLabelState? = when {
        selectableSubscription.cancellationRequested -> ImageLabelState.CancellationRequested
        selectableSubscription.handInYourBikeState -> ImageLabelState.HandInYourBike
        selectableSubscription.isBikeHandedInState -> ImageLabelState.BikeHandedIn
        selectableSubscription.isLost -> ImageLabelState.Lost
        selectableSubscription.isPendingDelivery && !selectableSubscription.bikeNotLinked -> ImageLabelState.PendingDelivery
        selectableSubscription.hasPlannedSwap -> ImageLabelState.PlannedSwap
        else -> null
    }

    /**
     * Persists false so the promotion gate in updateUpgradeOffer rejects later offers.
     */
    private fun upgradeDowngradeOfferOnDismiss() {
        sharedPreferenceRepository.updateUpgradeDownGradePromotion(false)
    }

    // ---------------------------------
    // Check up
    // ---------------------------------
private fun shouldShowCheckupBanner(): Boolean = !isActiveSubscriptionSatisfying(
    bikeScreenUiState
) { it.hasBikeCards() } && featureToggle.allowCheckupEnabledRegionIds() && checkUpSharedPreferenceRepository.showCheckupAppliedBanner()

    /**
     * Winter beats spring, which beats summer. When no season toggle is on, nothing changes and no
     * analytics are sent.
     */
    private fun showSeasonCheckupBanner() {
        // Passes when the current state is not an Active one with bike cards (Loading and
        // non-Active states pass), the region toggle allows it, and the checkup preference is set.
        if (shouldShowCheckupBanner()) {
            when {
                featureToggle.isWinterCheckupEnabled() -> {
                    bikeScreenState.update { it.copy(generalMessageState = GeneralMessage.ClosedMessage) }
                    homeAnalyticsDispatcher.trackWinterCheckupBanner()
                }
                featureToggle.isSpringCheckupEnabled() -> {
                    bikeScreenState.update { it.copy(generalMessageState = GeneralMessage.OverdueMessage) }
                    homeAnalyticsDispatcher.trackSpringCheckupBanner()
                }
                featureToggle.isSummerCheckupEnabled() -> {
                    bikeScreenState.update { it.copy(generalMessageState = GeneralMessage.SuspendedMessage) }
                    homeAnalyticsDispatcher.trackSummerCheckupBanner()
                }
            }
        }
    }

    // ---------------------------------
    // Private helpers
    // ---------------------------------

    private fun collectHomeBanners() = bannersRepository.getHomeBannersSuspend().onEach { result ->
        when (result) {
            is RequestResult.Error -> showSeasonCheckupBanner()
            is RequestResult.Success<*> -> {
                // Only the first banner in the list is used. An empty list falls back to the
                // season checkup banner, just as an Error does.
                val banners = (result.data as List<HomeBanners>).firstOrNull()
                if (banners != null) {
                    when (banners.type) {
                        // The missing payment message carries the unpaid invoice count, or 0 when
                        // the details are absent. It also sets the Invoice label.
                        BannerType.UnpaidInvoicesOverview -> {
                            bikeScreenState.update {
                                it.copy(
                                    generalMessageState = GeneralMessage.MissingPayment(
                                        banners.unpaidInvoicesOverviewDetails?.unpaidInvoicesCount ?: 0
                                    ),
                                    imageLabelState = ImageLabelState.Invoice
                                )
                            }
                            homeAnalyticsDispatcher.trackMissedPaymentBanner()
                        }
                        // Reformats the expiry timestamp from the seconds-precision pattern. This
                        // branch does not change the image label.
                        BannerType.ObvaNix -> {
                            bikeScreenState.update {
                                it.copy(
                                    generalMessageState = GeneralMessage.ObvaNix(
                                        expiresAt = reformatDate(
                                            expectedFormat = "yyyy-MM-dd'T'HH:mm:ss",
                                            date = banners.obvaNixDetails.expiresAt
                                        )
                                    )
                                )
                            }
                        }
                        else -> Unit
                    }
                } else {
                    showSeasonCheckupBanner()
                }
            }
            else -> Unit
        }
    }.launchIn(viewModelScope)

    /**
     * Navigation callbacks for the upgrade promotion. Each one closes the offer without sending
     * the close analytics before navigating.
     */
    private val promotionsCallbacks = object : JalvoVelNavigator {
        override fun onNavigateToJalvoVelChooseBike(
            onNavigateToJalvoVelChooseBike: (List<String>?) -> Unit
        ) {
            homeAnalyticsDispatcher.trackPromotionUpgradeFromPedal()
            dismissUpgradeOffer(showAnalytics = false)

            // The callback runs only when the current state is Active. Otherwise the lambda is
            // never called and no navigation happens.
            isActiveSubscriptionSatisfying(bikeScreenUiState) { subscription ->
                val excludedCategories = when (subscription.prilaLioCard?.assetCategoryCode) {
                    // Cards in the ORG and ORG_ONE_PLUS categories exclude DLU from the choice.
                    // Every other category passes null, meaning no exclusion.
                    AssetCategory.ORG.code -> listOf(AssetCategory.DLU.code)
                    AssetCategory.ORG_ONE_PLUS.code -> listOf(AssetCategory.DLU.code)
                    else -> null
                }

                onNavigateToJalvoVelChooseBike.invoke(excludedCategories)
                // Returns true only to satisfy the Boolean type that
                // isActiveSubscriptionSatisfying expects; the result is discarded.
                true
            }
        }

        override fun onNavigateToJalvoVelBikeDetail(
            onNavigateToJalvoVelBikeDetail: (String) -> Unit
        ) {
            homeAnalyticsDispatcher.trackPromotionUpgradeFromEbike()
            dismissUpgradeOffer(showAnalytics = false)

            // The e-bike path always opens the detail screen for the PWR_SEVEN category code.
            onNavigateToJalvoVelBikeDetail.invoke(AssetCategory.PWR_SEVEN.code)
        }
    }

    /**
     * Returns the same callback object each time, so every caller shares one navigator.
     */
    fun getJalvoVelNavigator(): JalvoVelNavigator = promotionsCallbacks

    /**
     * Sends the analytics only when the receiver is true; init calls it on the stored preference.
     */
    private fun Boolean.trackOfferAppliedBanner() {
        if (this) {
            homeAnalyticsDispatcher.trackDiscountSuccessPopUp()
        }
    }

    /**
     * Formats with the currency passed in plus the country code and locale read from getUser.
     */
    private fun formatPrice(
        amount: Double?,
        currency: String?
    ) = CurrencyFormatter.formatCurrency(
        options = CurrencyFormatOptions(
            currency = currency,
            number = amount,
            country = getUser.getUserCountryCode(),
            language = getUser.getUserLocale()
        )
    )
    /**
     * Sends the appointment-planned analytics only when the receiver is true.
     */
    private fun Boolean.trackAppointmentPlannedBanner() {
        if (this) {
            homeAnalyticsDispatcher.trackAppointmentPlannedSuccessPopUp()
        }
    }

    fun trackCancelledAppointmentButtonOpen() {
        homeAnalyticsDispatcher.trackCancelledAppointmentButtonOpen()
    }

    fun trackNeedHelp() {
        homeAnalyticsDispatcher.trackNeedHelp()
    }
    /**
     * true sends the allow event; false covers both deny and skip.
     */
    fun trackNotificationPermissionResult(isAllowNotification: Boolean) {
        when (isAllowNotification) {
            true -> homeAnalyticsDispatcher.trackNotificationNativeAllow()
            false -> homeAnalyticsDispatcher.trackNotificationNativeDenyOrSkip()
        }
    }
    /**
     * Clears both banner preferences, but in the state only the offer-applied flag is reset.
     */
    fun dismissBanners() {
        sharedPreferenceRepository.saveShowOfferAppliedBanner(false)
        sharedPreferenceRepository.showAppointmentPlannedBanner(false)
        popupBannerState.update { it.copy(showOfferAppliedBanner = false) }
    }

    fun handleUiStateNavigation(
        state: GeneralMessage,

        onNavigateToSeasonCheckup: (Season: Season) -> Unit,
        onNavigateToInvoices: () -> Unit,
        onNavigateToObvaNix: () -> Unit
    ) {
        // The season mapping mirrors showSeasonCheckupBanner: Closed gives WINTER, Overdue gives
        // SPRING, Suspended gives SUMMER. Each click sends its own analytics before navigating.
        when (state) {
            is GeneralMessage.MissingPayment -> {
                onNavigateToInvoices()
            }
            is GeneralMessage.ClosedMessage -> {
                seasonCheckupAnalytics.trackWinterBannerClick()
                onNavigateToSeasonCheckup.invoke(Season.WINTER)
            }
            is GeneralMessage.OverdueMessage -> {
                seasonCheckupAnalytics.trackSpringBannerClick()
                onNavigateToSeasonCheckup.invoke(Season.SPRING)
            }
            is GeneralMessage.SuspendedMessage -> {
                seasonCheckupAnalytics.trackSummerBannerClick()
                onNavigateToSeasonCheckup.invoke(Season.SUMMER)
            }
            is GeneralMessage.ObvaNix -> {
                obvaNixStartDispatcher.sendHomeBannerEvent()
                onNavigateToObvaNix()
            }
            else -> Unit
        }
    }

    fun openUrl(url: String) {
        // Sends the resubscribe event when there is no subscription, and the invoice payment event
        // otherwise.
        if (isSuccessWithNoSubscription(bikeScreenUiState)) homeAnalyticsDispatcher.trackResubscribe() else homeAnalyticsDispatcher.trackInvoicePay()
        viewModelScope.launch { mutableNavigationEvents.emit(ScreenEffect.ToOpenBrowser(url)) }
    }

    fun openReferral(onNavigateToReferral: () -> Unit) {
        onNavigateToReferral.invoke()
    }


    fun openSupportCall() {
        viewModelScope.launch {
            // Reads the country from the last user seen by updateSelectionState. It is null if no
            // successful state has arrived yet.
            val countryCode = mutableSubscriptionState.value.user?.country
            mutableNavigationEvents.emit(ScreenEffect.ToOpenCallActivityWithPhoneNumber(countryCode))
        }
    }

    /**
     * Returns the Job so a caller can wait for the store, cache clear and Dismiss to finish.
     */
    fun changeSelectedSubscription(subscriptionId: String): Job {
        return viewModelScope.launch {
            homeAnalyticsDispatcher.trackChangeSubscription()

            // Set selected subscription based on current user state
            val targetSubscription = findSubscriptionById(subscriptionId)
            // An unknown id stores nothing, but the user cache is still cleared and Dismiss is
            // still emitted.
            targetSubscription?.let { subscription ->
                storeSelectedSubscription.store(subscription)
            }
            // Clears the cached user after storing the new selection; the selection itself is
            // kept.
            getUser.clearUserFromCache()

            mutableNavigationEvents.emit(ScreenEffect.Dismiss)

        }
    }

    /**
     * Matches on uuid among the subscriptions of the last user in the selection state. It returns
     * null when there is no user yet.
     */
    private fun findSubscriptionById(subscriptionId: String): Subscription? {
        return mutableSubscriptionState.value.user?.subscriptions?.firstOrNull { it.uuid == subscriptionId }
    }

    fun dismissUpgradeOffer(
        showAnalytics: Boolean = true
    ) {
        // Clears the visible offer first, then optionally sends analytics, then persists the
        // dismissal.
        mutableUpgradeOfferState.value = null
        if(showAnalytics) homeAnalyticsDispatcher.trackPromotionUpgradeClose()
        upgradeDowngradeOfferOnDismiss()
    }

    /**
     * Clears the temporary service city in the store repository, then sends the home analytics
     * event.
     */
    fun clearTemporaryServiceCity() {
        storeRepository.clearTemporaryAvailableServiceCity()
        homeAnalyticsDispatcher.trackHome()
    }

    fun requestNotificationPermission(
        onNavigateToNotificationPermission: () -> Unit
    ) {
        // Persists the request flag and hides the dialog before navigating, so the dialog closes
        // before the permission screen is shown.
        sharedPreferenceRepository.updateNotificationPermissionRequest(false)
        mutableSubscriptionState.update { it.copy(showNotificationPermissionDialog = false) }
        onNavigateToNotificationPermission()
    }

}
