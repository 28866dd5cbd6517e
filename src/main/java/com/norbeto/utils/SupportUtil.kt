/*
 * Opens the device dialer with a support number chosen per country from Lokalise strings, falling
 * back to the NL number. It also opens an email app for an address and appends referral tracking
 * parameters to a URL. Each launcher catches any failure and only prints it.
 */
package com.norbeto.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.lokalise.sdk.LokaliseResources
import com.norbeto.data.models.User
import com.norbeto.data.usecases.SupportType
import com.norbeto.presentation.ui.support.Country

fun openCallActivityWithPhoneNumber(user: User, context: Context) {
    try {
        val userCountry = user.country
        val resources = LokaliseResources(context)
        // The key is the phone prefix, an underscore and the country as text, so a null country
        // gives a key ending in _null. A null lookup result falls back to Country.NL's phone
        // resource.
        val localizedPhoneNumber = resources
            .getString("${SupportType.PHONE_NUMBER.prefix}_$userCountry") ?: resources.getString(Country.NL.phoneNumberRes)

        val phoneUri = Uri.parse("tel:$localizedPhoneNumber")
        // ACTION_DIAL only prefills the dialer, so no call permission is involved. If no app can
        // handle it, startActivity throws and the catch prints the error.
        val intent = Intent(Intent.ACTION_DIAL, phoneUri)
        context.startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun openCallActivityWithPhoneNumber(countryCode: String?, context: Context) {
    try {
        val resources = LokaliseResources(context)
        val localizedPhoneNumber = resources
            .getString("${SupportType.PHONE_NUMBER.prefix}_$countryCode") ?: resources.getString(Country.NL.phoneNumberRes)

        val phoneUri = Uri.parse("tel:$localizedPhoneNumber")
        val intent = Intent(Intent.ACTION_DIAL, phoneUri)
        context.startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun Activity.launchEmailIntent(email: String?) {
    try {
        val uri = Uri.fromParts(
            "mailto", email, null
        )
        val emailIntent = Intent(Intent.ACTION_SENDTO, uri)
        startActivity(emailIntent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun generateUrl(url: String, campaign: String) = "$url?utm_source=app&utm_medium=referral&utm_campaign=$campaign"
