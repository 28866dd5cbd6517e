/*
 * Drives the referral screen by chaining three stages of flows: the gift card, then the user, then
 * the FAQ URL combined with referral credits. Together these produce one ReferralState, plus
 * loading and error flows that all three stages share. Each stage runs as a Job kept in a field
 * and is cancelled before it is relaunched, so only the newest collector of each stage writes
 * state. A depleted gift card cancels the later stages and shows Empty, and refresh or an error
 * retry restarts the chain from the gift card. The class also holds the copied-banner Compose
 * state and the "you rock" dialog preference, and exposes aliases under the names the screen
 * reads.
 */
package app.referral

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.RequestResult
import com.norbeto.data.models.GiftCard
import com.norbeto.data.models.User
import com.norbeto.data.repositories.SharedPreferenceRepository
import com.norbeto.data.repositories.UserRepository
import com.norbeto.data.repositories.VoucherRepository
import com.norbeto.data.usecases.GetUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.plus

class ReferralViewModel(
    private val voucherRepository: VoucherRepository,
    private val userRepository: UserRepository,
    private val sharedPreferenceRepository: SharedPreferenceRepository,
    private val getUser: GetUser,
) : ViewModel() {

    /**
     * Starts from the repository's current shouldShowYouRockDialog value and follows the
     * preference flow only while something subscribes; saveYouRockDialogShown writes the value
     * back through the same repository.
     */
    val youRockDialogFlow = sharedPreferenceRepository.getBooleanFlowForKey("PREF_YOU_ROCK_DIALOG").stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = sharedPreferenceRepository.shouldShowYouRockDialog()
    )

    /**
     * Stays null until a gift card Success leads to a state, so earlier loading or error results
     * leave the screen with no ReferralState.
     */
    private val _uiState = MutableStateFlow<ReferralState?>(null)
    val uiState = _uiState.asStateFlow()

    /**
     * All three stages write this flag, so the last emission wins; a user Success can set it false
     * and the credits stage may set it true right after.
     */
    private val _loading = MutableStateFlow(false)
    val isLoadingFlow = _loading.asStateFlow()

    private val _error = MutableStateFlow<Throwable?>(null)
    val errorFlow = _error.asStateFlow()

    private val isCopiedBannerVisible = mutableStateOf(false)
    val copiedBannerVisible: Boolean get() = isCopiedBannerVisible.value

    /**
     * These jobs are kept so that each stage can cancel its previous collector before starting a
     * new one.
     */
    private var giftCardJob: Job? = null
    private var userJob: Job? = null
    private var referralJob: Job? = null

    init {
        giftCardJob = observeGiftCard()
    }

    /**
     * Exact equality: a counter of 5 with a maximum of 5 gives true, and a counter of 4 gives
     * false.
     */
    private fun Int.isMaxCodesReached(maxNumberOfReferrals: Int) = this == maxNumberOfReferrals

    /**
     * Error and Loading results only touch the loading and error flows; block runs once for each
     * successful user emission.
     */
    private fun collectUserFlow(block: suspend (User) -> Unit): Job = userRepository.getUserWithFlow().onEach {
        when (it) {
            is RequestResult.Error -> {
                _loading.value = false
                _error.value = it.throwable
            }
            is RequestResult.Loading -> _loading.value = true
            is RequestResult.Success -> {
                _loading.value = false
                block(it.data)
            }
            else -> Unit
        }
    }.launchIn(viewModelScope)

    private fun observeGiftCard(): Job =
        voucherRepository.getGiftCard().onEach { resource ->
            when (resource) {
                is RequestResult.Error -> {
                    _error.value = resource.throwable
                    _loading.value = false
                }
                is RequestResult.Loading -> _loading.value = true
                is RequestResult.Success -> {
                    val giftCard = resource.data
                    // Cancelling the later stages first keeps a late user or credits emission from
                    // overwriting Empty.
                    if (giftCard.isDepleted) {
                        userJob?.cancel()
                        referralJob?.cancel()
                        _loading.value = false
                        _uiState.value = ReferralState.Empty
                    } else processGiftCard(giftCard)
                }
                else -> Unit
            }
        }.launchIn(viewModelScope + Dispatchers.IO)

    private fun processGiftCard(giftCard: GiftCard) {
        userJob?.cancel()
        // Each new gift card replaces the user collector, so the lambda always captures the newest
        // giftCard.
        userJob = collectUserFlow { user ->
            updateReferralState(user, giftCard)
        }
    }

    private fun updateReferralState(user: User, giftCard: GiftCard) {
        referralJob?.cancel()
        // combine waits until both flows have emitted once, then re-emits the pair whenever either
        // flow emits.
        referralJob = combine(
            userRepository.getReferralFaqUrl(user = user),
            voucherRepository.getReferralCredits(countryCode = user.country)
        ) { faqUrl, referralCredits ->
            faqUrl to referralCredits
        }.onEach { (faqUrl, referralCredits) ->
            when {
                // Loading is checked first, so an error from one source shows only after the other
                // source stops loading; a FAQ error is reported before a credits error.
                faqUrl is RequestResult.Loading || referralCredits is RequestResult.Loading -> _loading.value = true
                faqUrl is RequestResult.Error -> {
                    _loading.value = false
                    _error.value = faqUrl.throwable
                }
                referralCredits is RequestResult.Error -> {
                    _loading.value = false
                    _error.value = referralCredits.throwable
                }
                // Any pairing not matched above changes nothing.
                referralCredits is RequestResult.Success && faqUrl is RequestResult.Success -> {
                    _loading.value = false
                    val isAllUsed = giftCard.counter.isMaxCodesReached(referralCredits.data.maxNumberOfReferrals)
                    _uiState.value = if (isAllUsed) {
                        ReferralState.AllCodesUsed(referralCredits.data, giftCard.counter, user.country, getUser.getUserLocale())
                    } else {
                        ReferralState.Active(faqUrl.data, giftCard, referralCredits.data, user.country, getUser.getUserLocale())
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    fun refresh() {
        // The new collector's next Success restarts the user and referral stages through
        // processGiftCard; this does not clear the error flow.
        giftCardJob?.cancel()
        giftCardJob = observeGiftCard()
    }

    fun hideCopiedBanner() {
        isCopiedBannerVisible.value = false
    }

    fun showCopiedBannerIfSupported() {
        // Shows the banner only on API levels up to S_V2 (32). On newer devices this call leaves
        // the banner hidden.
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.S_V2) {
            isCopiedBannerVisible.value = true
        }
    }

    fun saveYouRockDialogShown(isShown: Boolean) {
        sharedPreferenceRepository.showYouRockDialog(isShown)
    }

    // What the referral screen reads and calls, by its names.
    val isLoading: StateFlow<Boolean> get() = isLoadingFlow

    val fullscreenErrorState: StateFlow<Throwable?> get() = errorFlow

    /**
     * Started eagerly, so this mirrors uiState from construction on and holds null while uiState
     * is null.
     */
    val creditsState: StateFlow<KeePresentation?> = uiState
        .map { state -> state?.let { KeePresentation.from(it) } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The "you rock" dialog, set once the share chooser reports the picked app (ChooserSelectionReceiver). */
    val showPopUp: StateFlow<Boolean> get() = youRockDialogFlow

    fun setShowDialog(show: Boolean) = saveYouRockDialogShown(show)

    /** The "code copied" banner: shown up to Android 12, newer versions show their own clipboard notice. */
    val showCopiedBanner: Boolean get() = copiedBannerVisible

    fun onCodeCopied() = showCopiedBannerIfSupported()

    fun onHidePopupBanner() = hideCopiedBanner()

    /**
     * The error is cleared before reloading so the full-screen error hides; a new failure sets it
     * again.
     */
    fun onErrorRetryClick() {
        _error.value = null
        refresh()
    }

}
