/*
 * Decides where the splash screen sends the user and exposes loading and error state while it
 * does. A login check leads either to the start screen or to a collected user stream, and each
 * successful user drives a branch that picks bad debt, home or subscription selection. Each
 * destination is a one-shot event sent on the main dispatcher for the view to consume. A separate
 * forced-update check runs independently and shares the same loading and error flows.
 */
package com.norbeto.presentation.ui.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norbeto.common.deeplinks_strategy.DeepLinkDestination
import com.norbeto.data.models.User
import com.norbeto.data.usecases.CheckForcedUpdate
import com.norbeto.data.usecases.ForcedUpdateResult
import com.norbeto.data.usecases.GetSelectedSubscription
import com.norbeto.data.usecases.GetUser
import com.norbeto.data.usecases.UserIsLoggedIn
import app.config.RequestResult
import com.norbeto.utils.SingleEvent
import com.norbeto.utils.SingleEventWithContent
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class SplashViewModel @Inject constructor(
    private val checkForcedUpdate: CheckForcedUpdate,
    private val getUser: GetUser,
    private val userIsLoggedIn: UserIsLoggedIn,
    private val getSelectedSubscription: GetSelectedSubscription
) : ViewModel() {

    /**
     * Shared by the forced-update check and the user stream, so whichever finishes last decides
     * the shown value.
     */
    private val _isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /**
     * Only ever set here, never reset to null, so a past error stays visible until the view model
     * is recreated.
     */
    private val _error: MutableStateFlow<Throwable?> = MutableStateFlow(null)
    val error: StateFlow<Throwable?> = _error.asStateFlow()

    val handleForcedUpdateResult: SingleEventWithContent<ForcedUpdateResult> =
        SingleEventWithContent()
    val navigateToStart: SingleEvent = SingleEvent()
    val navigateToHome: SingleEventWithContent<String?> =
        SingleEventWithContent()
    val navigateToSelectSubscription: SingleEventWithContent<String?> =
        SingleEventWithContent()
    val navigateToBadDebt: SingleEvent = SingleEvent()

    /**
     * Each navigation helper launches its own coroutine on Main, so sending an event does not
     * block the caller.
     */
    private fun navigateToStart() = viewModelScope.launch(Dispatchers.Main) {
        navigateToStart.send()
    }

    private fun navigateToHome(deeplinkFromIntent: String? = null) =
        viewModelScope.launch(Dispatchers.Main) {
            navigateToHome.send(deeplinkFromIntent)
        }

    private fun navigateToSelectSubscription(deeplinkFromIntent: String? = null) =
        viewModelScope.launch(Dispatchers.Main) {
            navigateToSelectSubscription.send(deeplinkFromIntent)
        }

    private fun navigateToBadDebt() = viewModelScope.launch(Dispatchers.Main) {
        navigateToBadDebt.send()
    }

    /**
     * Loading is cleared after both success and failure, because the reset sits outside the try
     * block.
     */
    fun checkForcedUpdate() = viewModelScope.launch(Dispatchers.Main) {
        _isLoading.value = true
        try {
            val result = checkForcedUpdate.getSuspend()
            handleForcedUpdateResult.send(result)
        } catch (e: Throwable) {
            _error.value = e
        }
        _isLoading.value = false
    }

    fun onViewReady(dynamicDeepLinkDestination: DeepLinkDestination? = null) {
        checkIfUserIsLoggedIn(dynamicDeepLinkDestination)
    }

    /**
     * Users who are not logged in go to the start screen and the deep link is dropped.
     */
    private fun checkIfUserIsLoggedIn(dynamicDeepLinkDestination: DeepLinkDestination? = null) =
        viewModelScope.launch {
            if (userIsLoggedIn()) {
                loadUser(dynamicDeepLinkDestination)
            } else {
                navigateToStart()
            }
        }

    /**
     * Branch order matters: bad debt is checked first, so a user with bad debt and one
     * subscription goes to the bad-debt screen, not home.
     */
    fun loadUser(dynamicDeepLinkDestination: DeepLinkDestination? = null) {
        doActionWithUser { user ->
            when {
                user.hasBadDebt() -> {
                    onUserBadDebt()
                }
                user.hasOneSubscription -> {
                    navigateToHome(dynamicDeepLinkDestination?.name)
                }
                user.hasMultipleSubscriptions -> {
                    // A deep link outranks a cached selection, so the user picks a subscription
                    // first and the link's name travels with that event.
                    if (dynamicDeepLinkDestination != null) {
                        navigateToSelectSubscription(dynamicDeepLinkDestination.name)
                    } else if (getSelectedSubscription.getSelectedCachedSubscription() != null) {
                        navigateToHome()
                    } else {
                        navigateToSelectSubscription()
                    }
                }
                else -> {
                    onUserHasNoSubscriptions()
                }
            }
        }
    }

    // Collects user updates, mirroring loading and error state, and runs the action on success.
    private fun doActionWithUser(action: suspend (User) -> Unit) =
        getUser.getUserWithFlow()
            .onEach {
                // The action runs for every Success the flow emits, so a later emission can
                // trigger navigation again.
                when (it) {
                    is RequestResult.Error -> {
                        _isLoading.value = false
                        _error.value = it.throwable
                        // On failure the user is sent to the start screen as if logged out, after
                        // the error is published.
                        navigateToStart()
                    }
                    is RequestResult.Loading -> {
                        _isLoading.value = true
                    }
                    is RequestResult.Success -> {
                        _isLoading.value = false
                        // The email is stored before the action runs, so any screen reached from
                        // here can already read it.
                        getUser.storeUserEmail(it.data.email)
                        action(it.data)
                    }
                }
            }.launchIn(viewModelScope)

    private fun onUserBadDebt() {
        navigateToBadDebt()
    }

    /**
     * Users without subscriptions still reach home, but without any deep link.
     */
    private fun onUserHasNoSubscriptions() {
        navigateToHome()
    }
}
