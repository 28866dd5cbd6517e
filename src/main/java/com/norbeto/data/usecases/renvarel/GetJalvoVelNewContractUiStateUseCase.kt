/*
 * Builds the new-contract screen state. The selected subscription and bike are read once from
 * JalvoVelRepository, and each emission of the cached current-subscription request is combined
 * with them. Each emission's contract end goes with the selected type and addons into
 * JalvoVelSummaries.Success.fromSubscriptionType, and the result is wrapped with the swap
 * repository's flag. The caller's formatPrice does all price formatting.
 */
package com.norbeto.data.usecases.renvarel

import app.jalvovel.JalvoVelSummaries
import app.jalvovel.fromSubscriptionType
import renvarel.choose_subscription.formatContractEnd
import com.norbeto.data.repositories.renvarel.JalvoVelRepository
import com.norbeto.data.repositories.planning_swap.PlanningSwapRepository
import app.config.RequestResult
import app.config.formatAddons
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

class GetJalvoVelNewContractUiStateUseCase(
    private val jalvoVelRepository: JalvoVelRepository,
    private val planningSwapRepository: PlanningSwapRepository,
) {
    operator fun invoke(
        formatPrice: (priceInCents: Double?, currencyCode: String?) -> String,
    ): Flow<JalvoVelNewContractState> {
        val selectedSub = jalvoVelRepository.getSelectedSubTypeRaw()
        val selectedBike = jalvoVelRepository.getSelectedBikeTypeRaw()
        // Without a selected subscription or its sub, one default state (hidden, no data) is
        // emitted and the cached subscription info is never collected.
        val selectedBikeType = selectedSub?.sub
            ?: return JalvoVelNewContractState().toFlow()
        // flatMapLatest cancels the previous inner flow when a newer result arrives; each inner
        // flow holds one state, and getIsJalvoVelFlow is re-read for every result.
        return jalvoVelRepository.getCurrentSubscriptionInfoCached()
            .flatMapLatest { subResponse ->
                val contractEnd = when (subResponse) {
                    is RequestResult.Loading -> {
                        ""
                    }

                    is RequestResult.Error -> {
                        // Loading gives an empty string while Error gives null, so the two reach
                        // fromSubscriptionType as different contract-end values.
                        null
                    }

                    is RequestResult.Success -> {
                        formatContractEnd(subResponse.data.contractDetails?.contractEnds)
                    }
                }
                val contractUiModel = JalvoVelSummaries.Success.fromSubscriptionType(
                    subTypeDto = selectedBikeType,
                    assetCategoryName = selectedBike?.assetCategoryName,
                    addons = selectedSub.addons,
                    formatPrice = formatPrice,
                    contractEnd = contractEnd,
                )

                JalvoVelNewContractState(
                    isVisible = planningSwapRepository.getIsJalvoVelFlow(),
                    isEbike = selectedBike?.isEbike ?: false,
                    currentContractEndDate = contractUiModel.currentContractEndDate,
                    addons = formatAddons(
                        contractUiModel.addons,
                        selectedBikeType.currencyIsoCode,
                        formatPrice,
                    ),
                    data = contractUiModel.contract,
                ).toFlow()
            }
    }

}
