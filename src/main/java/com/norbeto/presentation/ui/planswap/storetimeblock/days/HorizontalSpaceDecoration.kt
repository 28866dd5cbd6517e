package com.norbeto.presentation.ui.planswap.storetimeblock.days

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norbeto.R

/**
 * Space between the day items of the horizontal day picker; the first item also gets it on its
 * start side and the last one on its end side.
 */
class HorizontalSpaceDecoration(resources: Resources) : RecyclerView.ItemDecoration() {
    private val space: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.spacing_small)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        outRect.left = if (position == 0) space * 2 else space
        outRect.right = if (position == last) space * 2 else space
    }
}
