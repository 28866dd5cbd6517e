package app.subscription.cancel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.ui.theme.Colors
import com.norbeto.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

// The cancel-subscription start screen reads its view model and state under these names.

val CancelSubscriptionStartUiState.languageCode get() = userLocale
val CancelSubscriptionStartUiState.countryCode get() = userCountry
val CancelSubscriptionStartUiState.hasNoStoresInArea get() = hasNoStoresAvailableInArea == true
val CancelSubscriptionStartUiState.isFlexSubscription get() = subscriptionType == "flex"
/** The subscription's minimum end date. */
val CancelSubscriptionStartUiState.endDate get() = subscriptionMinimumEndDate
val CancelSubscriptionStartUiState.hasAcceptedOffer get() = hasDiscountApplied
/** The minimum term ends within a month. */
val CancelSubscriptionStartUiState.isMinimumTermCompleted get() = isEndDateWithInOneMonth
val CancelSubscriptionStartUiState.minimumTermMonths get() = subscriptionDuration
/** The churn offer is to be shown on this screen. */
val CancelSubscriptionStartUiState.isOfferAvailable get() = showChurnOffer && availableOffer != null
val CancelSubscriptionStartUiState.isEligibleForOffer get() = isDiscountActive

/** Screen view, each time the screen resumes. */
fun CancelSubscriptionViewModel.onLifecycleResume() = trackScreenView()
fun CancelSubscriptionViewModel.onNavigateBack() = trackNavigateBack()
fun CancelSubscriptionViewModel.onGetOffer() = onPlanSwapSelected()
fun CancelSubscriptionViewModel.onCallHelpdesk() = callHelpdesk()
fun CancelSubscriptionViewModel.onPlanDropOffAppointment() = onPickUpSelected()

/** The generic error message, each time loading the stores or the offer fails. */
val CancelSubscriptionViewModel.errorMessages: Flow<Int>
    get() = uiStateFlow.map { it.error }.distinctUntilChanged().filter { it }.map { R.string.error_server_message }

/** Runs onEvent for each value while the caller stays in composition. */
@Composable
fun <T> Flow<T>.CollectAsEvents(onEvent: (T) -> Unit) {
    LaunchedEffect(Unit) { collect { onEvent(it) } }
}

val Colors.cardBackground get() = Colors.color14
val Colors.border get() = Colors.color03
