/*
 * Keeps the subscription-selection screen's state in step with the user and appointments streams,
 * and stores the subscription the user picks. The init block starts one combined collection of
 * both repository flows in viewModelScope. Each pair of latest results becomes a single state
 * update, written into mutableState through a compare-and-set loop and read by the UI through
 * state. A selection records analytics, looks the id up in the loaded user's subscriptions, hands
 * the match to storeSelectedSubscription and then signals subscriptionUpdater.
 */
package app.subscription

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.BlockFlow
import app.config.RequestResult
import com.norbeto.data.api.responses.user.Subscription
import com.norbeto.data.models.User
import com.norbeto.data.models.subscription.SelectableSubscription
import com.norbeto.data.repositories.UserRepository
import com.norbeto.data.repositories.planning_engine.PlanningEngineRepository
import com.norbeto.data.usecases.StoreSelectedSubscription
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import subscription.analytics.SubscriptionAnalytics

class SelectSubscriptionViewModel(
    private val userRepository: UserRepository,
    private val planningEngineRepository: PlanningEngineRepository,
    private val storeSelectedSubscription: StoreSelectedSubscription,
    private val analyticsDispatcher: SubscriptionAnalytics,
) : ViewModel() {

    private val mutableState = MutableStateFlow(SelectSubscriptionViewModelState())
    /**
     * Read-only view of mutableState for the UI; only this class writes the state.
     */
    val state: StateFlow<SelectSubscriptionViewModelState> = mutableState
    val subscriptionUpdater = BlockFlow()
    /**
     * Its value at send time, not the chosen id, is what storeSubscriptionById sends through
     * subscriptionUpdater.
     */
    var selectedSubscriptionId: String? = null
    
    init {
        observeUserAndAppointments()
    }
    
    private fun observeUserAndAppointments() {
        // combine emits only after both flows have produced a value, then again on every later
        // emission of either, always pairing the latest of each. The lambda only updates state and
        // yields Unit, so the updates happen as side effects and the flow after
        // distinctUntilChanged carries no data.
        userRepository.getUserWithFlow()
            .combine(planningEngineRepository.getAppointments()) { userResult: RequestResult<User>, appointmentsResult ->
                // Each state change is retried until it is applied atomically
                when {
                    // Branch order sets priority: any Loading wins over any Error, and user checks
                    // come before appointment checks. For example, user Loading with appointments
                    // Error still gives loading=true.
                    userResult is RequestResult.Loading -> {
                        do {
                            val value = mutableState.value
                        } while (!mutableState.compareAndSet(value, value.copy(loading = true)))
                    }
                    appointmentsResult is RequestResult.Loading -> {
                        do {
                            val value = mutableState.value
                        } while (!mutableState.compareAndSet(value, value.copy(loading = true)))
                    }
                    // Errors clear loading but keep the previous user and subscriptions in the
                    // state.
                    userResult is RequestResult.Error -> {
                        do {
                            val value = mutableState.value
                        } while (!mutableState.compareAndSet(value, value.copy(loading = false, error = userResult.throwable)))
                    }
                    appointmentsResult is RequestResult.Error -> {
                        do {
                            val value = mutableState.value
                        } while (!mutableState.compareAndSet(value, value.copy(loading = false, error = appointmentsResult.throwable)))
                    }
                    // Only a pair of Success results clears error and rebuilds the selectable list
                    // from the user's subscriptions and the appointments.
                    userResult is RequestResult.Success && appointmentsResult is RequestResult.Success -> {
                        do {
                            val value = mutableState.value
                        } while (!mutableState.compareAndSet(
                                value,
                                value.copy(
                                    loading = false,
                                    error = null,
                                    user = userResult.data,
                                    selectableSubscriptions = SelectableSubscription.create(
                                        userResult.data.subscriptions,
                                        appointmentsResult.data
                                    )
                                )
                            )
                        )
                    }
                    else -> Unit
                }
            }.distinctUntilChanged().launchIn(viewModelScope)
    }
    
    private fun storeSubscriptionById(subscriptionId: String) {
        // Does nothing until a user has loaded, or when no subscription has a matching uuid.
        val user: User = state.value.user ?: return
        val subscription: Subscription = user.subscriptions.find { it.uuid == subscriptionId } ?: return
        storeSelectedSubscription.store(subscription)
        // Sent in a separate coroutine on the IO dispatcher, so it can complete after this method
        // returns.
        viewModelScope.launch(Dispatchers.IO) {
            subscriptionUpdater.send(selectedSubscriptionId)
        }
    }
    
    fun trackScreenOpened() {
        analyticsDispatcher.trackSelectSubscription()
    }
    
    fun selectSubscription(subscriptionId: String) {
        // Analytics are tracked first, even when the id then fails to match and nothing is stored.
        analyticsDispatcher.trackSelectedSubscription(subscriptionId)
        storeSubscriptionById(subscriptionId)
    }
}
