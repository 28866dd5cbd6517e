/*
 * Defines the closed set of one-off navigation and intent effects a screen can emit. Data
 * subclasses carry their arguments and object subclasses carry none, so a when expression without
 * else must cover all fourteen cases.
 */
package app.navigation2

import java.io.File

sealed class ScreenEffect {

    /**
     * Both coordinates are nullable, so a consumer must handle a missing latitude or longitude.
     */
    data class ToOpenGoogleMapsApp(val lat: Double?, val lon: Double?) : ScreenEffect()
    data class ToOpenBrowser(val url: String) : ScreenEffect()
    data class ToOpenEmailIntent(val email: String?) : ScreenEffect()
    data class ToOpenCallActivity(val userCountryCode: String?) : ScreenEffect()
    data class ToOpenCallActivityWithPhoneNumber(val countryCode: String?) : ScreenEffect()
    data class ToStoreOpenHours(val storeId: String?) : ScreenEffect()
    data class DownloadInvoicePdf(val file: File) : ScreenEffect()
    data class ToTelvaNia(val customerId: String, val isSingleQuestionSurvey: Boolean, val subscriptionId: String) : ScreenEffect()

    object Home : ScreenEffect()
    object ToSelectSubscription : ScreenEffect()
    object ToCancelledAppointmentPopup : ScreenEffect()
    object Support: ScreenEffect()
    object Dismiss: ScreenEffect()
    object Back : ScreenEffect()
}
