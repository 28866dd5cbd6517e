package app.prilalio

import com.norbeto.presentation.ui.main.bottom_nav.bike.PendingDeliveryType

/** Where a first delivery takes place: at the user's address (FIELD) or at a store. */
typealias DeliveryType = PendingDeliveryType
