package app.prilalio

import com.norbeto.data.models.BookedSwapBlock
import com.norbeto.data.models.subscription.SelectableSubscription
import popup.UpgradeDownGradeItem

// The bike tab's screens read the view model and its states under these names.

typealias LabelStatus = ImageLabelState
typealias SubscriptionsState = BikeViewModelState
typealias PromotionsState = UpgradeDownGradeItem?
typealias BannersState = HomeBannersUiState

/** Restarts the screen state, so user, appointments and subscription info load again. */
fun BikeHomeViewModel.refreshBikeData() = restartBikeScreenState()

fun BikeHomeViewModel.onLifeCycleResume() = clearTemporaryServiceCity()

fun BikeHomeViewModel.getLabelStatus(subscription: SelectableSubscription): LabelStatus? =
    getCancellationStatus(subscription)

fun BikeHomeViewModel.getSubscriptionLabel(subscription: SelectableSubscription): ImageLabelState? =
    getCancellationStatus(subscription)

/** Choosing a bike in the sheet makes its subscription the selected one. */
fun BikeHomeViewModel.onBikeSelected(subscriptionId: String) = changeSelectedSubscription(subscriptionId)

fun BikeHomeViewModel.onDialogDismissed() = dismissBanners()

fun BikeHomeViewModel.onHidePopupBanner() = dismissBanners()

/** Opens the phone's call screen with the support number of the user's country. */
fun BikeHomeViewModel.onCallNorbetoClick() = openSupportCall()

fun BikeViewModelState.areNotificationsDisabled(): Boolean = !showNotificationPermissionDialog

fun BikeViewModelState.getUser() = user

fun BikeViewModelState.hasMultipleSubscriptions(): Boolean = showBikeSelector

val BikeViewModelState.subscriptions: List<SelectableSubscription> get() = selectableSubscription

val BikeSelectionState.dialog get() = popupType

val HomeBannersUiState.isVisible: Boolean get() = isGeneralMessageVisible

val HomeBannersUiState.labelStatus: LabelStatus? get() = imageLabelState

val PrilaLioCard.title: String get() = assetCategory

val PrilaLioCard.canceledAppointment: Boolean? get() = hasCanceledAppointment

val FirstDeliveryBikeCard.showExtraChecklistItem: Boolean? get() = isCustomerStudent

fun FirstDeliveryBikeCard.getDeliveryInfo(): String? = imageUrl

fun BikeSubscriptionState.PendingDelivery.getBikeCard(): FirstDeliveryBikeCard? = firstDeliveryBikeCard

fun BikeSubscriptionState.NoSubscription.getLinkResId(): Int = websiteUrl

fun BikeSubscriptionState.BikeNotLinkedToActiveSubscription.getMessage(): String? = supportPhoneNumber

val BookedSwapBlock.isCanceledAppointment: Boolean get() = isCanceledAppointment()
val BookedSwapBlock.isDropOff: Boolean get() = isDropOff()
val BookedSwapBlock.isDorleNo: Boolean get() = isDorleNo()
val BookedSwapBlock.isJalvoVel: Boolean get() = isJalvoVel()
val BookedSwapBlock.isFirstDelivery: Boolean get() = isFirstDelivery()
val BookedSwapBlock.isSeasonCheckUp get() = isSeasonCheckUp()
val BookedSwapBlock.isServiceOnStoreLocation: Boolean get() = isServiceOnStoreLocation()

val PrilaLioCard.offerApplied: Boolean? get() = isOfferApplied

/** The rate's label above the rate. */
val PrilaLioCard.rateTitleRes: Int? get() = com.norbeto.R.string.sub_detail_price_per_month
