/*
 * Maps each log event kind to one PickTimeListener action: GENERIC to secondary, EMPTY_SLOTS to
 * primary.
 */
package app.planning.swap

enum class LogEventKind {
    GENERIC,
    EMPTY_SLOTS,
    ;

    fun dispatch(decideOnLogEvent: PickTimeListener) {
        when(this) {
            GENERIC -> decideOnLogEvent.onSecondaryAction()
            EMPTY_SLOTS -> decideOnLogEvent.onPrimaryAction()
        }
    }
}
