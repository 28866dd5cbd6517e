/*
 * Drives the bike home tab by loading the user and picking a screen state from how many
 * subscriptions the user has. For the selected subscription it combines booked swap blocks with
 * subscription info to build either a pending-delivery card or an active-subscription card. Home
 * banners are loaded only after an active card is built, and the season checkup banner is chosen
 * only when banner loading fails or returns no banner, reading the screen state written before it.
 * All UI data lives in one state flow changed by copy, while one-off navigation requests go out on
 * a shared events flow or through the navigator repository.
 */
package com.norbeto.presentation.ui.main.bottom_nav.bike

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope

import com.norbeto.R
import com.norbeto.analytics.extension_offer.ObvaNixStartDispatcher
import com.norbeto.analytics.home.HomeAnalyticsDispatcher
import com.norbeto.analytics.evrario.SeasonCheckupHomeScreenBannerDispatcher
import com.norbeto.common.Events
import com.norbeto.common.feature_toggle.FeatureToggleRepository
import com.norbeto.data.api.responses.banners.BannerType
import com.norbeto.data.api.responses.user.Subscription
import com.norbeto.data.models.BookedSwapBlock
import com.norbeto.data.models.User
import com.norbeto.data.models.subscription.SelectableSubscription
import com.norbeto.data.repositories.BannersRepository
import com.norbeto.data.repositories.SharedPreferenceRepository
import com.norbeto.data.repositories.navigattion.NavigatorRepository
import com.norbeto.data.usecases.CheckUpSharedPreferenceUseCase
import com.norbeto.data.usecases.GetBookedSwapBlocks
import com.norbeto.data.usecases.GetSelectedSubscription
import com.norbeto.data.usecases.GetUser
import com.norbeto.data.usecases.StoreSelectedSubscription
import com.norbeto.presentation.components.popup.PopupBannerState
import com.norbeto.presentation.navigation.AccountNavigation
import com.norbeto.presentation.navigation.AppointmentStatusNavigation
import com.norbeto.presentation.navigation.NavTarget
import com.norbeto.presentation.navigation.SeasonCheckUp
import com.norbeto.presentation.navigation.SeasonCheckupNavigation
import com.norbeto.presentation.navigation.SingleScreenNavigation
import com.norbeto.presentation.navigation.nested_nav.AppointmentStatusNavigationArgs
import com.norbeto.presentation.ui.base.BaseViewModel
import com.norbeto.utils.imageUrl
import com.norbeto.utils.parse
import com.norbeto.utils.parseDate
import com.norbeto.utils.toDate
import app.config.RequestResult

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import timber.log.Timber

@Suppress("WeakerAccess")
@HiltViewModel
class BikeViewModel @Inject constructor(
	private val getUser: GetUser,
	private val storeSelectedSubscription: StoreSelectedSubscription,
	private val getSelectedSubscription: GetSelectedSubscription,
	private val getBookedSwapBlocks: GetBookedSwapBlocks,
	private val sharedPreferenceRepository: SharedPreferenceRepository,
	private val bannersRepository: BannersRepository,
	private val seasonCheckupAnalytics: SeasonCheckupHomeScreenBannerDispatcher,
	private val homeAnalyticsDispatcher: HomeAnalyticsDispatcher,
	private val navigatorRepository: NavigatorRepository,
	private val featureToggle: FeatureToggleRepository,
	private val obvaNixStartDispatcher: ObvaNixStartDispatcher,
	private val checkUpSharedPreferenceRepository: CheckUpSharedPreferenceUseCase,
) : BaseViewModel(getUser) {

	/**
	 * Every write below goes through update with copy, so each step changes only the fields it
	 * names and leaves the rest of the screen state as it was.
	 */
	private val _state = MutableStateFlow(BikeViewModelState())
	val state = _state.asStateFlow()
	
	/**
	 * Created with default settings (no replay, no buffer), so an event emitted while nothing
	 * collects is dropped; the screen has to be collecting before it triggers any action that
	 * emits.
	 */
	private val _events = MutableSharedFlow<Events>()
	
	val events: SharedFlow<Events> = _events

	/**
	 * fetchUser only starts an asynchronous collection, while the banner flags are read
	 * synchronously here, so the popup state is set before any user data arrives.
	 */
	init {
		fetchUser()
		updateSuccessBanner()
		logDiscountPopUpAppliedSuccess(sharedPreferenceRepository.showOfferAppliedBanner())

		logAppointmentPlannedPopUpSuccess(sharedPreferenceRepository.showAppointmentPlannedBanner())
	}

	/**
	 * An appointment-planned flag takes precedence over an offer-applied flag. Both flags true
	 * gives AppointmentPlanned shown; only offer true gives OfferApplied shown; neither flag set
	 * leaves OfferApplied as the state with the popup hidden.
	 */
	private fun updateSuccessBanner() {
		var popupstate: PopupBannerState = PopupBannerState.OfferApplied
		var canShowSuccessBanner = sharedPreferenceRepository.showOfferAppliedBanner()

		if (sharedPreferenceRepository.showAppointmentPlannedBanner()) {
			popupstate = PopupBannerState.AppointmentPlanned
			canShowSuccessBanner = sharedPreferenceRepository.showAppointmentPlannedBanner()
		}

		_state.update {
			it.copy(
				popupBannerState = popupstate,
				showPopupBanner = canShowSuccessBanner,
				allowBrisaRexFlow = featureToggle.allowBrisaRexFlow()
			)
		}
	}

	fun onLifeCycleResume() {
		homeAnalyticsDispatcher.logScreenView()
	}

	/**
	 * Logs only when the same preference flag that drives the popup is set, so the analytics event
	 * matches what updateSuccessBanner shows.
	 */
	private fun logDiscountPopUpAppliedSuccess(success: Boolean) {
		if (success) {
			homeAnalyticsDispatcher.logShowOfferAppliedPopUpSuccess()
		}
	}

	private fun logAppointmentPlannedPopUpSuccess(success: Boolean) {
		if (success) {
			homeAnalyticsDispatcher.logAppointmentPlannedPopUpSuccess()
		}
	}

	/**
	 * Winter wins over spring when both toggles are on; with neither toggle on, or when
	 * isSeasonCheckupAvailable is false, the general message state is left unchanged.
	 */
	private fun checkSeasonCheckup() {
		if (isSeasonCheckupAvailable()) {
			if (featureToggle.allowWinterCheckupFlow()) {
				_state.update {
					it.copy(generalMessageState = GeneralMessageState.WinterCheckup)
				}
				homeAnalyticsDispatcher.logWinterCheckupBanner()
			} else if (featureToggle.allowSpringCheckupFlow()) {
				_state.update {
					it.copy(generalMessageState = GeneralMessageState.SpringCheckup)
				}
				homeAnalyticsDispatcher.logSpringCheckupBanner()
			}
		}
	}

	fun onCallNorbetoClick() {
		viewModelScope.launch {
			val phoneNumber = state.value.user
			_events.emit(Events.ToOpenCallActivityWithPhoneNumber(phoneNumber))
		}
	}
	
	fun onReferralClick() {
		// The toggle decides whether the referral screen is reached through the navigator
		// repository or through an event that the screen handles itself.
		if (featureToggle.allowNewReferralScreen()) {
			navigatorRepository.navigateTo(AccountNavigation.Referral)
		} else {
			viewModelScope.launch { _events.emit(Events.ToReferralAccount) }
		}
	}

	fun onAppointmentClick(bookedSwapBlock: BookedSwapBlock) {
		// The booked block travels to the appointment status destination inside a Bundle, wrapped
		// in AppointmentStatusNavigationArgs under the APPOINTMENT_STATUS_NAV_ARG key.
		viewModelScope.launch(Dispatchers.Main) {
			navigatorRepository.navigateTo(
				AppointmentStatusNavigation.AppointmentStatusNavRoute,
				bundleOf("APPOINTMENT_STATUS_NAV_ARG" to AppointmentStatusNavigationArgs(bookedSwapBlock = bookedSwapBlock))
			)
		}
	}

	fun onOpenBrowser(url: String) {
		// The analytics event depends on the current screen state: NoSubscription logs a
		// resubscribe, and every other state, including pending delivery, logs a missed-payment
		// pay.
		val state = state.value.screenState
		if (state is BikeScreenState.NoSubscription) {
			homeAnalyticsDispatcher.logResubscribe()
		} else {
			homeAnalyticsDispatcher.logMissedPaymentBannerPay()
		}
		viewModelScope.launch { _events.emit(Events.ToOpenBrowser(url)) }
	}

	/**
	 * Both preference flags are cleared, so updateSuccessBanner finds neither set the next time
	 * this view model is constructed.
	 */
	fun onHidePopupBanner() {
		sharedPreferenceRepository.saveShowOfferAppliedBanner(false)
		sharedPreferenceRepository.showAppointmentPlannedBanner(false)
		_state.update { it.copy(showPopupBanner = false) }
	}
	
	/**
	 * Only the first banner in a successful result is used. An error or an empty list falls back
	 * to checkSeasonCheckup. Each call starts its own collection in viewModelScope and returns
	 * that Job.
	 */
	private fun fetchHomeBanners(): Job {
		return bannersRepository.getHomeBannersSuspend()
			.onEach {
				when (it) {
					is RequestResult.Error -> {
						_state.update { state -> state.copy(loading = false) }
						checkSeasonCheckup()
					}

					RequestResult.Loading -> _state.update { state -> state.copy(loading = true) }
					is RequestResult.Success -> {
						_state.update { state -> state.copy(loading = false) }
						val banner = it.data.firstOrNull()
						if (banner != null) {
							when (banner.type) {
								BannerType.UnpaidInvoice -> {
									// The invoice date string is turned into a Date and then
									// formatted again with the same pattern for the
									// missing-payment message.
									val date = banner.invoiceDetails.invoiceDate.toDate("yyyy-mm-dd")
									val missingPayment = GeneralMessageState.MissingPayment(date.parse("yyyy-mm-dd"), banner.invoiceDetails.paymentLink)
									_state.update { state ->
										state.copy(
											generalMessageState = missingPayment,
											imageLabelState = ImageLabelState.MissingPayment
										)
									}
									// Besides the message, this branch sets the missing-payment
									// image label, which replaces any cancelled label written just
									// before banners were fetched.
									homeAnalyticsDispatcher.logMissedPaymentBanner()
								}
	
								// The expiry is parsed with a date-time pattern. Unlike the unpaid
								// invoice branch, the image label is not touched, and other banner
								// types leave the state unchanged without falling back to the
								// season checkup.
								BannerType.ObvaNix -> {
									_state.update { state ->
										val obvaNix = GeneralMessageState.ObvaNix(parseDate("yyyy-MM-dd'T'HH:mm:ss", date = banner.obvaNixDetails.expiresAt))
										state.copy(generalMessageState = obvaNix)
									}
								}
								else -> Unit
							}
						} else {
							checkSeasonCheckup()
						}
					}
				}
			}
			.launchIn(viewModelScope)
	}
	
	/**
	 * Error sets the error flag and Loading clears it. A success hands the user to
	 * checkIfUserHasSubscriptions, which clears loading only in some of its branches.
	 */
	fun fetchUser(): Job {
		return getUser.getUserWithFlow()
			.onEach {
				when (it) {
					is RequestResult.Error -> {
						_state.update { state -> state.copy(loading = false, error = true) }
					}

					RequestResult.Loading -> _state.update { state -> state.copy(loading = true, error = false) }
					is RequestResult.Success -> checkIfUserHasSubscriptions(it.data)
				}
			}
			.launchIn(viewModelScope)
	}

	/**
	 * Branches on the subscription count. With one subscription, it is stored and the flow
	 * continues only if the cached selection then reads back non-null. With several, a previously
	 * cached selection is reused, or the UI is asked to pick one. With none, the registration URL
	 * resource is shown.
	 */
	private fun checkIfUserHasSubscriptions(user: User): Job {
		return viewModelScope.launch {
			getUser.storeUserEmail(user.email)
			_state.update { it.copy(user = user) }
			if (user.hasOneSubscription) {
				_state.update { it.copy(showBikeSelector = false) }
				storeSelectedSubscription.store(user.subscriptions.first())
				when (getSelectedSubscription.getSelectedCachedSubscription() != null) {
					true -> checkIfPendingDelivery(user)
					false -> { }
				}
			} else if (user.hasMultipleSubscriptions) {

				_state.update { it.copy(showBikeSelector = true) }

				when (val subscription = getSelectedSubscription.getSelectedCachedSubscription()) {
					null -> {
						Timber.e("No Selected Subscription was found")
						// In this branch loading is not reset here, so the screen stays in its
						// loading state until a subscription is selected.
						viewModelScope.launch { _events.emit(Events.ToSelectSubscription) }
					}
					else -> {
						storeSelectedSubscription.store(subscription)
						storeSelectedSubscription.update(user.subscriptions)
						checkIfPendingDelivery(user)
					}
				}

			} else {
				_state.update { it.copy(screenState = BikeScreenState.NoSubscription(R.string.swap_registration_url), loading = false) }
			}
		}
	}

	private fun checkIfPendingDelivery(user: User): Job {
		// combine emits whenever either source emits, so these checks run again on every new
		// value. An error in either source wins over loading, and loading only clears the error
		// flag without setting loading. For example, swaps Success with info Loading only sets
		// error to false.
		return getBookedSwapBlocks.getBookedSwapBlocks()
			.combine(getSelectedSubscription.getInfo()) { swaps, subscriptionInfoResponse ->
				when {
					swaps is RequestResult.Error -> _state.update { it.copy(loading = false, error = true) }
					subscriptionInfoResponse is RequestResult.Error -> _state.update { it.copy(loading = false, error = true) }
					swaps is RequestResult.Loading -> _state.update { it.copy(error = false) }
					subscriptionInfoResponse is RequestResult.Loading -> _state.update { it.copy(error = false) }
					swaps is RequestResult.Success && subscriptionInfoResponse is RequestResult.Success -> {
						val selectedSubscription = getSelectedSubscription.getSelectedCachedSubscription()
						val swapBlocks = swaps.data

						// no assets so we have a pending delivery/haven't been activated
						if (selectedSubscription?.assets?.isEmpty() == true) {
							getFirstDeliverySubscriptionDetails(user, selectedSubscription, swapBlocks)
						} else {
							// Cancelled means any drop-off block carries the selected
							// subscription's number; a null selection compares each block against
							// null.
							val cancelled = swapBlocks.any { swapBlock ->
								swapBlock.isDropOff && swapBlock.subscriptionNumber == selectedSubscription?.subscriptionNumber
							}
							updateCancelledSubscriptionLabel(cancelled)

							val isFlexible = subscriptionInfoResponse.data.isFlexible
							getSubscriptionDetails(user, selectedSubscription, swapBlocks, isFlexible)
							// Banners are fetched only on the active path, so a pending-delivery
							// screen never shows a banner or the season checkup.
							fetchHomeBanners()
						}
					}
					else -> Unit
				}
			}
			.launchIn(viewModelScope)
	}

	/**
	 * Passing false writes null, which clears a label left from an earlier emission rather than
	 * keeping it.
	 */
	private fun updateCancelledSubscriptionLabel(cancelled: Boolean) {
		val cancelledLabel = if (cancelled) ImageLabelState.CancelledSubscription else null
		_state.update { it.copy(imageLabelState = cancelledLabel) }
	}

	/**
	 * A null selection produces a pending-delivery state with no card and skips the bottom sheet.
	 */
	private fun getFirstDeliverySubscriptionDetails(user: User, selectedSubscription: Subscription?, swaps: List<BookedSwapBlock>) {
		val firstDeliveryBikeCard = selectedSubscription?.let { createFirstDeliveryBikeCard(it, swaps) }
		val screenState = BikeScreenState.PendingDelivery(firstDeliveryBikeCard = firstDeliveryBikeCard)
		_state.update { it.copy(screenState = screenState, userFirstName = user.firstName, loading = false) }
		selectedSubscription?.let { setupBottomSheet(it, user, swaps) }
	}

	/**
	 * A null selection produces an active state with no card and skips the bottom sheet. The
	 * referral icon follows its toggle either way.
	 */
	private fun getSubscriptionDetails(user: User, selectedSubscription: Subscription?, swaps: List<BookedSwapBlock>, isFlexible: Boolean) {
		val showReferralButton = featureToggle.showReferralButton()
		val prilaLioCard = selectedSubscription?.let { createActiveSubscriptionBikeCard(it, swaps, isFlexible) }
		val screenState = BikeScreenState.ActiveSubscription(prilaLioCard = prilaLioCard)
		_state.update {
			it.copy(
				screenState = screenState,
				userFirstName = user.firstName,
				showReferralIcon = showReferralButton,
				loading = false
			)
		}
		selectedSubscription?.let { setupBottomSheet(it, user, swaps) }
	}

	private fun setupBottomSheet(selectedSubscription: Subscription, user: User, swaps: List<BookedSwapBlock>?) {
		_state.update { it.copy(selectableSubscription = SelectableSubscription.createBottomSheetSubscriptions(selectedSubscription, user, swaps)) }
	}

	/**
	 * Runs in viewModelScope. Once the cached user is cleared, the UI is sent back to the home
	 * screen.
	 */
	fun onBikeBottomSheetSelected(subscriptionId: String) = viewModelScope.launch {
		homeAnalyticsDispatcher.logSelectSubscriptionImage()
		val user = state.value.user
		// first throws when no subscription has this uuid; the result is null only when there is
		// no user in state.
		val selectedSubscription = user?.subscriptions?.first {
			subscriptionId == it.uuid
		}
		if (selectedSubscription != null) {
			storeSelectedSubscription.store(selectedSubscription)
		}
		getUser.clearUserFromCache()
		_events.emit(Events.ToHomeScreen)
	}

	/**
	 * Reached only from the active path, where the selected subscription's assets are non-empty,
	 * so assets.first() has an element. With symbol S, rate 25 and initial rate 30, the strings
	 * are "S 25" and "S 30" and the final argument is true, because it compares the formatted
	 * strings.
	 */
	private fun createActiveSubscriptionBikeCard(selectedSubscription: Subscription, swapBlocks: List<BookedSwapBlock>?, isFlexible: Boolean?): PrilaLioCard {
		val rate = "${selectedSubscription.currentSymbol} " + selectedSubscription.rate
		val asset = selectedSubscription.assets.first()
		val initialRate = "${selectedSubscription.currentSymbol} " + selectedSubscription.initialRate
		return PrilaLioCard(
			asset.code,
			asset.assetCategoryCode,
			asset.imageUrl(),
			selectedSubscription.businessUnitName,
			selectedSubscription.startDate?.toDate("yyyy-MM-dd'T'HH:mm:ss"),
			asset.assetCategory ?: "",
			rate,
			swapBlocks?.filter { it.subscriptionNumber == selectedSubscription.subscriptionNumber },
			if (isFlexible == true) {
				R.string.home_flex_subscription_label
			} else {
				R.string.home_loyal_subscription_label
			},
			initialRate,
			rate != initialRate
		)
	}

	private fun createFirstDeliveryBikeCard(selectedSubscription: Subscription, swapBlocks: List<BookedSwapBlock>?): FirstDeliveryBikeCard {
		val firstSwap = swapBlocks?.firstOrNull { it.subscriptionNumber == selectedSubscription.subscriptionNumber }
		val asset = selectedSubscription.assets.firstOrNull()
		val filteredSwaps = swapBlocks?.filter { it.subscriptionNumber == selectedSubscription.subscriptionNumber }
		val code = asset?.code
		val startDate = selectedSubscription.startDate?.toDate("yyyy-MM-dd'T'HH:mm:ss")
		// No matching swap gives null. A matching swap whose address has a store location name
		// gives STORE, and any other matching swap gives FIELD.
		val deliveryType = if (firstSwap == null) null else firstSwap.address?.storeInfo?.locationName?.let { PendingDeliveryType.STORE } ?: PendingDeliveryType.FIELD
		// firstDeliveryAppointmentScheduled below tests only that this is non-null, not whether it is true or
		// false.
		val isHero = firstSwap?.isFirstDelivery
		// The value is logged as is, so the event can receive null when no swap matches.
		homeAnalyticsDispatcher.logFDView(isHero)
		return FirstDeliveryBikeCard(
			assetCode = code,
			bookedSwapBlockList = filteredSwaps,
			deliveryDate = startDate,
			deliveryType = deliveryType,
			firstDeliveryAppointmentScheduled = isHero != null,
			isCustomerStudent = selectedSubscription.isStudent
		)
	}

	/**
	 * Checks if one of the subscription items from the top sheet is cancelled, pending, fixing or lost.
	 * Returns null and leaves the state untouched if none of the mentioned states is active.
	 */
	fun updateSubscriptionLabel(selectableSubscription: SelectableSubscription): ImageLabelState? {
		// The order sets priority: cancelled beats lost, lost beats pending delivery, and that
		// beats a planned swap. A subscription that is both lost and pending is labelled
		// LostStatus.
		val chipState = when {
			selectableSubscription.isCancelled -> ImageLabelState.CancelledStatus
			selectableSubscription.isLost -> ImageLabelState.LostStatus
			selectableSubscription.isPendingDelivery -> ImageLabelState.OrderedStatus
			selectableSubscription.hasPlannedSwap -> ImageLabelState.ServiceStatus
			else -> null
		}
		chipState?.let { i -> _state.update { it.copy(bikeStatusLabelState = i) } }
		return chipState
	}

	/**
	 * This helper and the next two each log the click before navigating. The checkup type is
	 * passed as the enum constant's name string.
	 */
	private fun onNavigateToWinterCheckup() {
		seasonCheckupAnalytics.logWinterCheckUpClick()
		navigatorRepository.navigateTo(SeasonCheckupNavigation.Start(SeasonCheckUp.WINTER.name))
	}

	private fun onNavigateToSpringCheckup() {
		seasonCheckupAnalytics.logSpringCheckUpClick()
		navigatorRepository.navigateTo(SeasonCheckupNavigation.Start(SeasonCheckUp.SPRING.name))
	}

	private fun onNavigateToObvaNix() {
		obvaNixStartDispatcher.onHomeBannerClicked()
		navigatorRepository.navigateTo(SingleScreenNavigation.ObvaNix)
	}

	/**
	 * Banner states not listed here, such as MissingPayment, do nothing on click; payment links go
	 * through onOpenBrowser instead.
	 */
	fun onBannerClicked(state: GeneralMessageState) {
		when (state) {
			is GeneralMessageState.WinterCheckup -> {
				onNavigateToWinterCheckup()
			}
			is GeneralMessageState.SpringCheckup -> {
				onNavigateToSpringCheckup()
			}
			is GeneralMessageState.ObvaNix -> {
				onNavigateToObvaNix()
			}
			else -> Unit
		}
	}
	
	fun onNavigateToPlanIssueFlow() {
		// The toggle chooses between the navigator-based help module and an event-driven issue
		// selection, each with its own analytics event.
		if (featureToggle.allowBrisaRexFlow()) {
			homeAnalyticsDispatcher.logNeedHelp()
			navigatorRepository.navigateTo(NavTarget.GetHelpNavigationModule)
		} else {
			homeAnalyticsDispatcher.logPlanAppointment()
			viewModelScope.launch { _events.emit(Events.ToIssueSelection) }
		}
	}
	
	// helper methods
	/**
	 * If the user has a booked swap appointment, we show the booked swap appointment, hiding the winter checkup banner
	 */
	private fun isSeasonCheckupAvailable(): Boolean {
		// Only an active-subscription card with booked blocks suppresses the checkup; every other
		// screen state counts as having none. For example, a pending-delivery state passes this
		// check when the region toggle and the checkup preference both allow it.
		val isBookedSwapsEmpty = when (val currentScreen = _state.value.screenState) {
			is BikeScreenState.ActiveSubscription -> {
				currentScreen.prilaLioCard?.bookedSwapBlockList.isNullOrEmpty()
			}
			else -> true
		}
		return isBookedSwapsEmpty && featureToggle.allowCheckupEnabledRegionIds() && checkUpSharedPreferenceRepository.showCheckupAppliedBanner()
	}
}
