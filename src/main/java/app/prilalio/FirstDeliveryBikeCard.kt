package app.prilalio

import java.util.Date

/**
 * Only assetCategory and imageUrl override BikeScreenBase. The last five fields have no default,
 * so every caller must pass them, even as null.
 */
data class FirstDeliveryBikeCard(
    override val assetCategory: String? = null,
    val assetCategoryCode: String? = null,
    val assetCode: String? = null,
    override val imageUrl: String? = null,
    val bookedSwapBlockList: List<BookedSwapBlock>?,
    val deliveryDate: Date?,
    val deliveryType: DeliveryType?,
    val firstDeliveryAppointmentScheduled: Boolean?,
    val isCustomerStudent: Boolean?,
) : BikeScreenBase()
