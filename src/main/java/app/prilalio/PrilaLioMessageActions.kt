package app.prilalio

/**
 * What a click on one of the bike tab's message cards asks for.
 */
enum class PrilaLioMessageActions {
    CALL_SUPPORT,
    MAKE_PAYMENT,
    REACTIVATE_SUBSCRIPTION,
    COPY_BIKE
}
