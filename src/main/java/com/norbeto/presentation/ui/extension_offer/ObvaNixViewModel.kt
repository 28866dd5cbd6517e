/*
 * Turns the repository's extension-offer results into a screen state, logs analytics for the
 * user's actions, applies the offer and navigates home. obvaNixUiState is the shared state:
 * applyOffer reads its current value and does nothing unless an offer has loaded. The apply
 * request's progress drives buttonLoading. A successful apply stores the banner flag and then
 * returns to the main navigation module.
 */
package com.norbeto.presentation.ui.extension_offer

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import androidx.navigation.navOptions

import com.norbeto.analytics.extension_offer.ObvaNixStartDispatcher
import com.norbeto.data.models.AvailableOffersStatusEnum
import com.norbeto.data.repositories.SharedPreferenceRepository
import com.norbeto.data.repositories.navigattion.NavigatorRepository
import com.norbeto.data.repositories.offers.OffersRepository
import com.norbeto.data.usecases.GetSelectedSubscription
import com.norbeto.data.usecases.GetUser
import com.norbeto.presentation.navigation.MainNavigation
import com.norbeto.presentation.navigation.NavTarget
import com.norbeto.presentation.ui.base.BaseViewModel
import app.config.RequestResult

import javax.inject.Inject

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

class ObvaNixViewModel @Inject constructor(
    private val navigatorRepository: NavigatorRepository,
    private val offersRepository: OffersRepository,
    private val sharedPreferenceRepository: SharedPreferenceRepository,
    private val obvaNixStartDispatcher: ObvaNixStartDispatcher,
    getSelectedSubscription: GetSelectedSubscription,
    getUser: GetUser
) : BaseViewModel(getUser) {

    /**
     * This cached subscription may be null; it supplies both the displayed rate and the currency
     * symbol.
     */
    val selectedSubscription = getSelectedSubscription.getSelectedCachedSubscription()
    private val _buttonLoading: MutableState<Boolean> = mutableStateOf(false)
    val buttonLoading: Boolean
        get() = _buttonLoading.value

    /**
     * Returns null when there is no cached subscription. With symbol "€" and initialRate "9.99",
     * it gives "€ 9.99".
     */
    private fun getCurrentSubscriptionRate(): String? {
        return selectedSubscription?.let {
            if (it.rate != it.initialRate) formatPrice(it.initialRate)
            else formatPrice(it.rate)
        }
    }

    /**
     * A successful response becomes Success only when it carries an offer and its status is
     * Available; otherwise it becomes Error. The upstream flow stays collected for 5 seconds after
     * the last subscriber leaves, and the state starts as Loading.
     */
    val obvaNixUiState = offersRepository.getAvailableExtensionOffers().map { response ->
        when (response) {
            is RequestResult.Loading -> ObvaNixUiState.Loading
            is RequestResult.Success -> response.data.run {
                offer?.takeIf { status == AvailableOffersStatusEnum.Available }?.let { offer ->
                    ObvaNixUiState.Success(offer, getCurrentSubscriptionRate()).toUiData()
                } ?: ObvaNixUiState.Error
            }

            is RequestResult.Error -> ObvaNixUiState.Error
        }
    }.stateIn(
        viewModelScope, SharingStarted.WhileSubscribed(5000),
        initialValue = ObvaNixUiState.Loading
    )


    fun onContinueCLicked() {
        obvaNixStartDispatcher.logContinue()
    }

    fun onBackBtnClicked() {
        obvaNixStartDispatcher.logBack()
    }

    /**
     * Logs the cancel event before leaving, so the event is recorded even though the screen is
     * closed.
     */
    fun onRejectOffer() {
        obvaNixStartDispatcher.onCancel()
        onNavigateToHomeScreen()
    }

    fun onNavigateToHomeScreen() {
        // Because popUpTo is inclusive, the Bike route and everything above it leave the back
        // stack before the main module opens.
        navigatorRepository.navigateTo(NavTarget.MainNavigationModule, navOptions {
            popUpTo(MainNavigation.Bike.route) {
                inclusive = true
            }
        })
    }

    /**
     * With no cached subscription, the symbol is empty, so the result starts with a space, e.g. "
     * 4.99".
     */
    fun formatPrice(price: String): String = "${selectedSubscription?.currentSymbol.orEmpty()} $price"

    fun onAcceptOffer() {
        obvaNixStartDispatcher.onConfirm()
        applyOffer()
    }


    fun applyOffer() {
        // Taps made while the state is still Loading or Error return here without sending a
        // request.
        val obvaNix = (obvaNixUiState.value as? ObvaNixUiState.Success) ?: return
        // Every call starts a new collection in viewModelScope, using the subscription type id of
        // the offer's first subscription.
        offersRepository.applyObvaNix(obvaNix.offer.getSelectedOffer().subscriptionTypeId).onEach { result ->
            when (result) {
                is RequestResult.Loading -> _buttonLoading.value = true
                is RequestResult.Success -> {
                    _buttonLoading.value = false
                    // The flag is saved before navigating so the home screen can show the applied
                    // banner.
                    sharedPreferenceRepository.saveShowOfferAppliedBanner(true)
                    onNavigateToHomeScreen()
                }

                is RequestResult.Error -> {
                    _buttonLoading.value = false
                    // hideDialog is passed to handleError as its callback.
                    result.throwable.handleError(this::hideDialog)
                }
            }
        }.launchIn(viewModelScope)
    }

    fun onLifecycleResume() {
        obvaNixStartDispatcher.logScreenView()
    }
}
