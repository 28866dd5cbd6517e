/*
 * Chooses which of two AppointmentRedirect callbacks to run for a booked swap block. redirect asks
 * destination, which classifies the block by whether its address carries store info, then maps
 * that result to redirectToFieldAppointment or redirectToStoreAppointment. Both checks also
 * require isBrisaRex.
 */
package app.appointment.status

import com.norbeto.data.models.BookedSwapBlock

internal class AppointmentRedirector(
    private val block: BookedSwapBlock
) {

    private enum class AppointmentDestination {
        IS_FIELD_APPOINTMENT_NEW_PLANNING,
        IS_STORE_APPOINTMENT_NEW_PLANNING,
    }

    /**
     * Throws IllegalStateException when isBrisaRex is false, since neither check then holds.
     * The two checks never both hold, so their order does not matter.
     */
    private fun destination(): AppointmentDestination =
        when {
            isFieldAppointment()    -> AppointmentDestination.IS_FIELD_APPOINTMENT_NEW_PLANNING
            isStoreAppointment()    -> AppointmentDestination.IS_STORE_APPOINTMENT_NEW_PLANNING
            else -> error("Invalid appointment destination")
        }

    /**
     * A null address also gives null here, so a block with no address counts as a field
     * appointment.
     */
    private fun isFieldAppointment() = block.address?.storeInfo == null && block.isBrisaRex
    private fun isStoreAppointment() = block.address?.storeInfo != null && block.isBrisaRex

    /**
     * Exactly one callback runs per call, and none runs if destination throws.
     */
    fun redirect(redirect: AppointmentRedirect) {
        when (destination()) {
            AppointmentDestination.IS_FIELD_APPOINTMENT_NEW_PLANNING     -> redirect.redirectToFieldAppointment()
            AppointmentDestination.IS_STORE_APPOINTMENT_NEW_PLANNING     -> redirect.redirectToStoreAppointment()
        }
    }
}
