/*
 * Models a contract summary state: loading, failed, or success with the contract, its current end
 * date and addons. The companion accessors return null for any state but Success.
 */
package app.jalvovel

import com.norbeto.data.api.responses.addons.AddonsResponse

sealed interface JalvoVelSummaries {
    object Loading : JalvoVelSummaries
    object Failed : JalvoVelSummaries

    data class Success(
        val contract: ContractUiModel,
        val currentContractEndDate: String?,
        val addons: List<AddonsResponse>,
    ) : JalvoVelSummaries {
        companion object {
            /**
             * Missing addon prices count as zero, so 10.0 plus addons priced 2.5 and null gives
             * 12.5.
             */
            fun totalPrice(todayPrice: Double, addons: List<AddonsResponse>): Double =
                todayPrice + addons.sumOf { it.price ?: 0.0 }
        }
    }

    companion object {
        fun contractOf(instance: JalvoVelSummaries): ContractUiModel? =
            (instance as? Success)?.contract

        fun currentContractEndDateOf(instance: JalvoVelSummaries): String? =
            (instance as? Success)?.currentContractEndDate
    }
}
