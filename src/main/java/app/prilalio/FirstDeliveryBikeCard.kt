package app.prilalio

import com.norbeto.data.models.BookedSwapBlock
import com.norbeto.presentation.ui.main.bottom_nav.bike.PendingDeliveryType
import java.util.Date

/**
 * The first four fields override BikeScreenBase. The last five fields have no default,
 * so every caller must pass them, even as null.
 */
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
) : BikeScreenBase()
