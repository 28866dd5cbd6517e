/*
 * New-contract screen state whose defaults all mean hidden, not an e-bike, no end date, data or
 * addons.
 */
package com.norbeto.data.usecases.renvarel

import app.jalvovel.ContractUiModel
import com.norbeto.data.models.AddonEnum

data class JalvoVelNewContractState(
    val isVisible: Boolean = false,
    val isEbike: Boolean = false,
    val currentContractEndDate: String? = null,
    val data: ContractUiModel? = null,
    val addons: List<AddonEnum> = listOf(),
)
