package app.prilalio

/**
 * A bike card of the home screen: the active subscription's card or the first-delivery card.
 * Sealed, so its subclasses must share this package and module.
 */
sealed class BikeScreenBase {
    abstract val assetCode: String?
    abstract val assetCategoryCode: String?
    abstract val assetCategory: String?
    abstract val imageUrl: String?
}
