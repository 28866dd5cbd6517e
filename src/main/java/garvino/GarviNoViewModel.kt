/*
 * Backs a city picker: it loads the cities available in the user's country, maps them to display
 * rows, and lets the user filter, select and confirm one. Each success of the cities flow also
 * fills the search form's match list, and filterCities and clearQuery later rebuild that list from
 * the latest success snapshot. The selection is kept apart in Compose state. confirmSelectedCity
 * reads it to either request a region change on the server or keep the city locally.
 */
package garvino

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.RequestResult
import com.norbeto.data.repositories.StoreRepository
import com.norbeto.data.repositories.talnevan.ObbeRaRepository
import com.norbeto.data.repositories.notification.NotificationRepository
import com.norbeto.data.usecases.GetUser
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import popup.PopupType

class GarviNoViewModel(
    private val obbeRaRepository: ObbeRaRepository,
    private val getUser: GetUser,
    private val notificationRepository: NotificationRepository,
    private val storeRepository: StoreRepository,
) : ViewModel() {

    private val mutableState = MutableStateFlow(SearchCityFormUiState())
    val state = mutableState.asStateFlow()

    /**
     * True only while a region change request is in flight; it is reset on both error and success.
     */
    private val mutableLoading = MutableStateFlow(false)
    val loading = mutableLoading.asStateFlow()

    /**
     * Held as Compose state, not a flow, so composables reading selectedCityValue recompose when
     * selectCity changes it.
     */
    private val selectedCity = mutableStateOf<AvailableServiceCityUi?>(null)
    val selectedCityValue: AvailableServiceCityUi?
        get() = selectedCity.value

    /**
     * Read once when the view model is created, falling back to an empty string when absent.
     */
    private val userCountryCode = getUser.getUserCountryCode() ?: ""

    // Localised display names, keyed by city code
    private val cityNames = mapOf(
        "aalborg" to "Aalborg",
        "aarhus" to "Århus",
        "copenhagen" to "København",
        "odense" to "Odense",
        "antwerp" to "Anvers",
        "brussels" to "Bruxelles",
        "ghent" to "Gand",
        "the-hague" to "Den Haag",
        "brunswick" to "Braunschweig",
        "cologne" to "Köln",
        "dusseldorf" to "Düsseldorf",
        "gottingen" to "Göttingen",
        "munich" to "München",
        "munster" to "Münster",
        "vienna" to "Wien",
        "leuven" to "Louvain",
        "mechelen" to "Malines",
    )

    /**
     * Upstream runs only while subscribed and keeps running for 5 seconds after the last
     * subscriber leaves. Each success also resets matchedResult to the full list without clearing
     * query, so an active filter's text and results can disagree.
     */
    val cities = obbeRaRepository.getAvailableServiceCities(userCountryCode).map { result ->
        when (result) {
            is RequestResult.Loading -> GarviNoUiState.Loading
            is RequestResult.Error -> GarviNoUiState.Error
            is RequestResult.Success -> result.data.cities.map {
                // A localised name wins over the server name. For example, code "munich" shows
                // "München", while a code missing from cityNames shows the server name, or an
                // empty string if that is null.
                AvailableServiceCityUi(
                    name = cityNames[it.code] ?: it.name ?: "",
                    code = it.code ?: "",
                    regionCode = it.regionCode ?: "",
                    regionName = it.regionName ?: "",
                    id = it.regionId ?: "",
                )
            }.also { cities ->
                mutableState.update { it.copy(matchedResult = cities) }
            }.let {
                GarviNoUiState.Success(it)
            }
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = GarviNoUiState.Loading,
    )

    /**
     * Each call starts a new collection in viewModelScope. On success the user cache is cleared
     * and the popup result is queued before onSuccessCallback runs.
     */
    private fun changeCity(regionCode: String, onSuccessCallback: () -> Unit) =
        obbeRaRepository.garviNo(regionCode).onEach { requestResult ->
            when (requestResult) {
                is RequestResult.Loading -> mutableLoading.update { true }
                is RequestResult.Error -> mutableLoading.update { false }
                is RequestResult.Success -> {
                    mutableLoading.update { false }
                    getUser.clearUserFromCache()
                    notificationRepository.setNotificationResult(PopupType.GarviNo)
                    onSuccessCallback()
                }
            }
        }.launchIn(viewModelScope)

    /**
     * With no selected city nothing happens and the callback is never called. When garviNo is true
     * the callback waits for the server to succeed. When it is false, the callback runs at once
     * after the city is stored.
     */
    fun confirmSelectedCity(garviNo: Boolean, onSuccessCallback: () -> Unit) {
        val selectedCity = this.selectedCityValue
        if (garviNo) {
            if (selectedCity != null) {
                changeCity(selectedCity.regionCode, onSuccessCallback)
            }
        } else {
            if (selectedCity != null) {
                storeRepository.addTemporaryAvailableServiceCity(selectedCity)
                onSuccessCallback()
            }
        }
    }

    /**
     * If the list has not loaded successfully, the matches become empty rather than the full list.
     */
    fun clearQuery() {
        val currentCities = cities.value
        val matches = (currentCities as? GarviNoUiState.Success)?.cities
            ?: emptyList()
        mutableState.update { it.copy(query = "", matchedResult = matches) }
    }

    fun selectCity(city: AvailableServiceCityUi) {
        selectedCity.value = city
    }

    /**
     * Filters the last successful list, not the current matches, so narrowing or widening a query
     * always starts from every city.
     */
    fun filterCities(query: String) {
        val currentCities = cities.value
        val cities = (currentCities as? GarviNoUiState.Success)?.cities
            ?: emptyList()
        mutableState.update {
            it.copy(
                query = query,
                matchedResult = cities.filter {
                    // Case-insensitive substring match on any of three fields. For example, "mun"
                    // matches codes "munich" and "munster", and an empty query matches everything.
                    it.name.contains(query, true) ||
                        it.code.contains(query, true) ||
                        it.regionCode.contains(query, true)
                },
            )
        }
    }
}
