/*
 * Sealed card type for HomeView.showCard; every subtype shares four asset fields.
 */
package com.norbeto.ui.home.cards

sealed class HomeCard {
    abstract val assetCode: String
    abstract val assetCategory: String
    abstract val assetCategoryCode: String
    abstract val imageUrl: String
}
