package app.planning.swap

/**
 * What to do for each kind of time-slot load error: a general failure or no free slots.
 */
interface LogEventDecider {
    fun onGeneric()
    fun onEmptySlots()
}
