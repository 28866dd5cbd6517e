package app.prilalio

import android.content.Context
import app.config.openUrl
import app.navigation.Season
import app.navigation2.ScreenEffect
import com.norbeto.data.models.BookedSwapBlock
import com.norbeto.presentation.ui.main.MainActivity
import com.norbeto.presentation.ui.selectsubscription.SelectSubscriptionActivity
import com.norbeto.utils.openCallActivityWithPhoneNumber

/**
 * The events BikeHomeViewModel sends the bike tab.
 */
typealias BikeEvent = ScreenEffect

/**
 * Where the bike tab leads. PrilaLioNavigator opens each destination in the main graph.
 */
interface BikeNavigator {
    fun openSeason(season: Season)
    fun openBookedSwapBlock(bookedSwapBlock: BookedSwapBlock)
    fun openObvaNix()
    fun openSubscriptionDetails()
    fun openCategory(assetCategoryCode: String)
    fun openCancelledAppointmentFlow()
    fun openReferralScreen()
    fun openFilteredBikeTypes(filteredBikeTypeCodes: List<String>?)
    fun openNotificationPermission()
    fun openGetHelp()
    fun openTelvaNia(customerId: String, isSingleQuestion: Boolean, subscriptionId: String)
    fun openInvoices()

    /** A cancelled appointment opens the cancelled-appointment flow. */
    fun openCanceledAppointment() = openCancelledAppointmentFlow()

    fun openBlockDetails(bookedSwapBlock: BookedSwapBlock) = openBookedSwapBlock(bookedSwapBlock)

    /**
     * Carries out one view model event: the browser, the support call, the churn survey, the
     * subscription picker, the cancelled appointment, and after a bike is chosen in the selector a
     * fresh main screen that shows it. Events the bike tab has no action for are ignored.
     */
    fun handle(event: BikeEvent, context: Context) {
        when (event) {
            is ScreenEffect.ToOpenBrowser -> context.openUrl(event.url)
            is ScreenEffect.ToOpenCallActivityWithPhoneNumber -> openCallActivityWithPhoneNumber(event.countryCode, context)
            is ScreenEffect.ToTelvaNia -> openTelvaNia(event.customerId, event.isSingleQuestionSurvey, event.subscriptionId)
            ScreenEffect.ToSelectSubscription -> SelectSubscriptionActivity.launch(context)
            ScreenEffect.ToCancelledAppointmentPopup -> openCanceledAppointment()
            ScreenEffect.Dismiss -> MainActivity.startClearTask(context)
            else -> Unit
        }
    }
}
