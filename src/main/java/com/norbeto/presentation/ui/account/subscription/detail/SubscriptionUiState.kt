/*
 * Models the subscription detail screen as loading, failed, or loaded with formatted rows, addons,
 * image and price flags.
 */
package com.norbeto.presentation.ui.account.subscription.detail

import com.norbeto.data.models.AddonEnum

sealed interface SubscriptionUiState {
    /**
     * Every price string here already has the currency symbol in front.
     */
    data class Success(
        val data: List<SubItems>,
        val addons: List<AddonEnum>,
        val imageUrl: String?,
        val initialMonthlyRate: String,
        val isFlexible: Boolean,
        val isPriceDifferent: Boolean,
    ) : SubscriptionUiState
    object Error : SubscriptionUiState
    object Loading : SubscriptionUiState
}
