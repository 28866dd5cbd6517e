/*
 * Runs an Okta browser sign-in, then loads the user and turns the outcome into screen state and
 * one-off navigation events. login shows a loader and waits for the web flow. On success it saves
 * the token and starts collecting the user. A user error starts a browser logout and shows a
 * failure. A loaded user is routed through onGetUserSucceeded by debt and subscription count.
 * loginState holds only the latest state, and events reaches only collectors subscribed when a
 * value is emitted.
 */
package com.norbeto.presentation.ui.start.okta

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.okta.authfoundation.client.OidcClientResult
import com.okta.authfoundation.credential.Credential
import com.okta.authfoundationbootstrap.CredentialBootstrap
import com.okta.webauthenticationui.WebAuthenticationClient
import com.norbeto.common.Events
import com.norbeto.data.models.User
import com.norbeto.data.usecases.GetUser
import com.norbeto.data.usecases.LogoutUser
import com.norbeto.data.usecases.StoreAuthToken
import com.norbeto.data.usecases.StoreSelectedSubscription
import app.config.RequestResult
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class OktaLoginViewModel @Inject constructor(
    private val storeAuthToken: StoreAuthToken,
    private val logoutUser: LogoutUser,
    private val getUser: GetUser,
    private val storeSelectedSubscription: StoreSelectedSubscription,
) : ViewModel() {

    /**
     * Stays null until login first runs; each update replaces the whole state.
     */
    private val _loginState = MutableStateFlow<LoginScreenLoginState?>(null)
    val loginState = _loginState.asStateFlow()

    /**
     * With no replay or buffer, events emitted while nothing collects are dropped.
     */
    private val _events = MutableSharedFlow<Events>()
    val events: SharedFlow<Events> = _events

    fun login(context: Context) {
        viewModelScope.launch {
            _loginState.update { LoginScreenLoginState.ShowLoader }

            val webAuthClient = WebAuthenticationClient.createWebAuthenticationClient(
                CredentialBootstrap.oidcClient,
            )

            // Suspends until the browser flow returns or fails.
            when (val result = webAuthClient.login(context, REDIRECT_URL)) {
                is OidcClientResult.Error -> {
                    Timber.e(result.exception, "Failed to login due to %s", result.exception)

                    // A cancelled flow only hides the loader, with no message and no Crashlytics
                    // report; every other error shows a failure and is recorded.
                    if (result.exception is WebAuthenticationClient.FlowCancelledException) {
                        Timber.e("User cancelled Flow : %s", result.exception)
                        _loginState.update { LoginScreenLoginState.HideLoader }
                    } else {
                        _loginState.update { LoginScreenLoginState.LoginFailed("Something went wrong") }
                        val crashlytics = FirebaseCrashlytics.getInstance()
                        crashlytics.recordException(Throwable("Failed to login due to ${result.exception}"))
                    }
                }

                is OidcClientResult.Success -> {
                    Timber.e("Login Success.")
                    // The token must be stored before the access token is read back from the
                    // credential on the next step.
                    val credential = CredentialBootstrap.defaultCredential()
                    credential.storeToken(token = result.result)
                    storeAuthToken.set(
                        credential.token?.accessToken,
                    )
                    // Resolves to the private getUser(Context) below, because a member function
                    // wins over invoking the injected property of the same name.
                    getUser(context)
                }
            }
        }
    }

    /**
     * launchIn starts a separate collector in viewModelScope, so the outer coroutine ends at once;
     * each call adds another collector that lives until the scope is cleared.
     */
    private fun getUser(context: Context) = viewModelScope.launch {
        getUser.getUserWithFlow()
            .onEach {
                when {
                    it is RequestResult.Error -> {
                        // Logout runs in its own coroutine, so the failure state is set without
                        // waiting for the browser.
                        logout(context)
                        _loginState.update { LoginScreenLoginState.LoginFailed("Something went wrong") }
                    }
                    // Loading is matched by equality; a value matching no branch is ignored.
                    it == RequestResult.Loading -> {
                        _loginState.update { LoginScreenLoginState.ShowLoader }
                    }
                    it is RequestResult.Success -> {
                        onGetUserSucceeded(it.data)
                    }
                }
            }.launchIn(viewModelScope)
    }

    private fun logout(context: Context) = viewModelScope.launch {
        val webAuthClient = WebAuthenticationClient.createWebAuthenticationClient(
            CredentialBootstrap.oidcClient,
        )

        when (
            val result = webAuthClient.logoutOfBrowser(
                context = context,
                redirectUrl = LOGOUT_REDIRECT_URI,
                idToken = CredentialBootstrap.defaultCredential().token?.idToken ?: "",
            )
        ) {
            is OidcClientResult.Error -> {
                Timber.e(result.exception, "Failed to logout.")
                val crashlytics = FirebaseCrashlytics.getInstance()
                crashlytics.recordException(Throwable("Failed to logout due to ${result.exception}"))
                // Local logout runs whether the browser logout fails or succeeds; only success
                // deletes the default credential.
                logoutUser.invoke()
            }

            is OidcClientResult.Success -> {
                val defaultCredential: Credential = CredentialBootstrap.defaultCredential()
                defaultCredential.delete()
                logoutUser.invoke()
            }
        }
    }

    /**
     * Bad debt is checked first. For example, a user with bad debt and one subscription goes to
     * the bad-debt screen and stores no subscription. A user with neither subscription flag goes
     * home.
     */
    private fun onGetUserSucceeded(user: User) {
        if (user.hasBadDebt()) {
            viewModelScope.launch {
                _events.emit(Events.ToBadDebtScreen)
            }
        } else if (user.hasOneSubscription) {
            storeSelectedSubscription.store(user.subscriptions.first())
            viewModelScope.launch {
                _events.emit(Events.ToHomeScreen)
            }
        } else if (user.hasMultipleSubscriptions) {
            viewModelScope.launch { _events.emit(Events.ToSelectSubscription) }
        } else {
            viewModelScope.launch { _events.emit(Events.ToHomeScreen) }
        }
    }

    companion object {
        /**
         * Callback URIs for the login and logout browser flows.
         */
        private const val REDIRECT_URL = "com.norbeto.android://auth"
        private const val LOGOUT_REDIRECT_URI = "com.norbeto.android:/logout"
    }
}
