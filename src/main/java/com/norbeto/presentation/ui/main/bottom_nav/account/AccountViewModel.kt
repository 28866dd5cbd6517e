/*
 * Backs the account tab screen: it collects the account menu items into grouped UI state, turns
 * menu clicks into analytics calls plus either one-off events or navigation requests, and runs
 * logout. State flows to the screen through a state flow, while one-shot actions such as opening
 * an activity or a browser go through a shared event flow that the screen must be collecting, or
 * they are lost. All asynchronous work runs in the view model scope, so it stops when the view
 * model is cleared.
 */
package com.norbeto.presentation.ui.main.bottom_nav.account

import android.app.Activity.RESULT_OK
import android.content.Context
import androidx.activity.result.ActivityResult
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.okta.authfoundation.client.OidcClientResult
import com.okta.authfoundationbootstrap.CredentialBootstrap
import com.okta.webauthenticationui.WebAuthenticationClient.Companion.createWebAuthenticationClient
import com.norbeto.analytics.account.AnalyticsAccountDispatcher
import com.norbeto.common.Events
import com.norbeto.common.feature_toggle.FeatureToggleRepository
import com.norbeto.data.repositories.account.AccountRepository
import com.norbeto.data.repositories.navigattion.NavigatorRepository
import com.norbeto.data.usecases.GetContractUseCase
import com.norbeto.data.usecases.GetSelectedSubscription
import com.norbeto.data.usecases.GetUser
import com.norbeto.data.usecases.LogoutUser
import com.norbeto.presentation.components.popup.PopupBannerState
import com.norbeto.presentation.components.selector.model.RowSelectorItemIDs
import com.norbeto.presentation.navigation.AccountNavigation
import com.norbeto.presentation.navigation.GetHelpNavigation
import app.config.RequestResult
import com.norbeto.utils.generateUrl
import javax.inject.Inject
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Dependencies are supplied by constructor injection; the class itself never creates repositories
 * or use cases.
 */
class AccountViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    private val getUser: GetUser,
    private val logoutUser: LogoutUser,
    private val getSelectedSubscription: GetSelectedSubscription,
    private val analyticsDispatcher: AnalyticsAccountDispatcher,
    private val featureToggle: FeatureToggleRepository,
    private val navigatorRepository: NavigatorRepository,
    private val getContractUseCase: GetContractUseCase
) : ViewModel() {

    /**
     * Every change goes through update with copy, so concurrent writers from the menu collector
     * and the click handlers never overwrite each other's fields.
     */
    private var _state = MutableStateFlow(AccountViewModelState())
    val state = _state.asStateFlow()

    /**
     * Created without replay or buffer, so an event emitted while no collector is subscribed is
     * dropped rather than delivered later.
     */
    private val _events = MutableSharedFlow<Events>()
    val events: SharedFlow<Events> = _events

    /**
     * Menu collection starts as soon as the view model is constructed, before the screen
     * subscribes; the state flow keeps the latest value, so nothing is missed.
     */
    init {
        generateAccountMenuItems()
    }

    fun onLifecycleResume() {
        analyticsDispatcher.logScreenView()
    }

    /**
     * Runs for the whole life of the view model and re-renders the menu on each emission from the
     * repository.
     */
    private fun generateAccountMenuItems() {
        accountRepository.getAllItemsWithFlow()
            .onEach {
                when (it) {
                    // Loading only raises the flag; the previously grouped items stay in state and
                    // remain visible.
                    RequestResult.Loading -> {
                        _state.update { state -> state.copy(loading = true) }
                    }

                    is RequestResult.Success -> {
                        // Items are grouped by header in first-seen order, so headers A, A, B give
                        // a map of A to two items and B to one item. The user email is read again
                        // on every success, and loading is cleared only here; any other result,
                        // such as an error, leaves the state unchanged.
                        _state.update { state ->
                            state.copy(
                                accountListModelMap = it.data.groupBy { item -> item.header },
                                userEmail = getUser.getUserEmail(),
                                loading = false
                            )
                        }
                    }

                    else -> {
                        // do nothing
                    }
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Returns the launched job. Each branch logs its analytics call first, then either emits an
     * event for the screen or asks the navigator repository to navigate.
     */
    fun handleItemClick(itemId: RowSelectorItemIDs) = viewModelScope.launch {
        when (itemId) {
            RowSelectorItemIDs.INVOICES -> {
                analyticsDispatcher.logInvoicesClicked()
                viewModelScope.launch { _events.emit(Events.ToInvoiceActivity) }
            }

            RowSelectorItemIDs.PAYMENT -> {
                analyticsDispatcher.logChangePaymentClicked()
                // When no subscription is cached, the click is logged but no event is emitted, so
                // nothing opens.
                val cachedSubscription = getSelectedSubscription.getSelectedCachedSubscription()
                if (cachedSubscription != null) {
                    // The URL is built from the cached subscription's uuid; see
                    // getChangePaymentUrl.
                    val url = getChangePaymentUrl(cachedSubscription.uuid)
                    viewModelScope.launch {
                        _events.emit(Events.ToChangePayment(url))
                    }
                }
            }

            RowSelectorItemIDs.REDEEM_GIFT_CARD -> {
                analyticsDispatcher.logRedeemVoucherClicked()
                viewModelScope.launch { _events.emit(Events.ToRedeemVoucher) }
            }

            RowSelectorItemIDs.REFER_FRIEND -> {
                analyticsDispatcher.logReferralClicked()
                // The toggle chooses the destination: the newer in-app referral route when
                // enabled, otherwise an event the screen handles itself.
                if (featureToggle.allowNewReferralScreen()) {
                    navigatorRepository.navigateTo(AccountNavigation.Referral)
                } else {
                    viewModelScope.launch { _events.emit(Events.ToReferralAccount) }
                }
            }

            RowSelectorItemIDs.PROFILE -> {
                analyticsDispatcher.logProfileClicked()
                navigatorRepository.navigateTo(AccountNavigation.ProfileNavRoute)
            }

            RowSelectorItemIDs.NOTIFICATIONS -> {
                analyticsDispatcher.logNotificationSettingsClicked()
                viewModelScope.launch {
                    navigatorRepository.navigateTo(AccountNavigation.NotificationSettingsNavRoute)
                }
            }

            RowSelectorItemIDs.CHANGE_PASSWORD -> {
                analyticsDispatcher.logChangePasswordClicked()
                viewModelScope.launch { _events.emit(Events.ToChangePassword) }
            }

            RowSelectorItemIDs.PRIVACY_POLICY -> {
                analyticsDispatcher.logPrivacyPolicyClicked()
                viewModelScope.launch {
                    _events.emit(Events.ToOpenBrowser(url = accountRepository.getPrivacyPolicy()))
                }
            }

            RowSelectorItemIDs.DELETE_ACCOUNT -> {
                analyticsDispatcher.logDeleteAccountClicked()
                viewModelScope.launch {
                    navigatorRepository.navigateTo(AccountNavigation.DeleteAccountNavRoute)
                }
            }

            // Unlike the other items, this one logs no analytics before navigating.
            RowSelectorItemIDs.SUBSCRIPTION -> {
                viewModelScope.launch {
                    navigatorRepository.navigateTo(AccountNavigation.Subscription)
                }
            }

            RowSelectorItemIDs.HELP -> {
                analyticsDispatcher.logHelp()
                viewModelScope.launch { _events.emit(Events.ToHelp) }
            }

            // The contract is downloaded asynchronously, so the event reaches the screen only
            // after the use case reports success.
            RowSelectorItemIDs.CONTRACT -> {
                analyticsDispatcher.logContract()
                fetchContract()
            }

            RowSelectorItemIDs.REFERRAL_BANNER -> {
                analyticsDispatcher.logReferralBannerClicked()
                navigatorRepository.navigateTo(AccountNavigation.Referral)
            }

            else -> {
                // do nothing
            }
        }
    }

    /**
     * Each call starts a fresh collection of the use case flow, so repeated clicks run separate
     * collectors and can each emit a download event.
     */
    private fun fetchContract() = getContractUseCase.invoke().onEach {
        when (it) {
            is RequestResult.Error -> {
                // Errors are only logged; the screen gets no event and no state change.
                Timber.e(it.throwable.message)
            }

            RequestResult.Loading -> Unit

            is RequestResult.Success -> {
                viewModelScope.launch {
                    _events.emit(Events.DownloadContract(it.data))
                }
            }
        }
    }.launchIn(viewModelScope)

    /**
     * Both outcomes clear the local user session and send the user to the start screen; only a
     * successful browser logout also deletes the stored credential.
     */
    private fun oktaLogout(context: Context) = viewModelScope.launch {
        val client = CredentialBootstrap.oidcClient.createWebAuthenticationClient()
        val uri = "com.bikeshare.android:/logout"
        // When no ID token is stored, an empty string is passed in its place instead of skipping
        // the browser logout.
        when (val result = client.logoutOfBrowser(context, uri, CredentialBootstrap.defaultCredential().token?.idToken ?: "")) {
            is OidcClientResult.Error -> {
                Timber.e(result.exception, "Failed to logout.")
                // The failure is wrapped in a new Throwable that carries the exception's text, so
                // the report shows the message rather than the original stack trace.
                FirebaseCrashlytics.getInstance().recordException(Throwable("Failed to logout due to ${result.exception}"))
                logoutUser.invoke()
                _events.emit(Events.ToStartActivity)
            }

            is OidcClientResult.Success<*> -> {
                CredentialBootstrap.defaultCredential().delete()
                logoutUser.invoke()
                _events.emit(Events.ToStartActivity)
            }
        }
    }

    /**
     * The toggle picks between the browser-based logout and a purely local one; both end with the
     * same start-screen event.
     */
    fun logOut(context: Context) {
        analyticsDispatcher.logUserLogout()
        if (featureToggle.allowOktaSdk()) {
            oktaLogout(context)
        } else {
            logoutUser.invoke()
            viewModelScope.launch { _events.emit(Events.ToStartActivity) }
        }
    }

    fun onHidePopupBanner() {
        _state.update { it.copy(showPopupBanner = false) }
    }

    /**
     * Only RESULT_OK combined with the change-password type shows a banner; any other result code
     * or banner type is ignored.
     */
    fun onActivityResult(result: ActivityResult, type: PopupBannerState) {
        when (result.resultCode) {
            RESULT_OK -> {
                if (type == PopupBannerState.ChangePassword) {
                    analyticsDispatcher.logChangePasswordSuccess()
                    _state.update {
                        it.copy(
                            showPopupBanner = true,
                            popupBannerState = PopupBannerState.ChangePassword
                        )
                    }
                }
            }
        }
    }

    /**
     * The screen calls this after notification settings were saved; it logs success and shows the
     * matching banner.
     */
    fun onChangeNotificationSettings() {
        analyticsDispatcher.logEditNotificationSettingsSuccess()
        _state.update {
            it.copy(
                showPopupBanner = true,
                popupBannerState = PopupBannerState.ChangeNotificationSettings
            )
        }
    }

    /**
     * The subscription id is inserted between the base path and the change-payment suffix, and the
     * result is passed to generateUrl with the screen tag. For example, id abc gives the base
     * path, then abc, then /changepayment, before that call.
     */
    private fun getChangePaymentUrl(subscriptionId: String): String {
        val baseUrl = "https://account.bikeshare.example/subscriptions/"
        return "${baseUrl}${subscriptionId}/changepayment".generateUrl("paymentmethod_screen")
    }

    /**
     * Cancelling the scope stops the menu collector and any contract collectors or logout jobs
     * still running.
     */
    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }

    /**
     * Unlike menu clicks, this navigates without logging analytics.
     */
    fun onNavigateToSupport() {
        navigatorRepository.navigateTo(GetHelpNavigation.GetHelpSomethingElse)
    }
}
