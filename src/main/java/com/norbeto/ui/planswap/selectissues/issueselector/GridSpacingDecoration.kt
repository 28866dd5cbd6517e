/*
 * Adds gaps between tiles in a two-column grid: a small gutter between the columns and a normal
 * gap below each row except the last.
 */
package com.norbeto.ui.planswap.selectissues.issueselector

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norbeto.R

class GridSpacingDecoration(
    private val resources: Resources
) : RecyclerView.ItemDecoration() {

    private val spaceNormal by lazy { resources.getDimensionPixelSize(R.dimen.spacing_normal) }
    private val spaceSmall by lazy { resources.getDimensionPixelSize(R.dimen.spacing_small) }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val childPosition = parent.getChildLayoutPosition(view)
        val isLeftColumn = childPosition % 2 == 0
        // Only positions 6 and 7 count as the last row, which matches a two-column grid of exactly
        // eight tiles.
        val isLastRow = childPosition == 6 || childPosition == 7

        // Example: position 5 is odd, so it sits in the right column and gets left = spaceSmall
        // and bottom = spaceNormal.
        if (isLeftColumn) {
            outRect.right = spaceSmall
        } else {
            outRect.left = spaceSmall
        }

        if (!isLastRow) {
            outRect.bottom = spaceNormal
        }
    }
}
