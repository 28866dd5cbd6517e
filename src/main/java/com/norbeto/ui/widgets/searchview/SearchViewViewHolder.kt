package com.norbeto.ui.widgets.searchview

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norbeto.ui.planswap.searchswaplocation.LocationSearchItem

/**
 * Sealed, so every subclass must sit in this package and module.
 */
sealed class SearchViewViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Binds the given search item to this view holder's view.
     */
    abstract fun bind(locationSearchItem: LocationSearchItem)
}
