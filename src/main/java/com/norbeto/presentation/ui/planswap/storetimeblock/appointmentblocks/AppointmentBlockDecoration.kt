/*
 * Sets vertical gaps around list rows. Each row gets a bottom gap, the first row also gets a top
 * gap, and the last row gets its own bottom gap instead.
 */
package com.norbeto.presentation.ui.planswap.storetimeblock.appointmentblocks

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norbeto.R

class AppointmentBlockDecoration(resources: Resources) : RecyclerView.ItemDecoration() {
    /**
     * Each dimension is read from resources once, when it is first used.
     */
    private val spaceBetween: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.spacing_medium)
    }
    private val spaceTop: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.spacing_small)
    }
    private val spaceBottom: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.spacing_normal)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // This is the last index. With 5 items it is 4. With one item, position 0 matches both
        // checks and gets spaceTop above and spaceBottom below.
        val count = (parent.adapter?.itemCount ?: 0) - 1
        outRect.bottom = spaceBetween
        if (position == 0) {
            outRect.top = spaceTop
        }
        if (position == count) {
            outRect.bottom = spaceBottom
        }
    }
}
