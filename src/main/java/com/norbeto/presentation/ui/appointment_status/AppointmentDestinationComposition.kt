/*
 * Chooses one of three navigation targets for a booked swap block and calls the matching method on
 * the AppointmentDestinationFactory that is passed in. invoke first sorts the block into a private
 * enum, then dispatches on that value, so callers supply only the navigation actions.
 */
package com.norbeto.presentation.ui.appointment_status

import com.norbeto.data.models.BookedSwapBlock

/**
 * This class aims to encapsulate all the logic about how the
 * app will redirect the users with active scheduled swap block
 */
internal class AppointmentDestinationComposition(
    private val block: BookedSwapBlock,
) {

    operator fun invoke(redirect: AppointmentDestinationFactory) {
        when (buildRedirectAppointmentDestination()) {
            RedirectAppointmentDestination.IS_FIELD_APPOINTMENT_NEW_PLANNING -> redirect.navigateToFieldAppointmentNewEngine()
            RedirectAppointmentDestination.IS_FIELD_APPOINTMENT_OLD_PLANNING -> redirect.navigateToFieldAppointmentOldEngine()
            RedirectAppointmentDestination.IS_STORE_APPOINTMENT -> redirect.navigateToStoreAppointment()
        }
    }

    /**
     * Order settles overlaps: a block with isBrisaRex true goes to the new-planning field screen
     * even when its address has storeInfo, and a block with neither falls through to old-planning.
     */
    private fun buildRedirectAppointmentDestination(): RedirectAppointmentDestination {
        return when {
            isFieldAppointmentBrisaRex() -> RedirectAppointmentDestination.IS_FIELD_APPOINTMENT_NEW_PLANNING
            isStoreAppointment() -> RedirectAppointmentDestination.IS_STORE_APPOINTMENT
            else -> RedirectAppointmentDestination.IS_FIELD_APPOINTMENT_OLD_PLANNING
        }
    }

    private fun isFieldAppointmentBrisaRex(): Boolean {
        return block.isBrisaRex
    }

    /**
     * A null address gives false here, the same as a missing storeInfo.
     */
    private fun isStoreAppointment() = block.address?.storeInfo != null

    private enum class RedirectAppointmentDestination {
        IS_FIELD_APPOINTMENT_OLD_PLANNING,
        IS_FIELD_APPOINTMENT_NEW_PLANNING,
        IS_STORE_APPOINTMENT,
    }
}
