/*
 * Turns the repository's available-bike-type results into a shared UI state for the bike chooser.
 * A private Flow wrapper maps each RequestResult to LoadingState, Success or ErrorState, adding
 * the user's country and locale on success. shareRestartable then shares it within viewModelScope,
 * starting from LoadingState. retry restarts that shared state, and selectBikeType hands the
 * chosen type to the repository.
 */
package renvarel.choose_bike

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.RequestResult
import app.navigation.nested.BikeTypeChangChooseBikeNavigationArgs
import renvarel.choose_bike.JalvoVelUiState.ErrorState
import renvarel.choose_bike.JalvoVelUiState.LoadingState
import renvarel.choose_bike.JalvoVelUiState.Success
import com.norbeto.data.api.responses.renvarel.AvailableBikeTypesResponse
import com.norbeto.data.repositories.renvarel.JalvoVelRepository
import com.norbeto.data.usecases.GetUser
import sharing.ObbeRaStateHolder
import sharing.shareRestartable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted

class JalvoVelChooseBikeViewModel(
    private val jalvoVelRepository: JalvoVelRepository,
    getUser: GetUser,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Navigation arguments; their filteredBikeTypeCodes decide which bike types the repository is
     * asked for.
     */
    private val args = BikeTypeChangChooseBikeNavigationArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * The repository flow is requested once, at construction, and UiStateFlow collects that same
     * flow object each time it is collected.
     */
    val uiState: ObbeRaStateHolder<JalvoVelUiState> = UiStateFlow(
        flow = jalvoVelRepository.getAvailableBikeTypes(args.filteredBikeTypeCodes),
        getUser = getUser,
    ).shareRestartable(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000L),
        initialValue = LoadingState,
    )

    fun selectBikeType(bikeType: AvailableBikeTypesResponse) {
        jalvoVelRepository.selectBikeType(bikeType)
    }

    fun retry() {
        uiState.restart()
    }

    private class UiStateFlow(
        private val flow: Flow<RequestResult<List<AvailableBikeTypesResponse>>>,
        private val getUser: GetUser,
    ) : Flow<JalvoVelUiState> {

        /**
         * Each collect wraps the downstream collector, so mapping happens inline as values arrive,
         * with no buffering.
         */
        override suspend fun collect(collector: FlowCollector<JalvoVelUiState>) {
            flow.collect(UiStateCollector(collector, getUser))
        }

        private class UiStateCollector(
            private val collector: FlowCollector<JalvoVelUiState>,
            private val getUser: GetUser,
        ) : FlowCollector<RequestResult<List<AvailableBikeTypesResponse>>> {

            /**
             * Country and locale are read at every Success rather than cached, and error details
             * are dropped in favour of the single ErrorState.
             */
            override suspend fun emit(value: RequestResult<List<AvailableBikeTypesResponse>>) {
                collector.emit(
                    when (value) {
                        is RequestResult.Loading -> LoadingState
                        is RequestResult.Success -> Success(
                            data = value.data,
                            userCountryCode = getUser.getUserCountryCode(),
                            userLocale = getUser.getUserLocale(),
                        )

                        is RequestResult.Error -> ErrorState
                    },
                )
            }
        }
    }
}
