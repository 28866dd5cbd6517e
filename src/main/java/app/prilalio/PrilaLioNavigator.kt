/*
 * Implements BikeNavigator by turning each screen request into a call on the NavHostController
 * given at construction, which is the only state it keeps. Every method calls exactly one
 * navigateTo extension from the nested navigation package and forwards its arguments by name,
 * without checking or changing them. Each method returns nothing, so callers cannot tell from the
 * call whether a route was reached. openInvoices is the one method that adds an argument of its
 * own, a fixed autoClear flag.
 */
package app.prilalio

import androidx.navigation.NavHostController

import app.navigation.Season

import app.navigation.nested.navigateToAccountSubscription
import app.navigation.nested.navigateToAppointmentStatus
import app.navigation.nested.navigateToAssetCategory
import app.navigation.nested.navigateToCancelledAppointment
import app.navigation.nested.navigateToTelvaNia
import app.navigation.nested.navigateToGetHelp
import app.navigation.nested.navigateToSeason
import app.navigation.nested.navigateToObvaNix
import app.navigation.nested.navigateToAccountReferral
import app.navigation.nested.navigateToFilteredBikeTypes
import app.navigation.nested.navigateToNotificationPermission
import app.navigation.nested.navigateToInvoice

import com.norbeto.data.models.BookedSwapBlock

class PrilaLioNavigator(private val navHostController: NavHostController) : BikeNavigator {

    override fun openSeason(season: Season) {
        navHostController.navigateToSeason(
            season = season,
        )
    }

    /**
     * The whole BookedSwapBlock object goes to the appointment-status route, so that destination
     * receives the full block rather than a key.
     */
    override fun openBookedSwapBlock(bookedSwapBlock: BookedSwapBlock) {
        navHostController.navigateToAppointmentStatus(
            bookedSwapBlock = bookedSwapBlock
        )
    }

    override fun openObvaNix() {
        navHostController.navigateToObvaNix()
    }

    override fun openSubscriptionDetails() {
        // Opens the subscription route of the account graph.
        navHostController.navigateToAccountSubscription()
    }

    override fun openCategory(assetCategoryCode: String) {
        navHostController.navigateToAssetCategory(
            assetCategoryCode = assetCategoryCode
        )
    }

    override fun openCancelledAppointmentFlow() {
        // Opens the appointment-help destination of the cancelled-appointment graph.
        navHostController.navigateToCancelledAppointment()
    }

    override fun openReferralScreen() {
        navHostController.navigateToAccountReferral()
    }

    /**
     * A null list is passed on unchanged as the bike type codes to filter out.
     */
    override fun openFilteredBikeTypes(filteredBikeTypeCodes: List<String>?) {
        navHostController.navigateToFilteredBikeTypes(
            filteredBikeTypeCodes = filteredBikeTypeCodes
        )
    }

    override fun openNotificationPermission() {
        navHostController.navigateToNotificationPermission()
    }

    override fun openGetHelp() {
        // Opens the get-help graph.
        navHostController.navigateToGetHelp()
    }

    /**
     * None of the three values is checked here, so an empty customerId or subscriptionId reaches
     * the route unchanged.
     */
    override fun openTelvaNia(customerId: String, isSingleQuestion: Boolean, subscriptionId: String) {
        navHostController.navigateToTelvaNia(
            customerId = customerId,
            isSingleQuestion = isSingleQuestion,
            subscriptionId = subscriptionId
        )
    }

    /**
     * autoClear is always true from this navigator, so callers have no way to pass false to the
     * invoice route.
     */
    override fun openInvoices() {
        navHostController.navigateToInvoice(
            autoClear = true
        )
    }
}
