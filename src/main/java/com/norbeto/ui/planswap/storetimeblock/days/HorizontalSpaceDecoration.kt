/*
 * RecyclerView asks getItemOffsets for each child during layout. Here the offset is only a right
 * gap, and the dimension is read once, on the first call.
 */
package com.norbeto.ui.planswap.storetimeblock.days

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norbeto.R

/**
 * Puts a small gap after every item of a horizontal list except the last.
 */
class HorizontalSpaceDecoration(
    private val resources: Resources
) : RecyclerView.ItemDecoration() {

    private val spaceSmall by lazy { resources.getDimensionPixelSize(R.dimen.spacing_small) }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val childPosition = parent.getChildAdapterPosition(view)
        // For example, with 4 items, positions 0 to 2 get the gap and position 3 gets none. A view
        // with no adapter position (-1) also gets the gap unless the list is empty.
        if (childPosition != state.itemCount - 1) {
            outRect.right = spaceSmall
        }
    }
}
