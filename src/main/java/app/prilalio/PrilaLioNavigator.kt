package app.prilalio

import androidx.navigation.NavHostController

import app.navigation.Season

import app.navigation.nested.AccountNavigationGraph
import app.navigation.nested.AppointmentStatusNavigationGraph
import app.navigation.nested.JalvoVelNavigationGraph
import app.navigation.nested.CancelledAppointmentNavGraph
import app.navigation.nested.TelvaNiaNavigationGraph
import app.navigation.nested.GetHelpNavigationGraph
import app.navigation.nested.SeasonCheckupNavigation
import app.navigation.nested.SingleScreenNavigation

import com.norbeto.data.models.BookedSwapBlock

/**
 * Each method hands navHostController to one nested navigation graph. This class keeps no state of
 * its own.
 */
class PrilaLioNavigator(private val navHostController: NavHostController) : BikeNavigator {

    override fun openSeason(season: Season) {
        SeasonCheckupNavigation.navigateToSeason(
            navHostController = navHostController,
            season = season,
        )
    }

    override fun openBookedSwapBlock(bookedSwapBlock: BookedSwapBlock) {
        AppointmentStatusNavigationGraph.navigateToAppointmentStatus(
            navHostController = navHostController,
            bookedSwapBlock = bookedSwapBlock
        )
    }

    override fun openHome() {
        SingleScreenNavigation.navigateToFirstScreen(navHostController = navHostController)
    }

    override fun openSupport() {
        // Support opens the booking route of the account graph.
        AccountNavigationGraph.navigateToBooking(navHostController = navHostController)
    }

    override fun openCategory(assetCategoryCode: String) {
        JalvoVelNavigationGraph.navigateToAssetCategory(
            navHostController = navHostController,
            assetCategoryCode = assetCategoryCode
        )
    }

    override fun openCheckout() {
        // Checkout opens the appointment-help destination of the cancelled-appointment graph.
        CancelledAppointmentNavGraph.navigateToAppointmentHelp(navHostController = navHostController)
    }

    override fun openAppointments() {
        AccountNavigationGraph.navigateToAppointment(navHostController = navHostController)
    }

    /**
     * A null list is passed on unchanged as the reserved blocks for filtering.
     */
    override fun openBlocks(bookedSwapBlockList: List<BookedSwapBlock>?) {
        JalvoVelNavigationGraph.navigateToFilteredBikeTypes(
            navHostController = navHostController,
            reservedBlocks = bookedSwapBlockList
        )
    }

    override fun openSettings() {
        SingleScreenNavigation.navigateToSecondScreen(navHostController = navHostController)
    }

    override fun openDetails() {
        // Details open the get-help graph.
        GetHelpNavigationGraph.navigateToGetHelp(navHostController = navHostController)
    }

    override fun openCustomer(customerId: String, offerApplied: Boolean, subscriptionId: String) {
        // subscriptionId is passed as the survey's subscriptionTypeId argument.
        TelvaNiaNavigationGraph.navigateToTelvaNia(
            navController = navHostController,
            customerId = customerId,
            isOfferApplied = offerApplied,
            subscriptionTypeId = subscriptionId
        )
    }

    override fun openScheduling() {
        // The flag is always true when navigating from here.
        AccountNavigationGraph.navigateWithFlag(
            navHostController = navHostController,
            flag = true
        )
    }
}
