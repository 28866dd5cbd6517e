/*
 * Treats an offer's first subscription as the selected one; empty lists throw.
 */
package com.norbeto.presentation.ui.extension_offer

import com.norbeto.data.models.ObvaNixDto

fun ObvaNixDto.Offer.getSelectedOffer() = obvaNixSubscriptions[0]
