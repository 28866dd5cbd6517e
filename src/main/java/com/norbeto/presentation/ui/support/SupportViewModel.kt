/*
 * Drives the support screen. On construction it collects the user flow and stores the user's
 * country. It then resolves that country's support phone number and email from Lokalise strings
 * and collects the repository's row list into state. Row clicks become navigation events built
 * from the values stored in state. Callers get only the read-only state, and every write goes
 * through _state.update.
 */
package com.norbeto.presentation.ui.support

import androidx.lifecycle.viewModelScope
import com.lokalise.sdk.LokaliseResources
import com.norbeto.analytics.support.SupportAnalyticsDispatcher
import com.norbeto.common.Events
import com.norbeto.data.repositories.support.SupportRepository
import com.norbeto.data.usecases.GetUser
import com.norbeto.presentation.components.selector.model.RowSelectorItemIDs
import com.norbeto.presentation.ui.base.BaseViewModel
import app.config.RequestResult
import com.norbeto.utils.getFAQUrl
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SupportViewModel @Inject constructor(
    private val supportRepository: SupportRepository,
    private val getUser: GetUser,
    private val analyticsDispatcher: SupportAnalyticsDispatcher,
    private val lokaliseResources: LokaliseResources,
) : BaseViewModel(getUser) {

    /**
     * Holds the screen's single mutable state, which is exposed below as a read-only StateFlow.
     */
    private val _state = MutableStateFlow(SupportViewState())
    val state = _state
        .asStateFlow()

    companion object {
        // Both prefixes are joined to a country code by getSupportItemForUser, so NL turns this
        // one into support_email_NL.
        private const val SUPPORT_EMAIL_ADDRESS_ITEM_KEY = "support_email"
        private const val SUPPORT_PHONE_NUMBER_ITEM_KEY = "support_phonenumber"
    }

    init {
        // Collection starts as soon as the view model is built, before any lifecycle callback
        // runs.
        fetchUserCountry()
    }

    fun onLifecycleResume() {
        analyticsDispatcher.logScreenView()
    }

    fun onBackButton() {
        analyticsDispatcher.logBack()
    }

    private fun fetchUserCountry() = viewModelScope.launch {
        // Each emission is handled in turn: Loading raises the loading flag, while Success and
        // Error clear it.
        getUser.getUserWithFlow().onEach {
            when (it) {
                is RequestResult.Loading -> _state.update { currentState ->
                    currentState.copy(loading = true)
                }

                is RequestResult.Success -> {
                    _state.update { currentState ->
                        currentState.copy(
                            loading = false,
                            userCountry = it.data.country
                        )
                    }
                    // Runs only after the country is written, because fetchItemRows reads
                    // state.value.userCountry; each Success emission launches another fetch and
                    // another row collector.
                    fetchItemRows()
                }

                is RequestResult.Error -> {
                    _state.update { currentState ->
                        currentState.copy(loading = false)
                    }
                    // hideDialog is passed to handleError as the callback for this failure.
                    handleError(it.throwable) { hideDialog() }
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun fetchItemRows() = viewModelScope.launch {
        val userSupportPhoneNumber = getSupportItemForUser(state.value.userCountry, SUPPORT_PHONE_NUMBER_ITEM_KEY)
        val userSupportEmail = getSupportItemForUser(state.value.userCountry, SUPPORT_EMAIL_ADDRESS_ITEM_KEY)

        // The email is stored separately so the EMAIL click can read it from state later.
        _state.update { currentState ->
            currentState.copy(supportEmailAddress = userSupportEmail)
        }
        // Each list the repository emits replaces itemList as a whole.
        supportRepository.generateItemRows(
            phoneNumber = userSupportPhoneNumber,
            supportEmailAddress = userSupportEmail
        ).onEach { itemRows ->
            _state.update { currentState ->
                currentState.copy(
                    itemList = itemRows
                )
            }
        }.launchIn(viewModelScope)
    }

    fun onItemListClick(itemId: RowSelectorItemIDs) = viewModelScope.launch {
        when (itemId) {
            RowSelectorItemIDs.CALL_PHONE_NUMBER -> {
                // Passes the country code, which may still be null, rather than a resolved number.
                _navigationEvents.emit(Events.ToOpenCallActivity(state.value.userCountry))
            }
            RowSelectorItemIDs.EMAIL -> {
                _navigationEvents.emit(Events.ToOpenEmailIntent(state.value.supportEmailAddress))
            }
            RowSelectorItemIDs.HELP -> {
                // A HELP click does nothing while no country is known.
                state.value.userCountry?.let { userCountry ->
                    _navigationEvents.emit(Events.ToOpenBrowser(getFAQUrl(userCountry)))
                }
            }
            else -> { Unit }
        }
    }

    // Looks up the Lokalise key "<itemKey>_<countryCode>"
    private fun getSupportItemForUser(countryCode: String?, supportItemKey: String): String {
        // A null country is rendered as the text null, giving keys such as support_email_null.
        return lokaliseResources.getString("${supportItemKey}_${countryCode}")
    }
}
