/*
 * Home card for a planned swap. It keeps the BookedSwapBlock, which
 * HomeView.navigateToChangePlannedSwap accepts, plus separate swap details. Only the store name
 * may be null.
 */
package com.norbeto.ui.home.cards

import com.norbeto.data.models.BookedSwapBlock
import java.util.Date

data class PlannedSwapCard(
        val bookedSwapBlock: BookedSwapBlock,
        override val assetCode: String,
        override val assetCategory: String,
        override val assetCategoryCode: String,
        override val imageUrl: String,

        val swapStoreName: String?,
        val swapAddress: String,
        val swapDate: Date,
        val swapStartTime: String,
        val swapEndTime: String,
) : HomeCard() {

}
