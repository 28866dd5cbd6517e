/*
 * Builds support screen state from the current user: each successful user result stores the
 * country and then runs loadItems, which resolves country-specific phone and email strings and
 * collects the repository's item rows into state. Item clicks read that state to emit call, email
 * or help-browser effects, so they need the user to have loaded first.
 */
package app.support

import androidx.lifecycle.viewModelScope
import app.config.getHelpUrl
import com.norbeto.analytics.support.SupportAnalyticsDispatcher
import app.config.RequestResult
import app.config.getLocalizedString
import app.navigation2.ScreenEffect
import com.lokalise.sdk.LokaliseResources
import com.norbeto.data.repositories.support.SupportRepository
import com.norbeto.data.usecases.GetUser
import helpmenu.AccountItemId
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import viewmodel.BaseViewModel

class SupportViewModel(
    private val supportRepository: SupportRepository,
    private val getUser: GetUser,
    private val analyticsDispatcher: SupportAnalyticsDispatcher,
    private val lokaliseResources: LokaliseResources
) : BaseViewModel(getUser) {
    /**
     * Only this view model writes the state; screens read the read-only view at state.
     */
    private val stateFlow = MutableStateFlow(SupportViewState())
    val state: StateFlow<SupportViewState> = stateFlow.asStateFlow()

    init {
        observeUser()
    }

    private fun observeUser() = viewModelScope.launch {
        getUser.getUserWithFlow().onEach { result ->
            when (result) {
                is RequestResult.Loading -> stateFlow.update { it.copy(isLoading = true) }
                is RequestResult.Success -> {
                    // Country must be stored before loadItems runs, because loadItems reads it
                    // back from state.value.
                    stateFlow.update { it.copy(isLoading = false, userCountry = result.data.country) }
                    loadItems()
                }

                is RequestResult.Error -> {
                    stateFlow.update { it.copy(isLoading = false) }
                    handleError(result.throwable) {
                        resetState()
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun loadItems() = viewModelScope.launch {
        val phoneNumber = getLocalizedString(lokaliseResources, state.value.userCountry, "support_phonenumber")
        val email = getLocalizedString(lokaliseResources, state.value.userCountry, "support_email")

        // Email is kept in state so the EMAIL click can reuse it without another lookup.
        stateFlow.update { it.copy(supportEmailAddress = email) }
        // Each list the repository emits replaces itemList whole.
        supportRepository.generateItemRows(
            phoneNumber = phoneNumber,
            supportEmailAddress = email
        ).onEach { items ->
            stateFlow.update { it.copy(itemList = items) }
        }.launchIn(viewModelScope)
    }

    fun onItemListClick(itemId: AccountItemId) = viewModelScope.launch {
        when (itemId) {
            AccountItemId.CALL_PHONE_NUMBER -> {
                // The call effect receives the country, which may still be null before the user
                // loads.
                mutableEvents.emit(ScreenEffect.ToOpenCallActivity(state.value.userCountry))
            }

            AccountItemId.EMAIL -> {
                mutableEvents.emit(ScreenEffect.ToOpenEmailIntent(state.value.supportEmailAddress))
            }

            // With no country yet, HELP emits nothing; other item ids are ignored.
            AccountItemId.HELP -> state.value.userCountry?.let {
                mutableEvents.emit(ScreenEffect.ToOpenBrowser(getHelpUrl(it)))
            }

            else -> {}
        }
    }

    /**
     * Screen-view and back events go straight to analytics without touching state.
     */
    fun onLifecycleResume() {
        analyticsDispatcher.logScreenView()
    }

    fun onClose() {
        analyticsDispatcher.logBack()
    }
}
