/*
 * Loads a referral gift card, then the current user, then that user's referral FAQ URL and country
 * credits, and publishes the result as a referral state together with shared loading and error
 * flows. Each stage starts the next: the gift card result calls the user step, and each user
 * result calls the combined URL and credits step. Each stage keeps its Job and cancels the
 * previous one when restarted, so a retry replaces collectors instead of stacking them. All stages
 * write to the same loading and error flows, so the last writer wins.
 */
package com.norbeto.presentation.ui.account.referral

import android.os.Build
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norbeto.analytics.referral.ReferralAnalyticsDispatcher
import com.norbeto.common.feature_toggle.FeatureToggleRepository
import com.norbeto.data.models.GiftCard
import com.norbeto.data.models.User
import com.norbeto.data.repositories.UserRepository
import com.norbeto.data.repositories.VoucherRepository
import app.config.RequestResult
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class ReferralViewModel @Inject constructor(
    private val voucherRepository: VoucherRepository,
    private val userRepository: UserRepository,
    private val featureToggleRepository: FeatureToggleRepository,
    private val analyticsDispatcher: ReferralAnalyticsDispatcher
) : ViewModel() {

    /**
     * Stays null until a result arrives, then holds either Depleted or Active.
     */
    private val _referralState = MutableStateFlow<ReferralState?>(null)
    val referralState = _referralState.asStateFlow()
    private val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading.asStateFlow()
    private val _error = MutableStateFlow<Throwable?>(null)
    val error = _error.asStateFlow()

    /**
     * Kept as Compose state rather than a flow, so reading showPopupBanner in a composable
     * triggers recomposition when it changes.
     */
    private val _showPopupBanner = mutableStateOf(false)
    val showPopupBanner get() = _showPopupBanner.value

    private var referralCodeJob: Job? = null
    private var userJob: Job? = null
    private var referralDetailsJob: Job? = null

    init {
        getReferralCode()
    }

    fun onResume() {
        analyticsDispatcher.logScreenView()
    }

    fun onCopyCodeClicked() {
        analyticsDispatcher.logCopyCode()
    }

    fun onShareCodeClicked() {
        analyticsDispatcher.logShareCode()
    }

    /**
     * Clears the error before restarting the chain; getReferralCode cancels any earlier gift card
     * job.
     */
    fun onErrorRetryClick() {
        _error.value = null
        getReferralCode()
    }

    private fun allowNewReferralScreen(): Boolean {
        return featureToggleRepository.allowNewReferralScreen()
    }

    private fun getReferralCode() = voucherRepository
        .getGiftCard()
        .onEach {
            when (it) {
                is RequestResult.Error -> {
                    _error.update { _ -> it.throwable }
                    _isLoading.update { _ -> false }
                }
                is RequestResult.Loading -> _isLoading.update { _ -> true }
                is RequestResult.Success -> {
                    _isLoading.update { _ -> false }
                    // Example: toggle off and depleted card gives Depleted and stops here; with
                    // the toggle on, a depleted card still goes on to load the FAQ URL and
                    // credits.
                    if (!allowNewReferralScreen() && it.data.isDepleted) {
                        _referralState.update { _ -> ReferralState.Depleted }
                    } else {
                        getReferralFaqUrl(it.data)
                    }
                }
            }
        }.launchIn(viewModelScope + Dispatchers.IO).also { job ->
            referralCodeJob?.cancel()
            // The new job is launched before the old one is cancelled, so for a moment both may be
            // collecting.
            referralCodeJob = job
        }

    private fun getReferralFaqUrl(giftCard: GiftCard) {
        doActionWithUser {
            getReferralFaqUrlAndCreditsWithUser(it, giftCard)
        }
    }

    private fun getReferralFaqUrlAndCreditsWithUser(user: User, giftCard: GiftCard) {
        // Cancelling first ensures that a new user emission drops the details load started for the
        // previous user.
        referralDetailsJob?.cancel()
        // combine waits until both sources have emitted once, then runs again on each new value
        // from either. The lambda only writes state, so the combined flow carries nothing.
        referralDetailsJob = combine(
            userRepository.getReferralFaqUrl(user),
            voucherRepository.getReferralCredits(user.country),
        ) { urlStatus, creditsStatus ->
            if (urlStatus is RequestResult.Loading || creditsStatus is RequestResult.Loading) {
                _isLoading.value = true
                return@combine
            }

            // The URL error is checked first, so if both requests fail, the URL error is the one
            // shown.
            if (urlStatus is RequestResult.Error) {
                _isLoading.value = false
                _error.value = urlStatus.throwable
                return@combine
            }

            if (creditsStatus is RequestResult.Error) {
                _isLoading.value = false
                _error.value = creditsStatus.throwable
                return@combine
            }

            // Example: URL Success with credits still Loading returns at the Loading check above,
            // so Active is set only once both are Success.
            if (creditsStatus is RequestResult.Success && urlStatus is RequestResult.Success) {
                _isLoading.value = false
                _referralState.value = ReferralState.Active(
                    detailsUrl = urlStatus.data,
                    giftCard = giftCard,
                    credits = creditsStatus.data
                )
            }
        }.conflate()
            .launchIn(viewModelScope)
    }

    private fun doActionWithUser(action: suspend (user: User) -> Unit) =
        userRepository
            .getUserWithFlow()
            .onEach {
                when (it) {
                    is RequestResult.Error<*> -> {
                        _isLoading.update { _ -> false }
                        _error.update { _ -> it.throwable }
                    }
                    is RequestResult.Loading<*> -> _isLoading.update { _ -> true }
                    is RequestResult.Success<User> -> {
                        _isLoading.update { _ -> false }
                        // Runs on every Success emission, so each updated user restarts the
                        // details load.
                        action.invoke(it.data)
                    }
                }
            }
            .launchIn(viewModelScope).also { job ->
                userJob?.cancel()
                userJob = job
            }

    // show card popup banner ONLY on Android 12 and older
    fun onShowPopupBanner() {
        // On higher SDK levels the call does nothing and leaves the flag unchanged.
        if (Build.VERSION.SDK_INT <= 32) {
            _showPopupBanner.value = true
        }
    }

    fun onHidePopupBanner() {
        _showPopupBanner.value = false
    }
}
