/*
 * Helpers for reaching support: tracking URLs, localized strings read by composed keys, and email
 * or dial intents for the support desk. The desk number is looked up under the phone-number prefix
 * joined to the country code. Both intent launchers catch any exception and only print its stack
 * trace.
 */
package app.config

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.support.Country
import com.lokalise.sdk.LokaliseResources
import com.norbeto.data.usecases.SupportType

fun appendUtmParams(url: String, campaign: String): String =
    "$url?utm_source=app&utm_medium=referral&utm_campaign=$campaign"

/**
 * The key is item key, then underscore, then prefix, so "title" with prefix "x" reads "title_x"; a
 * null prefix gives "title_null".
 */
fun getLocalizedString(lokaliseResources: LokaliseResources, prefix: String?, itemKey: String) =
    lokaliseResources.getString("${itemKey}_${prefix}")

@Composable
fun getSwapDeskNumber(countryCode: String?): String? {
    val context = LocalContext.current
    val lokaliseResources = LokaliseResources(context)
    return lokaliseResources.getString("${SupportType.PHONE_NUMBER.prefix}_$countryCode")
}

fun Activity.sendEmail(emailAddress: String?) {
    try {
        val mailto = Uri.fromParts("mailto", emailAddress, null)
        val emailIntent = Intent(Intent.ACTION_SENDTO, mailto)
        startActivity(emailIntent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun callSwapDesk(countryCode: String?, context: Context){
    try {
        val resources = LokaliseResources(context)
        val phoneNumber = resources.getString("${SupportType.PHONE_NUMBER.prefix}_$countryCode")

        val intent = Intent(
            Intent.ACTION_DIAL,
            Uri.parse("tel:${phoneNumber ?: resources.getString(Country.NL.summaryRes)}")
        )
        context.startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
