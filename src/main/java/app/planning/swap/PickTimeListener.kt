package app.planning.swap

/**
 * What PickTimeViewModel reports for a timeslot load error, chosen by LogEventKind.dispatch:
 * the secondary action for a load that failed (GENERIC), the primary one for a fully booked
 * answer (EMPTY_SLOTS).
 */
interface PickTimeListener {
    fun onSecondaryAction()
    fun onPrimaryAction()
}
