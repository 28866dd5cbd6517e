/*
 * Holds everything the order summary screen shows as one immutable value, which the view model
 * replaces through copy.
 */
package app.norsalia

import com.norbeto.data.models.Location
import com.norbeto.presentation.ui.lost_key.summary.OrderSummaryDialogType as DialogType

data class OrderSummaryUiState(
    val location: Location? = null,
    val numberOfKeysSelected: Int? = 0,
    val keyPrice: Long? = 0,
    val currencyCode: String? = null,
    val userLocale: String? = null,
    val userCountry: String? = null,
    val requestKeyId: String = "",
    val imagePath: String? = null,
    val progress: Float = 0f,
    val loading: Boolean = false,
    val error: Boolean = false,
    val dialog: DialogType = DialogType.NONE,
)
