/*
 * Sealed common base type for the holders that the adapter creates and binds.
 */
package com.norbeto.presentation.ui.selectsubscription.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

sealed class SelectSubscriptionViewHolder(view: View) : RecyclerView.ViewHolder(view)
