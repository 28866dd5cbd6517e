/*
 * Holds the order summary screen's state: appointment details taken from the repository, the
 * created request id, upload progress, loading and error flags, and the dialog to show.
 */
package com.norbeto.presentation.ui.lost_key.summary

import com.norbeto.data.models.Location

data class OrderSummaryUiState(
    val location: Location? = null,
    val numberOfKeysSelected: Int? = 0,
    val keyPrice: Long? = 0,
    val currencySymbol: String? = null,
    val requestKeyId: String = "",
    val imagePath: String? = null,
    val progress: Float = 0f,
    val loading: Boolean = false,
    val error: Boolean = false,
    val dialog: OrderSummaryDialogType = OrderSummaryDialogType.NONE
)
