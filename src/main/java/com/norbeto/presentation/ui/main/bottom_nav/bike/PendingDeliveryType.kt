/*
 * Names the two pending delivery kinds held in FirstDeliveryBikeCard.deliveryType.
 */
package com.norbeto.presentation.ui.main.bottom_nav.bike

enum class PendingDeliveryType {

    FIELD,

    STORE
}
