/*
 * Base type for bike cards; subclasses supply the asset fields, and only the category is non-null.
 */
package com.norbeto.presentation.ui.main.bottom_nav.bike

sealed class BikeSubscriptionCard {
    abstract val assetCode: String?
    abstract val assetCategoryCode: String?
    abstract val assetCategory: String
    abstract val imageUrl: String?
}
