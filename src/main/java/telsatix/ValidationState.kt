package telsatix

/**
 * Whether the entered address can be checked: incomplete, a postal code that doesn't fit the
 * member's country, or ready for the service-area check.
 */
sealed interface ValidationState {
    object NotComplete : ValidationState
    object InvalidCountry : ValidationState
    object Valid : ValidationState
}
