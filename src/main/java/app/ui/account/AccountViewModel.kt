/*
 * Drives the account screen by collecting the repository's item stream into the list and email,
 * building URLs, and reporting payment-recipient lookups through a callback while a loading row is
 * flagged. All screen state lives in one StateFlow that is copied on each change, and one-shot
 * navigation goes out through a SharedFlow. Collection starts in init and runs in viewModelScope.
 */
package app.ui.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.AccountAnalytics
import app.config.RequestResult
import app.config.appendTracking
import app.navigation2.ScreenEffect
import com.norbeto.data.api.responses.payments.Recipient
import com.norbeto.data.repositories.account.AccountRepository
import com.norbeto.data.repositories.payments.PaymentRepository
import com.norbeto.data.usecases.GetSelectedSubscription
import com.norbeto.data.usecases.GetUser
import com.norbeto.data.usecases.LogoutUser
import helpmenu.AccountItemId
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import popup.PopupBannerState

/**
 * View model of the account screen.
 */
internal class AccountViewModel(
    private val accountRepository: AccountRepository,
    private val getUser: GetUser,
    private val logoutUser: LogoutUser,
    private val getSelectedSubscription: GetSelectedSubscription,
    private val analyticsDispatcher: AccountAnalytics,
    private val paymentRepository: PaymentRepository
) : ViewModel() {

    private val mutableState = MutableStateFlow(AccountViewModelState())
    val state: StateFlow<AccountViewModelState> = mutableState.asStateFlow()

    /**
     * With no replay or buffer, an effect emitted while nobody collects is dropped.
     */
    private val eventChannel = MutableSharedFlow<ScreenEffect>()
    val events: SharedFlow<ScreenEffect> = eventChannel

    /**
     * Holds the id of the row showing a spinner, or null when no row is loading.
     */
    private val mutableLoadingRow = MutableStateFlow<AccountItemId?>(null)
    val loadingRow = mutableLoadingRow.asStateFlow()

    init {
        observeAccounts()
    }

    private fun observeAccounts() {
        accountRepository.getAllItemsWithFlow().onEach {
            // Loading only sets the flag; other results such as errors leave state untouched, so
            // loading can stay true after a failure.
            when (it) {
                RequestResult.Loading -> {
                    mutableState.update { state -> state.copy(loading = true) }
                }
                is RequestResult.Success -> {
                    // Items are grouped by header; for example, headers 1, 1, 2 give key 1 with
                    // two items and key 2 with one. The email is reread on every emission.
                    mutableState.update { state ->
                        state.copy(
                            accountListModelMap = it.data.groupBy { item -> item.header },
                            userEmail = getUser.getUserEmail(),
                            loading = false,
                        )
                    }
                }
                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    fun getPaymentMethodUrl(): String {
        // Without a cached selected subscription, an empty string is returned instead of a URL.
        val subscriptionUuid =
            getSelectedSubscription.getSelectedCachedSubscription()?.uuid ?: return ""
        return appendTracking(
            "https://account.bikeservice.example/subscriptions/$subscriptionUuid/changepayment",
            "paymentmethod_screen"
        )
    }

    fun getPrivacyPolicyUrl(): String {
        return accountRepository.getPrivacyPolicy()
    }

    /**
     * On success the callback gets true, the user locale and the recipient; on error it gets false
     * and two nulls. Each call starts a new collection and returns its Job.
     */
    fun observeRecipient(result: suspend (Boolean, String?, Recipient?) -> Unit) =
        paymentRepository.getRecipient().onEach {
            when (it) {
                is RequestResult.Loading -> {
                    mutableLoadingRow.value = AccountItemId.PAYMENT
                }
                is RequestResult.Error -> {
                    mutableLoadingRow.value = null
                    result(false, null, null)
                }
                is RequestResult.Success -> {
                    // The row is cleared only after the suspending callback returns, so the
                    // spinner stays visible while the callback runs.
                    result(true, getUser.getUserLocale(), it.data)
                    mutableLoadingRow.value = null
                }
                else -> {}
            }
        }.launchIn(viewModelScope)

    /**
     * A null additionalInfo gives an empty er parameter; otherwise the value is concatenated
     * unchanged.
     */
    fun buildChangePaymentUrl(locale: String, additionalInfo: String?): String =
        "https://bikeservice.example/" + locale + "/account/payment-method/change?er=" + (additionalInfo ?: "") +
            "&utm_source=app&utm_medium=referral&utm_campaign=paymentmethod_screen"

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }

    fun logout() {
        analyticsDispatcher.logLogOut()
        logoutUser()
        // Analytics and logout run synchronously first; the Support effect is then emitted in a
        // coroutine.
        viewModelScope.launch {
            eventChannel.emit(ScreenEffect.Support)
        }
    }

    /**
     * Logs a notification edit and shows the Primary banner; hidePopupBanner clears only the flag
     * and keeps popupBannerState.
     */
    fun showPopupBanner() {
        analyticsDispatcher.logEditNotificationsSuccess()
        mutableState.update {
            it.copy(
                showPopupBanner = true,
                popupBannerState = PopupBannerState.Primary,
            )
        }
    }

    /**
     * Like showPopupBanner, but logs a password change and selects the Secondary style.
     */
    fun showPopupBannerSecondary() {
        analyticsDispatcher.logChangePasswordSuccess()
        mutableState.update {
            it.copy(
                showPopupBanner = true,
                popupBannerState = PopupBannerState.Secondary,
            )
        }
    }

    fun hidePopupBanner() {
        mutableState.update { it.copy(showPopupBanner = false) }
    }

    fun trackScreenView() {
        analyticsDispatcher.logScreenView()
    }
}
