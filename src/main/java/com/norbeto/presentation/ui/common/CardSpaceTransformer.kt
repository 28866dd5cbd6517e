package com.norbeto.presentation.ui.common

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * Leaves [pageMargin] pixels of space between neighbouring cards of a horizontal ViewPager2.
 */
class CardSpaceTransformer(private val pageMargin: Int) : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        page.translationX = position * pageMargin
    }
}
