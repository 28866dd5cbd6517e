/*
 * Holds the data for a first-delivery bike subscription card, adding delivery date, delivery type,
 * booked swap blocks and appointment and student flags to the shared card fields; only the four
 * inherited fields default to null.
 */
package com.norbeto.presentation.ui.main.bottom_nav.bike

import com.norbeto.data.models.BookedSwapBlock
import java.util.Date

data class FirstDeliveryBikeCard(
   override val assetCategory: String? = null,
   override val assetCategoryCode: String? = null,
   override val assetCode: String? = null,
   override val imageUrl: String? = null,
   val bookedSwapBlockList: List<BookedSwapBlock>?,
   val deliveryDate: Date?,
   val deliveryType: PendingDeliveryType?,
   val firstDeliveryAppointmentScheduled: Boolean?,
   val isCustomerStudent: Boolean?,
) : BikeSubscriptionCard()
