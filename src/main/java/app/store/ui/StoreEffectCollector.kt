/*
 * Collects screen effects and turns two of them into platform actions: opening the store
 * opening-hours screen for a store id, or opening directions for the given coordinates. Any other
 * effect is ignored.
 */
package app.store.ui

import android.content.Context
import app.config.openDirections
import app.navigation2.ScreenEffect
import com.norbeto.presentation.ui.retailstore.openingHours.OpeningHoursActivity
import kotlinx.coroutines.flow.FlowCollector

class StoreEffectCollector(
    private val context: Context
) : FlowCollector<ScreenEffect> {

    override suspend fun emit(value: ScreenEffect) {
        when (value) {
            is ScreenEffect.ToStoreOpenHours -> OpeningHoursActivity.start(
                context,
                value.storeId
            )

            is ScreenEffect.ToOpenGoogleMapsApp -> openDirections(
                context,
                value.lat,
                value.lon
            )

            else -> Unit
        }
    }
}
