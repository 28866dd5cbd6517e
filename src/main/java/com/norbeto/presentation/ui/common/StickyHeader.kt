package com.norbeto.presentation.ui.common

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the header of the section at the top of [recyclerView] drawn over the list while it
 * scrolls; the next section's header pushes it up. [isHeader] tells which adapter positions are
 * headers.
 */
class StickyHeader(
    private val recyclerView: RecyclerView,
    private val isHeader: (position: Int) -> Boolean
) : RecyclerView.ItemDecoration() {

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val topChild = parent.getChildAt(0) ?: return
        val topPosition = parent.getChildAdapterPosition(topChild)
        if (topPosition == RecyclerView.NO_POSITION) return
        val headerPosition = (topPosition downTo 0).firstOrNull(isHeader) ?: return
        val header = headerView(headerPosition)

        // The first header below the top edge that overlaps the sticky one pushes it up.
        val pushingHeader = (0 until parent.childCount).map(parent::getChildAt).firstOrNull { child ->
            val position = parent.getChildAdapterPosition(child)
            child.top > 0 && child.top < header.height && position != RecyclerView.NO_POSITION && isHeader(position)
        }
        canvas.save()
        canvas.translate(0f, ((pushingHeader?.top ?: header.height) - header.height).toFloat())
        header.draw(canvas)
        canvas.restore()
    }

    private fun headerView(position: Int): View {
        val adapter = recyclerView.adapter ?: throw IllegalStateException("StickyHeader needs an adapter")
        val holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        val view = holder.itemView
        view.measure(
            View.MeasureSpec.makeMeasureSpec(recyclerView.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        return view
    }
}
