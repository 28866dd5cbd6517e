/*
 * Turns the current subscription and the selected bike type into summaries for the bike type
 * change screen. refreshableSubscriptionInfo maps the repository's subscription results into
 * JalvoVelSummaries. On each Success, jalvoVelFlow switches to a flow for the sub type picked by
 * the navigation args, which is mapped with the current addons and contract end. Loading and error
 * results pass through as Loading and Failed. A successful subscription result also pushes its
 * addons to the repository and replaces the formatted addon list in subscriptionInfoState, and
 * refreshSubscriptionInfo restarts the whole chain.
 */
package app.jalvovel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.formatAddons
import app.config.CurrencyFormatOptions
import app.config.CurrencyFormatter
import app.config.RequestResult
import app.navigation.nested.BikeTypeChangOverviewNavigationArgs
import com.norbeto.data.api.responses.addons.AddonsResponse
import com.norbeto.data.api.responses.renvarel.AvailableBikeTypesResponse
import com.norbeto.data.models.AddonEnum
import com.norbeto.data.models.AssetCategory
import com.norbeto.data.models.subscription.SubscriptionDetailsResponse
import com.norbeto.data.repositories.renvarel.JalvoVelRepository
import com.norbeto.data.repositories.renvarel.getAssetCategoryName
import com.norbeto.data.repositories.planning_swap.PlanningSwapRepository
import com.norbeto.data.usecases.GetUser
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import sharing.shareRestartable

class JalvoVelViewModel(
    private val getUser: GetUser,
    private val jalvoVelRepository: JalvoVelRepository,
    private val planningSwapRepository: PlanningSwapRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * The asset category code and subscription id from here select the sub type and decide
     * isStoreOnly.
     */
    private val stateHandle = BikeTypeChangOverviewNavigationArgs.fromSavedStateHandle(savedStateHandle)
    /**
     * Starts empty and is replaced, not merged, by the formatted addons of each successful
     * subscription result.
     */
    private val subscriptionInfoState = MutableStateFlow(listOf<AddonEnum>())
    val subscriptionInfoFlow = subscriptionInfoState.asStateFlow()

    /**
     * Here we are using the [SubscriptionInfoFlow] flow to fetch the subscription information.
     * The flow is shared in [viewModelScope] and can be restarted with [refreshSubscriptionInfo].
     */
    val refreshableSubscriptionInfo = SubscriptionInfoFlow(
        jalvoVelRepository.getCurrentSubscriptionInfoCached(),
        this,
    ).shareRestartable(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000L),
        initialValue = JalvoVelSummaries.Loading,
    )

    /**
     * Here we are using the [createSubTypeFlow] flow to fetch the selected bike type.
     * This flow is created based on the [refreshableSubscriptionInfo] flow and the selected bike type.
     * The result of this flow is dependent on the result of the [refreshableSubscriptionInfo] flow.
     */
    val jalvoVelFlow = refreshableSubscriptionInfo.flatMapLatest { summary ->
        if (summary is JalvoVelSummaries.Success) {
            // flatMapLatest cancels the sub type flow of an older summary when a new one arrives,
            // for example after a restart.
            val selectedBikeType = jalvoVelRepository.getSelectedSubTypeCached(
                stateHandle.assetCategoryCode,
                stateHandle.subId,
            )
            // The addons and end date come from the current subscription, so the new contract's
            // totals include the addons already booked.
            createSubTypeFlow(selectedBikeType, summary.addons, summary.currentContractEndDate)
        } else {
            // Loading and Failed are forwarded unchanged, so this flow mirrors the state of the
            // subscription fetch until it succeeds.
            flowOf(summary)
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), JalvoVelSummaries.Loading)

    /**
     * Country and locale are read on every call. A null rate gives an empty string, so a missing
     * price shows as blank rather than as zero.
     */
    private fun formatPrice(rate: Double?, currencyIsoCode: String?): String {
        val country = getUser.getUserCountryCode()
        val language = getUser.getUserLocale()
        return if (rate != null) {
            CurrencyFormatter.formatCurrency(
                CurrencyFormatOptions(currencyIsoCode, rate, country, language),
            )
        } else {
            ""
        }
    }

    private fun createSubTypeFlow(
        flow: Flow<RequestResult<AvailableBikeTypesResponse.SubscriptionTypes?>>,
        addons: List<AddonsResponse>,
        contractEnd: String?,
    ) = BikeTypeSubTypeFlow(flow, this, addons, contractEnd)

    /**
     * A cold adapter: each collection re-collects the repository flow and maps every result
     * through BikeTypeEmitCollector.
     */
    private class BikeTypeSubTypeFlow(
        private val flow: Flow<RequestResult<AvailableBikeTypesResponse.SubscriptionTypes?>>,
        private val viewModel: JalvoVelViewModel,
        private val addons: List<AddonsResponse>,
        private val contractEnd: String?,
    ) : Flow<JalvoVelSummaries> {
        override suspend fun collect(collector: FlowCollector<JalvoVelSummaries>) {
            flow.collect(BikeTypeEmitCollector(collector, viewModel, addons, contractEnd))
        }

        private class BikeTypeEmitCollector(
            private val collector: FlowCollector<JalvoVelSummaries>,
            private val viewModel: JalvoVelViewModel,
            private val addons: List<AddonsResponse>,
            private val contractEnd: String?,
        ) : FlowCollector<RequestResult<AvailableBikeTypesResponse.SubscriptionTypes?>> {
            override suspend fun emit(value: RequestResult<AvailableBikeTypesResponse.SubscriptionTypes?>) {
                val info = when (value) {
                    is RequestResult.Success -> {
                        // A Success without data means no matching sub type and is shown as
                        // Failed.
                        value.data?.let {
                            JalvoVelSummaries.Success.fromSubscriptionType(
                                it,
                                viewModel.jalvoVelRepository.getAssetCategoryName(),
                                addons,
                                viewModel::formatPrice,
                                contractEnd,
                            )
                        } ?: JalvoVelSummaries.Failed
                    }
                    is RequestResult.Loading -> JalvoVelSummaries.Loading
                    is RequestResult.Error -> JalvoVelSummaries.Failed
                }
                // Exactly one summary is emitted per upstream result, including Loading.
                collector.emit(info)
            }
        }
    }

    /**
     * Maps the subscription results with SubscriptionEmitCollector. Because it is shared with
     * WhileSubscribed(5000L), the upstream stops five seconds after the last subscriber leaves.
     */
    private class SubscriptionInfoFlow(
        private val flow: Flow<RequestResult<SubscriptionDetailsResponse>>,
        private val viewModel: JalvoVelViewModel,
    ) : Flow<JalvoVelSummaries> {
        override suspend fun collect(collector: FlowCollector<JalvoVelSummaries>) {
            flow.collect(SubscriptionEmitCollector(collector, viewModel))
        }

        private class SubscriptionEmitCollector(
            private val collector: FlowCollector<JalvoVelSummaries>,
            private val viewModel: JalvoVelViewModel,
        ) : FlowCollector<RequestResult<SubscriptionDetailsResponse>> {
            override suspend fun emit(value: RequestResult<SubscriptionDetailsResponse>) {
                when (value) {
                    is RequestResult.Success -> {
                        val data = value.data

                        // Only a non-null addon list is pushed to the repository, while
                        // formatAddons below receives the list even when it is null.
                        data.addons?.let {
                            viewModel.jalvoVelRepository.updateAddonsOnSelectedSub(it)
                        }
                        // This update happens before the summary is emitted, so observers of
                        // subscriptionInfoFlow get the new addons no later than the new summary is
                        // sent.
                        viewModel.subscriptionInfoState.update {
                            formatAddons(
                                data.addons,
                                data.currencyIsoCode,
                                viewModel::formatPrice,
                            )
                        }

                        // formatPrice is passed as a function reference, so every price in the
                        // summary uses the user's current country and locale.
                        val mappedSummary = JalvoVelSummaries.Success.fromSubscriptionDetails(
                            data,
                            viewModel::formatPrice,
                        )
                        collector.emit(mappedSummary)
                    }
                    is RequestResult.Loading -> collector.emit(JalvoVelSummaries.Loading)
                    is RequestResult.Error -> collector.emit(JalvoVelSummaries.Failed)
                }
            }
        }
    }

    /**
     * A power plus bike is swapped at a store only, as in the other swap flows.
     */
    val isStoreOnly: Boolean
        get() = stateHandle.assetCategoryCode == AssetCategory.PWR_PLUS.code

    /**
     * Records JalvoVel as the active flow in the planning swap repository.
     */
    fun selectJalvoVel() {
        planningSwapRepository.updatePlanningFlow(PlanningSwapRepository.Flow.JalvoVel)
    }

    /**
     * Restarting the shared upstream also refreshes jalvoVelFlow, because that flow is built on
     * refreshableSubscriptionInfo.
     */
    fun refreshSubscriptionInfo() {
        refreshableSubscriptionInfo.restart()
    }
}
