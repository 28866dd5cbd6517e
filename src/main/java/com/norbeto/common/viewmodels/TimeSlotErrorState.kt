package com.norbeto.common.viewmodels

enum class TimeSlotErrorState {
    GENERIC,
    EMPTY_SLOTS;

    /**
     * Functie die een implementatie van [DecideOnLogEvent] meegeeft
     * en ervoor zorgt dat de correcte log event wordt uitgewerkt.
     */
    fun decideOnLogEvent(decideOnLogEvent: DecideOnLogEvent) {
        // Used as an expression, so this when must be exhaustive: a new state won't compile until
        // it maps to a log callback.
        return when (this) {
            GENERIC -> {
                decideOnLogEvent.logUnableToLoadTimeSlots()
            }
            EMPTY_SLOTS -> {
                decideOnLogEvent.logEmptyTimeslots()
            }
        }
    }
}
