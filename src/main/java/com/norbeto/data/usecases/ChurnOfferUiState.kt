/*
 * States of the churn offer UI. Only Success carries data: a visibility flag and an optional
 * offer.
 */
package com.norbeto.data.usecases

import com.norbeto.data.models.AvailableOffer

interface ChurnOfferUiState {
    object Loading : ChurnOfferUiState
    data class Success(val showChurnOffer: Boolean = false, val offer: AvailableOffer? = null) : ChurnOfferUiState
    object Error : ChurnOfferUiState
}
