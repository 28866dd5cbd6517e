/*
 * Sealed base so the adapter's bind can switch over its holder kinds.
 */
package com.norbeto.ui.selectsubscription.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

sealed class SelectSubscriptionViewHolder(
    view: View
) : RecyclerView.ViewHolder(view)
