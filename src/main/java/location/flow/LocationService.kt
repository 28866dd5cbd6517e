package location.flow

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.Flow

/**
 * The device's location while collected.
 */
interface LocationService {
    fun locationUpdates(): Flow<LatLng>
}
