/*
 * Screen state: offer, currency, locale, country, plus loading and error flags, all starting null
 * or false.
 */
package dorsano

import com.norbeto.data.models.AvailableOffer

data class DorsaNoOverViewUiState(
    val availableOffer: AvailableOffer? = null,
    val currencyCode: String? = null,
    val userLocale: String? = null,
    val userCountry: String? = null,
    val loading: Boolean = false,
    val error: Boolean = false,
)
