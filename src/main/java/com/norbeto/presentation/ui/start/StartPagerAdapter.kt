/*
 * Supplies the onboarding pager's pages, one inflated view per StartPagerItem showing its title
 * and sub-header. setList replaces the whole list and notifies the pager, instantiateItem builds
 * and attaches a page view, and destroyItem detaches that same view.
 */
package com.norbeto.presentation.ui.start

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.norbeto.R
import java.util.ArrayList

class StartPagerAdapter : PagerAdapter() {
    /**
     * setList copies the items into this list, so later changes to the caller's list do not reach
     * the pager.
     */
    private val startPagerItems: MutableList<StartPagerItem> = ArrayList()

    /**
     * instantiateItem returns the page view itself, so the view is its own key.
     */
    override fun isViewFromObject(view: View, obj: Any) = view == obj

    override fun getCount() = startPagerItems.size

    fun setList(newStartPagerItems: List<StartPagerItem>) {
        startPagerItems.clear()
        startPagerItems.addAll(newStartPagerItems)
        // ViewPager throws if the count changes without this notification.
        notifyDataSetChanged()
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflated against the container for its layout params but not attached, because addView
        // below attaches it.
        val view = LayoutInflater.from(container.context)
            .inflate(R.layout.layout_start_pager_list_item, container, false)

        val title = view.findViewById<TextView>(R.id.startPagerItemTitle)
        val subHeader = view.findViewById<TextView>(R.id.startPagerItemSubHeader)
        title.text = startPagerItems[position].title
        subHeader.text = startPagerItems[position].subHeader

        container.addView(view)
        return view
    }

    /**
     * The object is the view returned by instantiateItem, so the cast holds.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
