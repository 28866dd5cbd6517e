/*
 * Spaces items of a two-column issue grid: even positions sit in the left column and get a small
 * right gap, odd ones get a small left gap, and all but the bottom row get normal bottom spacing.
 */
package com.norbeto.presentation.ui.planswap.selectissues.issueselector

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norbeto.R

class GridSpacingDecoration(private val resources: Resources) : RecyclerView.ItemDecoration() {

    private val spaceNormal by lazy { resources.getDimensionPixelSize(R.dimen.spacing_normal) }
    private val spaceSmall by lazy { resources.getDimensionPixelSize(R.dimen.spacing_small) }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val itemPosition = parent.getChildLayoutPosition(view)
        val isLeftItem = itemPosition.rem(2) == 0
        // Positions 6 and 7 are treated as the bottom row, which is the fourth row in two columns;
        // e.g. position 3 gets left spaceSmall and bottom spaceNormal, while position 6 gets only
        // right spaceSmall.
        val isBottomItem = itemPosition == 6 || itemPosition == 7

        if (isLeftItem) outRect.right = spaceSmall else outRect.left = spaceSmall
        if (!isBottomItem) outRect.bottom = spaceNormal
    }
}
