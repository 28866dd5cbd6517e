package app.config

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norbeto.presentation.ui.support.Country

/** The service desk's phone number for a country code (NL, BE, ...), or null for a country it does not serve. */
@Composable
fun formatPhoneNumber(countryCode: String): String? =
    Country.fromCountryCode(countryCode)?.let { stringResource(it.phoneNumberRes) }
