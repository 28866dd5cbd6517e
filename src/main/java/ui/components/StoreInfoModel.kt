package ui.components

import android.content.Context
import app.store.ui.ItemLabels
import app.store.ui.StoreInfoBottomSheetModel
import com.norbeto.R
import com.norbeto.data.api.responses.locations.Store
import com.norbeto.utils.getFormattedOpeningHours
import com.norbeto.utils.getStreetHouseNumber
import java.time.ZonedDateTime

/**
 * The store sheet's model: name, address, coordinates and the opening hours of today and the next
 * two days (as the store info screen shows them; days without hours read as closed).
 */
fun createStoreInfoModel(context: Context, store: Store): StoreInfoBottomSheetModel {
    // Monday first, as getFormattedOpeningHours orders the days
    val daysInOrder = listOf(
        R.string.day_2, R.string.day_3, R.string.day_4, R.string.day_5,
        R.string.day_6, R.string.day_7, R.string.day_1
    ).map { context.getString(it) }
    val indices = (0L..2L).map { ZonedDateTime.now().plusDays(it).dayOfWeek.value - 1 }
    val hours = store.getFormattedOpeningHours()
    val days = indices.mapIndexed { position, index ->
        ItemLabels(
            label = if (position == 0) context.getString(R.string.store_openingtime_today) else daysInOrder[index],
            value = hours?.get(index)?.replace("null - null", context.getString(R.string.swap_store_closed)) ?: ""
        )
    }
    return StoreInfoBottomSheetModel(
        id = store.locationId,
        storeName = store.name,
        formattedAddress = store.getStreetHouseNumber(),
        daysWithOpeningHours = days,
        latitude = store.latitude,
        longitude = store.longitude
    )
}
