/*
 * Renders the bike home screen by switching on the current BikeScreenUiState: a full-screen error
 * with a retry action, a spinner while loading, or, on success, one of four layouts chosen by the
 * subscription state. Everything it needs (view model, navigator, Compose State holders, a
 * coroutine scope and the bottom sheet state) comes in through the constructor and is passed down,
 * often wrapped in small *Impl objects that bind the view model, navigator or sheet state for one
 * child composable. Because content() reads State.value during composition, a change to the bike,
 * subscriptions or promotions state recomposes the branch that read it.
 */
package app.prilalio

import com.norbeto.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.config.appendUtmParams as withScreenTag
import kotlinx.coroutines.CoroutineScope
import presentation.components.error.ErrorFullScreen

/**
 * The opt-in is needed because ModalBottomSheetState belongs to Material's experimental API.
 */
@OptIn(ExperimentalMaterialApi::class)
class BikeScreenContent(
    private val bikeHomeViewModel: BikeHomeViewModel,
    private val bikeNavigator: BikeNavigator,
    private val bikeState: State<BikeScreenUiState>,
    private val subscriptionsState: State<SubscriptionsState>,
    private val promotionsState: State<PromotionsState>,
    private val scope: CoroutineScope,
    private val modalSheetState: ModalBottomSheetState,
    private val bannersState: State<BannersState>,
) {

    /**
     * Covers every BikeScreenUiState. Success then switches on its BikeSubscriptionState, and a content state
     * not listed below draws nothing.
     */
    @Composable
    fun content() = when (val state = bikeState.value) {
        BikeScreenUiState.Error -> {
            // Retry goes through RetryReferenceImpl, which holds the view model; the image and
            // texts are the generic error resources, not ones specific to this screen.
            ErrorFullScreen(
                imageResId = R.drawable.img_generic_error,
                titleRes = R.string.generic_error_message_title,
                messageRes = R.string.generic_error_message_subtitle,
                actionRes = R.string.generic_retry,
                retryModel = RetryReferenceImpl(bikeHomeViewModel),
            )
        }
        BikeScreenUiState.Loading -> {
            // The box only fills the width, and its height wraps the indicator, so the spinner is
            // centred horizontally but takes just its own height vertically.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(modifier = Modifier.size(50.dp))
            }
        }
        is BikeScreenUiState.Success -> when (val contentState = state.state) {
            is BikeSubscriptionState.Active -> {
                // Computed once and given to both the permission request and the body, so both act
                // on the same value within one composition.
                val hasBikeCards = contentState.hasBikeCards()
                // Asked of the view model on every recomposition of this branch; the result is not
                // kept between compositions.
                val shouldRequestNotificationPermission = bikeHomeViewModel.shouldRequestNotificationPermission()
                val disableNotifications = subscriptionsState.value.areNotificationsDisabled()
                // Composed ahead of the Scaffold; the denial handler gets both the view model and
                // the navigator, while the result handler reports only to the view model.
                RequestNotificationPermission(
                    hasBikeCards = hasBikeCards,
                    shouldRequestNotificationPermission = shouldRequestNotificationPermission,
                    disableNotifications = disableNotifications,
                    notificationPermissionDenialModel = NotificationPermissionDenialActionImpl(bikeHomeViewModel = bikeHomeViewModel, bikeNavigator = bikeNavigator),
                    notificationPermissionResultModel = NotificationPermissionResultReferenceImpl(bikeHomeViewModel = bikeHomeViewModel),
                )
                // Promotions are composed outside the Scaffold from the current promotions value,
                // with the view model's own JalvoVel navigator plus two references that navigate
                // through the bike navigator.
                showPromotions(
                    promotionsState = promotionsState.value,
                    dismissPromotionModel = DismissPromotionReferenceImpl(bikeHomeViewModel = bikeHomeViewModel),
                    jalvoVelNavigator = bikeHomeViewModel.getJalvoVelNavigator(),
                    navigateToJalvoVelBikeDetail = NavigateToJalvoVelBikeDetailReferenceImpl(bikeNavigator = bikeNavigator),
                    navigateToJalvoVelChooseBike = NavigateToJalvoVelChooseBikeReferenceImpl(bikeNavigator = bikeNavigator),
                )
                // Top bar and body both get the Active content state and the subscriptions State
                // holder itself rather than its value, so each reads it on its own; the body also
                // takes the Scaffold padding so it is laid out below the top bar.
                Scaffold(
                    topBar = {
                        BikeScreenTopBar(
                            onboardingState = state.state,
                            subscriptionsState = subscriptionsState,
                            bikeHomeViewModel = bikeHomeViewModel,
                            bikeNavigator = bikeNavigator,
                            scope = scope,
                            modalSheetState = modalSheetState,
                        ).renderContent()
                    },
                    content = { paddingValues ->
                        BikeScreenBody(
                            state = state.state,
                            bikeNavigator = bikeNavigator,
                            hasBikeCards = hasBikeCards,
                            subscriptionsState = subscriptionsState,
                            bikeViewModel = bikeHomeViewModel,
                            bannersState = bannersState,
                        ).renderBody(paddingValues)
                    },
                )
            }
            is BikeSubscriptionState.PendingDelivery -> {
                // The bike card may be null, as its delivery info is read with a safe call below;
                // firstName is null when getUser() returns null.
                val bikeCard = contentState.getBikeCard()
                FirstDeliveryContent(
                    bikeCard = bikeCard,
                    firstName = subscriptionsState.value.getUser()?.firstName,
                    hasMultipleSubscriptions = subscriptionsState.value.hasMultipleSubscriptions(),
                    deliveryInfo = contentState.getBikeCard()?.getDeliveryInfo(),
                    sheetActionModel = FirstDeliverySheetActionImpl(scope = scope, modalSheetState = modalSheetState),
                    referenceModel = FirstDeliveryReferenceImpl(bikeHomeViewModel = bikeHomeViewModel),
                    navigationActionModel = FirstDeliveryNavigationActionImpl(bikeHomeViewModel = bikeHomeViewModel, bikeNavigator = bikeNavigator),
                )
            }
            is BikeSubscriptionState.NoSubscription -> {
                // The link text is tagged with the screen it is opened from
                val link = withScreenTag(stringResource(contentState.getLinkResId()), "login_screen")
                // The tagged link is bound into OpenLinkActionImpl, so opening it goes through the
                // view model; the sheet action drives the shared bottom sheet state from the given
                // scope.
                LinkContent(
                    hasMultipleSubscriptions = subscriptionsState.value.hasMultipleSubscriptions(),
                    title = "",
                    sheetActionModel = LinkSheetActionImpl(scope = scope, modalSheetState = modalSheetState),
                    openLinkModel = OpenLinkActionImpl(bikeHomeViewModel = bikeHomeViewModel, link = link),
                )
            }
            is BikeSubscriptionState.BikeNotLinkedToActiveSubscription -> {
                // Only the message comes from the content state here; the subscription flag and
                // the reference model are built first and then passed in.
                val hasMultipleSubscriptions = subscriptionsState.value.hasMultipleSubscriptions()
                val message = contentState.getMessage()
                val referenceModel = InfoReferenceImpl(bikeHomeViewModel = bikeHomeViewModel)
                InfoContent(
                    hasMultipleSubscriptions = hasMultipleSubscriptions,
                    title = "",
                    message = message,
                    sheetActionModel = InfoSheetActionImpl(scope = scope, modalSheetState = modalSheetState),
                    referenceModel = referenceModel,
                )
            }
            else -> {}
        }
    }
}
