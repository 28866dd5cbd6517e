/*
 * Shows the details of one bike type, chosen by the asset category code in the navigation
 * arguments, as a restartable shared state for the screen. The repository's cached request result
 * is mapped to BikeDetailsResult, with toBikeTypeItem building the success content from the user's
 * country and locale. The screen reads it through uiState and asks for a reload with retry or
 * refresh.
 */
package bike.details

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.RequestResult
import app.navigation.nested.BikeTypeChangChooseSubNavigationArgs
import com.norbeto.data.repositories.renvarel.JalvoVelRepository
import com.norbeto.data.usecases.GetUser
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import sharing.ObbeRaStateHolder
import sharing.shareRestartable

class JalvoVelViewModel(
    jalvoVelRepository: JalvoVelRepository,
    savedStateHandle: SavedStateHandle,
    private val user: GetUser,
) : ViewModel() {

    private val bikeTypeArgs = BikeTypeChangChooseSubNavigationArgs.fromSavedStateHandle(savedStateHandle)
    private val selectedBikeTypeCached =
        jalvoVelRepository.getSelectedBikeTypeCached(bikeTypeArgs.assetCategoryCode)

    /**
     * A Success with null data shows as Loading, not Failure, and country and locale are read
     * again on every success. Sharing stops five seconds after the last subscriber leaves and
     * starts from Loading.
     */
    val bikeTypes: ObbeRaStateHolder<BikeDetailsResult> = selectedBikeTypeCached.map { response ->
        when (response) {
            is RequestResult.Success -> {
                val userCountryCode = user.getUserCountryCode()
                val userLocale = user.getUserLocale()
                response.data?.let {
                    BikeDetailsResult.Success(
                        bikeDetails = toBikeTypeItem(
                            response = it,
                            userCountryCode = userCountryCode,
                            userLocale = userLocale
                        )
                    )
                } ?: BikeDetailsResult.Loading
            }

            RequestResult.Loading -> BikeDetailsResult.Loading
            is RequestResult.Error -> BikeDetailsResult.Failure
        }
    }.shareRestartable(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = BikeDetailsResult.Loading,
    )

    /**
     * Delegates to the holder's restart; retry is the same call under the screen's name.
     */
    fun refresh() {
        bikeTypes.restart()
    }

    // The names the screen calls these by.
    val uiState: ObbeRaStateHolder<BikeDetailsResult> get() = bikeTypes

    fun retry() = refresh()
}
