package app.prilalio

/**
 * Has no members. Being sealed, its subclasses must share this package and module.
 */
abstract sealed class BikeScreenBase
