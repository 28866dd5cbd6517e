/*
 * Shows location search results in a popup list and closes itself once a result is picked.
 * Construction inflates the popup layout and attaches a vertical RecyclerView to the adapter.
 * Callers then push results through setItems, and a tap runs the caller's callback before the
 * popup dismisses.
 */
package com.norbeto.ui.widgets.searchview

import android.content.Context
import android.view.LayoutInflater
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norbeto.R
import com.norbeto.ui.planswap.searchswaplocation.LocationSearchItem

class SearchViewPopupWindow(
    private val context: Context,
    private val onSearchItemClicked: (LocationSearchItem) -> Unit
) : PopupWindow(context) {

    /**
     * Wraps the caller's callback so every tap also dismisses the popup; it is declared before the
     * adapter, which captures it.
     */
    private var onSearchItemClickedListener: ((LocationSearchItem) -> Unit) = {
        onSearchItemClicked(it)
        dismiss()
    }

    private var resultsAdapter: SearchViewAdapter = SearchViewAdapter(onSearchItemClickedListener)

    /**
     * Placed after both properties so that setupView finds resultsAdapter already set.
     */
    init {
        setupView()
    }

    fun setItems(searchResults: List<LocationSearchItem>) {
        resultsAdapter.submitList(searchResults)
    }

    private fun setupView() {
        val popupView = LayoutInflater.from(context).inflate(R.layout.widget_search_view_popup, null)
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        popupView.findViewById<RecyclerView>(R.id.widgetSearchPopupRecyclerView).apply {
            setLayoutManager(layoutManager)
            adapter = resultsAdapter
        }
        contentView = popupView
    }
}
