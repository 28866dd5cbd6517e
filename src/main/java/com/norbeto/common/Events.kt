/*
 * Defines the closed set of one-shot events that callers emit and observers match on, most of them
 * navigation targets. Singleton objects carry no data, while data classes carry what the receiver
 * needs, such as a URL, a file or coordinates. Because the class is sealed, a `when` over Events
 * can be exhaustive without an else branch.
 */
package com.norbeto.common

import com.norbeto.data.models.User
import java.io.File

sealed class Events {

    object ToStartActivity : Events()
    object ToInvoiceActivity : Events()
    data class ToChangePayment(val url: String) : Events()
    data class DownloadContract(val file: File) : Events()
    object ToReportDorleNo : Events()
    object ToRedeemVoucher : Events()
    object ToReferralAccount : Events()
    object ToChangePassword : Events()
    object ToHelp : Events()
    object ToSelectSubscription : Events()
    object ToIssueSelection : Events()
    data class ToOpenBrowser(val url: String) : Events()
    /**
     * Both coordinates are nullable, so the receiver must handle a missing position.
     */
    data class ToOpenGoogleMapsApp(val lat: Double?, val lon: Double?) : Events()
    data class ToStoreOpenHours(val storeId: String?) : Events()

    data class ToOpenCallActivityWithPhoneNumber(val user: User?) : Events()

    object ToHomeScreen : Events()
    object ToBadDebtScreen : Events()
    object ToSupportScreen : Events()
    object ToOldNorsaLia : Events()
    object ToNewNorsaLia : Events()
    data class ToOpenCallActivity(val userCountryCode: String?) : Events()

    data class ToOpenEmailIntent(val email: String?) : Events()

    object ToObbeTraScreen : Events()

    object ToEditProfileActivity : Events()
}
