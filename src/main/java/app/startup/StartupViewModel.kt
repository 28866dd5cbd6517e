/*
 * Decides the first screen after launch and reports it as an emission on one of several channels.
 * routeTo checks the OS-version feature toggle and then the login state. A logged-in user leads to
 * navigateToSubscription, which collects the user flow and picks a channel from bad debt and
 * subscription count. isLoading and error are written both by that flow and by checkForcedUpdate,
 * which runs on its own and sends its result on forcedUpdateChannel. Every channel emission
 * happens in a viewModelScope coroutine on Dispatchers.IO.
 */
package app.startup

import analytics.user.NewRelicUserTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.BlockFlow
import app.config.RequestResult
import app.config.UnitEmitter
import app.deeplink.DeepLinkTarget
import com.norbeto.common.feature_toggle.FeatureToggleRepository
import com.norbeto.data.models.User
import com.norbeto.data.usecases.CheckForcedUpdate
import com.norbeto.data.usecases.ForcedUpdateResult
import com.norbeto.data.usecases.GetSelectedSubscription
import com.norbeto.data.usecases.GetUser
import com.norbeto.data.usecases.UserIsLoggedIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class StartupViewModel(
    private val checkForcedUpdate: CheckForcedUpdate,
    private val getUser: GetUser,
    private val userIsLoggedIn: UserIsLoggedIn,
    private val getSelectedSubscription: GetSelectedSubscription,
    private val userTracker: NewRelicUserTracker,
    private val featureToggleRepository: FeatureToggleRepository
) : ViewModel() {

    /**
     * Set true by Loading results and at the start of checkForcedUpdate. Set false on user Success
     * or Error and at the end of checkForcedUpdate.
     */
    private val isLoadingState = MutableStateFlow(false)
    val isLoading = isLoadingState.asStateFlow()

    /**
     * Only ever assigned a throwable here and never cleared back to null, so it holds the most
     * recent failure from either path.
     */
    private val errorState = MutableStateFlow<Throwable?>(null)
    val error = errorState.asStateFlow()

    val forcedUpdateChannel = BlockFlow()

    val startChannel = UnitEmitter()

    /**
     * Carries either the destination name or null. Null is sent both for a cached selection and
     * for users without subscriptions.
     */
    val mainChannel = BlockFlow()

    val subscriptionSelectionChannel = BlockFlow()

    val badDebtChannel = UnitEmitter()

    val unsupportedVersionChannel = UnitEmitter()

    /**
     * Only emits on badDebtChannel.
     */
    private fun emitBadDebt() = viewModelScope.launch(Dispatchers.IO) {
        badDebtChannel.emit(Unit)
    }

    /**
     * Each call launches its own coroutine, and callers ignore the returned Job.
     */
    private fun openMain(cachedSubscription: String? = null) = viewModelScope.launch(Dispatchers.IO) {
        mainChannel.send(cachedSubscription)
    }

    private fun openSubscriptionSelection(subscriptionName: String? = null) = viewModelScope.launch(Dispatchers.IO) {
        subscriptionSelectionChannel.send(subscriptionName)
    }

    private fun openStart() = viewModelScope.launch(Dispatchers.IO) {
        startChannel.emit(Unit)
    }

    private fun openUnsupportedVersion() = viewModelScope.launch(Dispatchers.IO) {
        unsupportedVersionChannel.emit(Unit)
    }

    private fun openBadDebt() {
        emitBadDebt()
    }

    private fun openMainWithoutSubscription() {
        openMain()
    }

    /**
     * The toggle is checked before login. When it is off, unsupportedVersionChannel fires whatever the
     * login state.
     */
    private fun routeTo(destination: DeepLinkTarget?) = viewModelScope.launch {
        if (!featureToggleRepository.isAndroidOsVersionSupported()) {
            openUnsupportedVersion()
            return@launch
        }
        // The login check only runs once the toggle allows this OS version. From here a logged-in
        // user continues to user observation, and anyone else gets a startChannel emission.
        if (userIsLoggedIn()) {
            navigateToSubscription(destination)
        } else {
            openStart()
        }
    }

    /**
     * Every call starts a new collection of getUserWithFlow in viewModelScope. onSuccess runs once
     * per Success emission, so routing repeats each time the flow delivers a user.
     */
    private fun observeUser(onSuccess: suspend (User) -> Unit) = getUser.getUserWithFlow().onEach {
        when (it) {
            is RequestResult.Error -> {
                isLoadingState.value = false
                errorState.value = it.throwable
                // On error, startChannel still fires, with the error kept in errorState for
                // observers.
                openStart()
            }
            is RequestResult.Loading -> isLoadingState.value = true
            is RequestResult.Success -> {
                val user = it.data
                isLoadingState.value = false
                // Tracking and storing email, country code and locale all finish before onSuccess
                // makes its routing decision.
                userTracker.trackUser(user)
                getUser.storeUserEmail(user.email)
                getUser.storeUserCountryCode(user.country)
                getUser.storeUserLocale(user.ICU)
                onSuccess(user)
            }
        }
    }.launchIn(viewModelScope)

    /**
     * Branch precedence is bad debt, then exactly one subscription, then multiple. For example, a
     * user with bad debt and one subscription emits only on badDebtChannel.
     */
    fun navigateToSubscription(destination: DeepLinkTarget?) {
        observeUser { user ->
            when {
                user.hasBadDebt() -> {
                    openBadDebt()
                }
                user.hasOneSubscription -> {
                    openMain(destination?.name)
                }
                user.hasMultipleSubscriptions -> {
                    when {
                        // With a destination, multiple subscriptions always lead to selection with
                        // its name, whatever is cached.
                        destination != null -> {
                            openSubscriptionSelection(destination.name)
                        }
                        // Reached only without a destination. A cached selection emits null on
                        // mainChannel. Otherwise null goes to subscriptionSelectionChannel.
                        getSelectedSubscription.getSelectedCachedSubscription() != null -> {
                            openMain(null)
                        }
                        else -> {
                            openSubscriptionSelection(null)
                        }
                    }
                }
                else -> {
                    // Neither one nor multiple subscriptions: emits null on mainChannel.
                    openMainWithoutSubscription()
                }
            }
        }
    }

    /**
     * Runs the full routeTo sequence again, including the toggle and login checks.
     */
    fun onSubscriptionSelected(destination: DeepLinkTarget?) {
        routeTo(destination)
    }

    /**
     * Runs on Dispatchers.IO. If getSuspend throws, nothing is sent on forcedUpdateChannel and the
     * throwable goes to errorState.
     */
    fun checkForcedUpdate() = viewModelScope.launch(Dispatchers.IO) {
        isLoadingState.value = true
        try {
            val result = checkForcedUpdate.getSuspend()
            forcedUpdateChannel.send(result)
        } catch (throwable: Throwable) {
            errorState.value = throwable
        }
        // Reached after both success and failure, so loading always ends false here.
        isLoadingState.value = false
    }
}
