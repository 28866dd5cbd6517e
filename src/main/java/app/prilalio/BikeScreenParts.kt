/*
 * Builds the bike tab's screen pieces and the small function objects they are wired with. Most
 * composables here forward their arguments under the parameter names of the shared components. The
 * classes ending in Impl implement Kotlin function types, so a screen can take them as plain
 * callbacks; most of them make one BikeHomeViewModel or BikeNavigator call, directly or through a
 * helper built on those two. The top bar and body read their State holders while composing, and
 * the sheet opener runs ModalBottomSheetState.show in the coroutine scope it is given.
 */
package app.prilalio

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.buttons.PrimaryButton
import app.theme.AppTypography
import com.norbeto.R
import com.norbeto.data.models.BookedSwapBlock
import com.norbeto.data.models.subscription.SelectableSubscription
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import popup.PromotionPopup
import popup.UpgradeDownGradeItem

// The parts the bike tab's screen is built from: BikeScreenContent picks one per state and hands
// each its view model calls and navigator destinations.

/** BikeScreen's call: the collected values are handed on as states. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BikeScreenContent(
    viewModel: BikeHomeViewModel,
    navigationCallBacks: BikeNavigator,
    bikeState: BikeScreenUiState,
    subscriptionState: BikeViewModelState,
    promotionsState: PromotionsState,
    coroutine: CoroutineScope,
    sheetState: ModalBottomSheetState,
    bannersState: HomeBannersUiState,
) = BikeScreenContent(
    bikeHomeViewModel = viewModel,
    bikeNavigator = navigationCallBacks,
    bikeState = rememberUpdatedState(bikeState),
    subscriptionsState = rememberUpdatedState(subscriptionState),
    promotionsState = rememberUpdatedState(promotionsState),
    scope = coroutine,
    modalSheetState = sheetState,
    bannersState = rememberUpdatedState(bannersState),
).content()

/** The top bar: the logo, the bike selector when the user has more bikes, and referral. */
@OptIn(ExperimentalMaterialApi::class)
class BikeScreenTopBar(
    private val onboardingState: BikeSubscriptionState,
    private val subscriptionsState: State<SubscriptionsState>,
    private val bikeHomeViewModel: BikeHomeViewModel,
    private val bikeNavigator: BikeNavigator,
    private val scope: CoroutineScope,
    private val modalSheetState: ModalBottomSheetState,
) {
    @Composable
    fun renderContent() {
        // The value is read here, inside the composable, so a new value in the State recomposes
        // the bar.
        val state = subscriptionsState.value
        // The title is the Active card's image URL and is null in every other onboarding state.
        // The referral tap hands the navigator's opener to openReferral instead of navigating
        // here. A new sheet opener is built on each composition around the same scope and sheet
        // state.
        TopAppBarWithActions(
            showReferralIcon = state.showReferralIcon,
            showBikeSelector = state.showBikeSelector,
            title = (onboardingState as? BikeSubscriptionState.Active)?.prilaLioCard?.imageUrl,
            onReferralClicked = { bikeHomeViewModel.openReferral(bikeNavigator::openReferralScreen) },
            onBikeImageClicked = FirstDeliverySheetActionImpl(scope, modalSheetState),
        )
    }
}

/**
 * The active subscription's list (greeting, banner, bike card and planned appointments) and, while
 * no swap is booked, the need-help button below it, which opens the help menu.
 */
class BikeScreenBody(
    private val state: BikeSubscriptionState,
    private val bikeNavigator: BikeNavigator,
    private val hasBikeCards: Boolean,
    private val subscriptionsState: State<SubscriptionsState>,
    private val bikeViewModel: BikeHomeViewModel,
    private val bannersState: State<BannersState>,
) {
    /**
     * The column takes the scaffold's padding. The weighted box fills the height that is left
     * over, which keeps the help button at the bottom whenever it is shown.
     */
    @Composable
    fun renderBody(paddingValues: PaddingValues) = Column(modifier = Modifier.padding(paddingValues)) {
        Box(modifier = Modifier.weight(1f)) {
            // The card is null unless the state is Active. The banner click reads bannersState
            // when it fires, not when it is composed, and does nothing if no general message is
            // set. Otherwise the view model routes the message to one of the three navigator
            // openers it is given.
            ActiveSubscription(
                name = subscriptionsState.value.getUser()?.firstName,
                card = (state as? BikeSubscriptionState.Active)?.prilaLioCard,
                onAppointmentClicked = BlockClickHandler(bikeViewModel, bikeNavigator)::onBlockClick,
                bannersUiState = bannersState.value,
                onBannerClicked = {
                    bannersState.value.generalMessageState?.let { message ->
                        bikeViewModel.handleUiStateNavigation(
                            state = message,
                            onNavigateToSeasonCheckup = bikeNavigator::openSeason,
                            onNavigateToInvoices = bikeNavigator::openInvoices,
                            onNavigateToObvaNix = bikeNavigator::openObvaNix,
                        )
                    }
                },
                onCardClick = bikeNavigator::openSubscriptionDetails,
            )
        }
        if (!hasBikeCards) {
            Box(modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 25.dp)) {
                // The need-help tap is tracked first, then the help menu opens.
                PrimaryButton(onClick = { bikeViewModel.trackNeedHelp(); bikeNavigator.openGetHelp() }, textRes = R.string.action_i_need_help)
            }
        }
    }
}

/**
 * Renames the caller's arguments for FirstDeliverySubscription: hasMultipleSubscriptions goes in
 * as showTitle, deliveryInfo as the title, and referenceModel as the support call.
 */
@Composable
fun FirstDeliveryContent(
    bikeCard: FirstDeliveryBikeCard?,
    firstName: String?,
    hasMultipleSubscriptions: Boolean,
    deliveryInfo: String?,
    sheetActionModel: () -> Unit,
    referenceModel: () -> Unit,
    navigationActionModel: (BookedSwapBlock) -> Unit,
) = FirstDeliverySubscription(
    bikeCard = bikeCard,
    name = firstName,
    showTitle = hasMultipleSubscriptions,
    title = deliveryInfo,
    onBikeImageClicked = sheetActionModel,
    onCallNorbetoClick = referenceModel,
    onAppointmentClicked = navigationActionModel,
)

/**
 * Gives the no-subscription screen the same mapping; openLinkModel becomes its resubscribe click.
 */
@Composable
fun LinkContent(
    hasMultipleSubscriptions: Boolean,
    title: String,
    sheetActionModel: () -> Unit,
    openLinkModel: () -> Unit,
) = NoSubscriptionScreen(
    showTitle = hasMultipleSubscriptions,
    title = title,
    onBikeImageClicked = sheetActionModel,
    onResubscribeClick = openLinkModel,
)

/**
 * For a bike outside any active subscription, message is passed as the phone number and
 * referenceModel as the swap-desk call.
 */
@Composable
fun InfoContent(
    hasMultipleSubscriptions: Boolean,
    title: String,
    message: String?,
    sheetActionModel: () -> Unit,
    referenceModel: () -> Unit,
) = BikeNotLinkedToActiveSubscription(
    showTitle = hasMultipleSubscriptions,
    title = title,
    phone = message,
    onBikeImageClicked = sheetActionModel,
    onCallSwapDeskClick = referenceModel,
)

/** The upgrade offer popup: the e-bike's details or the choice of a new bike. */
@Composable
fun showPromotions(
    promotionsState: PromotionsState,
    dismissPromotionModel: () -> Unit,
    jalvoVelNavigator: JalvoVelNavigator,
    navigateToJalvoVelBikeDetail: (String) -> Unit,
    navigateToJalvoVelChooseBike: (List<String>?) -> Unit,
) {
    // With no promotion, nothing is composed at all.
    val promotion = promotionsState ?: return
    // Both when expressions cover the two promotion kinds. UpgradeDownGradeFromEbike leads to the
    // bike-detail callback and UpgradeDownGradeFromPedal to the choose-bike callback, each handed
    // to the JalvoVelNavigator.
    PromotionPopup(
        title = stringResource(promotion.titleRes),
        buttonText = stringResource(promotion.buttonRes),
        subTitle = stringResource(promotion.subtitleRes),
        imageUrl = promotion.imageUrl,
        offer = when (promotion) {
            is UpgradeDownGradeItem.UpgradeDownGradeFromEbike -> promotion.upgradeOfferDetails
            is UpgradeDownGradeItem.UpgradeDownGradeFromPedal -> promotion.upgradeOfferDetails
        },
        onDismissRequest = dismissPromotionModel,
        onButtonClick = {
            when (promotion) {
                is UpgradeDownGradeItem.UpgradeDownGradeFromEbike ->
                    jalvoVelNavigator.onNavigateToJalvoVelBikeDetail(navigateToJalvoVelBikeDetail)
                is UpgradeDownGradeItem.UpgradeDownGradeFromPedal ->
                    jalvoVelNavigator.onNavigateToJalvoVelChooseBike(navigateToJalvoVelChooseBike)
            }
        },
    )
}

/**
 * The notification permission request under BikeScreenContent's names: while the stored request is
 * pending (and not yet made in this view model), the dedicated screen opens once; with bike cards, a
 * rationale the system asks for is shown before its prompt.
 */
@Composable
fun RequestNotificationPermission(
    notificationPermissionDenialModel: () -> Unit,
    notificationPermissionResultModel: (Boolean) -> Unit,
    hasBikeCards: Boolean,
    shouldRequestNotificationPermission: Boolean,
    disableNotifications: Boolean,
) = RequestNotificationPermission(
    showDialog = hasBikeCards && !disableNotifications,
    granted = shouldRequestNotificationPermission && !disableNotifications,
    requested = shouldRequestNotificationPermission && !disableNotifications,
    onShowNotificationPermissionScreen = notificationPermissionDenialModel,
    onNotificationPermissionDialogueResult = notificationPermissionResultModel,
)

/**
 * The heading depends on deliveryType: FIELD picks the field title, and any other value, null
 * included, picks the store title.
 */
@Composable
fun FirstDeliveryAppointmentItem(
    swap: BookedSwapBlock,
    deliveryType: DeliveryType?,
    onAppointmentClicked: (BookedSwapBlock) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = stringResource(
                if (deliveryType == DeliveryType.FIELD) R.string.booked_delivery_field_title else R.string.booked_delivery_store_title
            ),
            modifier = Modifier.padding(start = 20.dp, top = 16.dp, end = 20.dp),
            style = AppTypography.subtitle
        )
        // The one appointment is drawn through the list-item composable with row 0 of a count of
        // 1.
        PlannedAppointmentsItem(blockRow = 0, blockCount = 1, swap = swap, onAppointmentClicked = onAppointmentClicked)
    }
}

/** The greeting above the bike card. */
@Composable
fun ActiveSubscriptionBannerItem(bannerUrl: String?) {
    // bannerUrl fills the greeting's format argument. A null value becomes an empty string, so the
    // text still renders.
    Text(
        text = stringResource(R.string.greetings_label, bannerUrl.orEmpty()),
        modifier = Modifier.padding(start = 20.dp, top = 17.dp),
        style = AppTypography.headline
    )
}

/** The general message banner; a click hands its title to onClick. */
@Composable
fun GeneralMessage(generalBanner: GeneralMessage, onClick: (String) -> Unit) {
    // The title is resolved once per composition and captured by the click, so onClick receives
    // the localized text, not the resource id.
    val title = stringResource(generalBanner.titleResId)
    // The card spans the full width, is flat with zero elevation and has 10 dp corners. The whole
    // card is the click target.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, top = 16.dp, end = 20.dp)
            .clickable { onClick(title) },
        shape = RoundedCornerShape(10.dp),
        elevation = 0.dp
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text = title, style = AppTypography.subtitle)
            // The description sits 4 dp below the title, inside the card's 16 dp padding.
            Text(
                text = stringResource(generalBanner.descriptionResId),
                modifier = Modifier.padding(top = 4.dp),
                style = AppTypography.body
            )
        }
    }
}

/**
 * Retry callback. refreshBikeData restarts the whole bike screen state instead of repeating one
 * request.
 */
class RetryReferenceImpl(private val bikeHomeViewModel: BikeHomeViewModel) : () -> Unit {
    override fun invoke() {
        bikeHomeViewModel.refreshBikeData()
    }
}

/** The dedicated notification permission screen; the stored request is cleared first. */
class NotificationPermissionDenialActionImpl(
    private val bikeHomeViewModel: BikeHomeViewModel,
    private val bikeNavigator: BikeNavigator,
) : () -> Unit {
    override fun invoke() {
        // The navigator's opener is handed to the view model as a function reference, not called
        // here.
        bikeHomeViewModel.requestNotificationPermission(bikeNavigator::openNotificationPermission)
    }
}

/** The system prompt's answer, for analytics. */
class NotificationPermissionResultReferenceImpl(private val bikeHomeViewModel: BikeHomeViewModel) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        bikeHomeViewModel.trackNotificationPermissionResult(granted)
    }
}

class DismissPromotionReferenceImpl(private val bikeHomeViewModel: BikeHomeViewModel) : () -> Unit {
    override fun invoke() {
        bikeHomeViewModel.dismissUpgradeOffer()
    }
}

/**
 * The single String argument is taken as an asset category code and opened through openCategory.
 */
class NavigateToJalvoVelBikeDetailReferenceImpl(private val bikeNavigator: BikeNavigator) : (String) -> Unit {
    override fun invoke(assetCategoryCode: String) {
        bikeNavigator.openCategory(assetCategoryCode)
    }
}

class NavigateToJalvoVelChooseBikeReferenceImpl(private val bikeNavigator: BikeNavigator) : (List<String>?) -> Unit {
    override fun invoke(excludedCategories: List<String>?) {
        // A null list is passed on unchanged.
        bikeNavigator.openFilteredBikeTypes(excludedCategories)
    }
}

/** Opens the bike selection sheet. */
@OptIn(ExperimentalMaterialApi::class)
class FirstDeliverySheetActionImpl(
    private val scope: CoroutineScope,
    private val modalSheetState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        // show() is a suspending call that animates the sheet, so it runs in a launched coroutine.
        // If the scope is cancelled, the opening stops with it.
        scope.launch { modalSheetState.show() }
    }
}

/**
 * The no-subscription and not-linked screens open the same bike selection sheet as first delivery.
 */
typealias LinkSheetActionImpl = FirstDeliverySheetActionImpl
typealias InfoSheetActionImpl = FirstDeliverySheetActionImpl

class FirstDeliveryReferenceImpl(private val bikeHomeViewModel: BikeHomeViewModel) : () -> Unit {
    override fun invoke() {
        // A fresh CallSupportRef is built for every tap, and nothing is kept between calls.
        CallSupportRef(bikeHomeViewModel).call()
    }
}

/**
 * The not-linked screen's swap-desk call is the same support call as the first-delivery one.
 */
typealias InfoReferenceImpl = FirstDeliveryReferenceImpl

class FirstDeliveryNavigationActionImpl(
    private val bikeHomeViewModel: BikeHomeViewModel,
    private val bikeNavigator: BikeNavigator,
) : (BookedSwapBlock) -> Unit {
    override fun invoke(block: BookedSwapBlock) {
        // A new BlockClickHandler is built per click. It is the same handler type BikeScreenBody
        // uses for its appointment list, so blocks in both lists react alike.
        BlockClickHandler(bikeHomeViewModel, bikeNavigator).onBlockClick(block)
    }
}

/**
 * The link is fixed when the object is built, and every invoke opens that same URL through the
 * view model.
 */
class OpenLinkActionImpl(
    private val bikeHomeViewModel: BikeHomeViewModel,
    private val link: String,
) : () -> Unit {
    override fun invoke() {
        bikeHomeViewModel.openUrl(link)
    }
}

/** A planned appointment card with its icon and text (the twin in the bottom-nav bike package). */
@Composable
fun PlannedAppointmentsItem(
    block: BookedSwapBlock,
    @DrawableRes iconResId: Int,
    @StringRes subtitleResId: Int,
    onBlockClick: (BookedSwapBlock) -> Unit,
) = com.norbeto.presentation.ui.main.bottom_nav.bike.PlannedAppointmentsItem(iconResId, subtitleResId, block, onBlockClick)

/** A row of the bike selection sheet; a click hands back its subscription. */
@Composable
fun BikeSubscriptionItem(
    state: ImageLabelState?,
    subscription: SelectableSubscription,
    onSubscriptionClick: (SelectableSubscription) -> Unit,
) = BikeSubscriptionItem(
    subscription = subscription,
    labelStatus = state,
    onBikeSelected = { onSubscriptionClick(subscription) },
)

/** The image label with its chip's colour and text style. */
@Composable
fun ImageLabel(
    text: String,
    modifier: Modifier = Modifier,
    chipBackground: Color,
    imageLabelTextStyle: TextStyle,
) = ImageLabel(text = text, modifier = modifier, color = chipBackground, textStyle = imageLabelTextStyle)
