/*
 * Maps addon responses to UI addon entries, each carrying its price formatted by the caller's
 * formatter.
 */
package app.config

import com.norbeto.data.api.responses.addons.AddonsResponse
import com.norbeto.data.models.AddonEnum

fun formatAddons(
    addons: List<AddonsResponse>?,
    countryCode: String?,
    formatPrice: (Double, String?) -> String,
): List<AddonEnum> {
    // A null list yields an empty list; entries pair with responses by index, and a missing price
    // adds an empty string.
    return addons?.let { response ->
        AddonEnum.Companion.toUiList(response.map { it.name })
            .mapIndexed { index, it ->
                it.addPrice(response[index].price?.let { price ->
                    formatPrice(price, countryCode)
                } ?: "")
            }
    } ?: emptyList()
}
