/*
 * Drives the select subscription screen: on creation it combines the user and appointment request
 * streams into one state, logs screen and selection analytics, and on a click stores the chosen
 * subscription and emits a home navigation event carrying any deeplink. The UI reads state and
 * navigateToHome, and deeplinkIntent must be set before a click for it to be forwarded.
 */
package com.norbeto.presentation.ui.selectsubscription

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norbeto.analytics.subscription.SubscriptionAnalyticsDispatcher
import com.norbeto.data.models.subscription.SelectableSubscription
import com.norbeto.data.repositories.UserRepository
import com.norbeto.data.repositories.planning_engine.PlanningEngineRepository
import com.norbeto.data.usecases.StoreSelectedSubscription
import app.config.RequestResult
import com.norbeto.utils.SingleEventWithContent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SelectSubscriptionViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val planningEngineRepository: PlanningEngineRepository,
    private val storeSelectedSubscription: StoreSelectedSubscription,
    private val analyticsDispatcher: SubscriptionAnalyticsDispatcher,
) : ViewModel() {

    private val _state = MutableStateFlow(SelectSubscriptionViewModelState())
    val state: StateFlow<SelectSubscriptionViewModelState> = _state

    var deeplinkIntent: String? = null

    val navigateToHome = SingleEventWithContent<String?>()

    /**
     * Collection starts at construction, before any UI observes state.
     */
    init {
        getSelectableSubscriptions()
    }

    fun onActivityResume() {
        analyticsDispatcher.logSelectSubscriptionScreenView()
    }

    fun onSubscriptionClicked(subscriptionId: String) {
        analyticsDispatcher.logSelectSubscriptionSelect(subscriptionId)

        updateSelectedSubscription(subscriptionId)
    }

    private fun getSelectableSubscriptions() {
        // combine emits only after both sources have produced a value, then again on each new
        // value from either, so state is recomputed from the latest pair each time.
        userRepository.getUserWithFlow()
            .combine(planningEngineRepository.getAppointments()) { userExecutor, appointmentsExecutor ->
                when {
                    // Branch order matters because a Loading from either side wins over an Error
                    // from the other. For example, user Loading with appointments Error leaves
                    // loading true and shows no error, and the Loading branches also keep any
                    // earlier error.
                    userExecutor is RequestResult.Loading -> _state.update { it.copy(loading = true) }
                    appointmentsExecutor is RequestResult.Loading -> _state.update { it.copy(loading = true) }
                    userExecutor is RequestResult.Error -> _state.update {
                        it.copy(
                            loading = false,
                            error = userExecutor.throwable
                        )
                    }
                    appointmentsExecutor is RequestResult.Error -> _state.update {
                        it.copy(
                            loading = false,
                            error = appointmentsExecutor.throwable
                        )
                    }
                    // Only when both requests succeed is the error cleared and the selectable list
                    // built.
                    userExecutor is RequestResult.Success && appointmentsExecutor is RequestResult.Success -> {
                        _state.update {
                            it.copy(
                                loading = false,
                                error = null,
                                user = userExecutor.data,
                                selectableSubscriptions = SelectableSubscription.create(
                                    userExecutor.data.subscriptions,
                                    appointmentsExecutor.data
                                )
                            )
                        }
                    }
                }
            }.conflate()
            .launchIn(viewModelScope)
    }

    private fun updateSelectedSubscription(subscriptionId: String) {
        // Clicks do nothing until the user has loaded, or if the id matches none of the user's
        // subscriptions, so in those cases nothing is stored and no navigation happens.
        val user = state.value.user ?: return
        val selectedSubscription = user.subscriptions.find { it.uuid == subscriptionId } ?: return

        storeSelectedSubscription.store(selectedSubscription)

        // The event is sent on the main dispatcher after the subscription is stored.
        viewModelScope.launch(Dispatchers.Main) {
            navigateToHome.send(deeplinkIntent)
        }
    }
}
