package app.prilalio

import com.norbeto.R
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.norbeto.data.models.BookedSwapBlock

class BookedSwapBlockItemContent(
    private val blocks: List<BookedSwapBlock>,
    private val firstDeliveryBikeCard: FirstDeliveryBikeCard,
    private val onBlockClick: Function1<BookedSwapBlock, Unit>,
) {
    @Composable
    fun itemContent(scope: LazyItemScope, index: Int) {
        val block = blocks[index]
        // Depends only on the card's delivery type, so every block shows the same subtitle. Any
        // type other than FIELD (at the address) gets the time-window text.
        val subtitleResId = if (firstDeliveryBikeCard.deliveryType == DeliveryType.FIELD) {
            R.string.planned_bike_and_service_item_subtitle_swap_delivery
        } else {
            R.string.planned_bike_and_service_item_subtitle_booked_time_window
        }
        PlannedAppointmentsItem(
            iconResId = R.drawable.ic_delivery_fill,
            subtitleResId = subtitleResId,
            block = block,
            onBlockClick = onBlockClick,
        )
    }
}
