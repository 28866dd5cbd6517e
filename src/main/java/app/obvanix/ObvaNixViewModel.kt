/*
 * Drives the extension offer screen: maps the repository's offer stream into an ObvaNixState flow,
 * forwards user actions to analytics, and applies an accepted offer before navigating home.
 * applyOffer reads offerState.value, so it acts only once the flow holds Success. A Compose state
 * flag tracks the apply request, whose errors go to handleError with resetState as the recovery
 * callback.
 */
package app.obvanix

import app.config.CurrencyFormatOptions
import app.config.CurrencyFormatter
import app.config.RequestResult
import app.obvanix.ObvaNixState.Loading
import app.obvanix.ObvaNixState.NotAvailable
import app.obvanix.ObvaNixState.Success
import app.navigation.MainNavigationRoute
import app.navigation.NavigationDestination
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import androidx.navigation.navOptions
import com.norbeto.data.models.AvailableOffersStatusEnum
import com.norbeto.data.repositories.SharedPreferenceRepository
import com.norbeto.data.repositories.navigattion.NavigatorRepository
import com.norbeto.data.repositories.offers.OffersRepository
import com.norbeto.data.usecases.GetSelectedSubscription
import com.norbeto.data.usecases.GetUser
import obvanix.ObvaNixAnalytics
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import viewmodel.BaseViewModel

class ObvaNixViewModel(
    private val navigator: NavigatorRepository,
    private val offersRepository: OffersRepository,
    private val sharedPreferenceRepository: SharedPreferenceRepository,
    private val obvaNixStartDispatcher: ObvaNixAnalytics,
    getSelectedSubscription: GetSelectedSubscription,
    private val getUser: GetUser
) : BaseViewModel(getUserUseCase = getUser) {
    private val subscription = getSelectedSubscription.getSelectedCachedSubscription()
    private val isLoadingState = mutableStateOf(false)

    /**
     * Starts at Loading and keeps the upstream collected for 5000 ms after the last collector
     * leaves, so a brief resubscription does not restart the request.
     */
    @Suppress("OPT_IN_USAGE")
    val offerState: StateFlow<ObvaNixState> = offersRepository.getAvailableExtensionOffers().map { requestResult ->
        when (requestResult) {
            is RequestResult.Success -> with(requestResult.data ?: return@map NotAvailable) {
                // A success with null data, a status other than Available or a missing offer all
                // become NotAvailable, as does any error result.
                when {
                    status != AvailableOffersStatusEnum.Available
                            || offer == null -> NotAvailable

                    else -> Success(
                        offer = offer,
                        subRate = currentRateText()
                    ).withFormattedExpiresAt()
                }
            }

            is RequestResult.Loading -> Loading
            is RequestResult.Error -> NotAvailable
        }
    }.stateIn(
        viewModelScope, SharingStarted.WhileSubscribed(5000), Loading
    )

    /**
     * The confirm event is sent before applyOffer checks the state, so it goes out even when
     * nothing is applied.
     */
    fun onAcceptOffer() {
        obvaNixStartDispatcher.sendConfirmEvent()
        applyOffer()
    }

    fun onDismissOffer() = obvaNixStartDispatcher.sendDismissOfferEvent()
    fun onRemindLater() = obvaNixStartDispatcher.sendRemindLaterEvent()
    fun onDeclineOffer() = obvaNixStartDispatcher.sendDeclineEvent()

    fun navigateToHome() {
        val navOptions = navOptions {
            // Removes everything up to and including the bike route from the back stack before
            // opening the main module.
            popUpTo(MainNavigationRoute.BikeRoute.route) {
                inclusive = true
            }
        }
        navigator.navigateTo(NavigationDestination.MainModuleRoute, navOptions)
    }

    // What the screen calls: the screen view on each resume, back, the details sheet opening
    // (continue), declining (back home) and closing the error dialog.
    fun onLifecycleResume() = obvaNixStartDispatcher.trackScreenView()

    fun onBackClicked() = obvaNixStartDispatcher.trackBack()

    fun onShowDetails() = obvaNixStartDispatcher.trackContinue()

    /**
     * Sends the decline event; onHomeClicked instead sends the decline-offer event, and both then
     * navigate home.
     */
    fun onRejectOffer() {
        onDeclineOffer()
        navigateToHome()
    }

    val onDialogDismiss: () -> Unit = { resetState() }

    fun onHomeClicked() {
        obvaNixStartDispatcher.sendDeclineOfferEvent()
        navigateToHome()
    }

    /**
     * Returns early unless offerState holds Success, then applies the first subscription's type
     * id; collection runs in viewModelScope, so it stops when the view model is cleared.
     */
    fun applyOffer(): Unit = with(offerState.value) {
        if (this !is Success) return

        offersRepository.applyObvaNix(
            subscriptionTypeId =
                offer.firstSubscription().subscriptionTypeId
        ).onEach {
            // Loading and Error toggle the flag that isLoading reads; Success also saves the
            // applied-offer banner flag before navigating home.
            when (it) {
                is RequestResult.Loading -> isLoadingState.value = true
                is RequestResult.Success -> {
                    isLoadingState.value = false
                    sharedPreferenceRepository.saveShowOfferAppliedBanner(show = true)
                    navigateToHome()
                }

                is RequestResult.Error -> {
                    isLoadingState.value = false
                    handleError(error = it.throwable) { resetState() }
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Parses the price text with parseDoubleOrZero and formats it using the cached subscription's
     * currency and the user's country code and locale.
     */
    fun formatPrice(price: String): String = CurrencyFormatter.formatCurrency(
        CurrencyFormatOptions(
            currency = subscription?.currency,
            number = CurrencyFormatter.parseDoubleOrZero(price),
            country = getUser.getUserCountryCode(),
            language = getUser.getUserLocale()
        )
    )

    fun isLoading(): Boolean = isLoadingState.value

    /**
     * When the rates differ initialRate is chosen, otherwise rate, which then equals it; e.g. rate
     * "7.99" and initialRate "9.99" format as 9.99.
     */
    private fun currentRateText(): String? = subscription?.run {
        if (rate != initialRate) formatPrice(initialRate)
        else formatPrice(rate)
    }
}
