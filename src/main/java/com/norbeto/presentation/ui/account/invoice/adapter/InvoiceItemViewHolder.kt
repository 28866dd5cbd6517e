/*
 * Shared RecyclerView holder type for both row kinds the adapter builds.
 */
package com.norbeto.presentation.ui.account.invoice.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

sealed class InvoiceItemViewHolder(
    view: View
) : RecyclerView.ViewHolder(view)
