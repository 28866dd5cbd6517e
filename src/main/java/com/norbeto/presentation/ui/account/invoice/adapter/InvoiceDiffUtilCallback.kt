/*
 * Tells the list differ which old and new rows are the same entry, and whether a matched row needs
 * redrawing.
 */
package com.norbeto.presentation.ui.account.invoice.adapter

import androidx.recyclerview.widget.DiffUtil

class InvoiceDiffUtilCallback: DiffUtil.ItemCallback<InvoiceItem>() {
    override fun areItemsTheSame(oldItem: InvoiceItem, newItem: InvoiceItem): Boolean = when {
        oldItem is Invoice && newItem is Invoice -> {
            // Invoices match by PDF URL alone, so two entries sharing a URL count as one.
            oldItem.pdfUrl == newItem.pdfUrl
        }
        oldItem is Header && newItem is Header -> {
            oldItem.year == newItem.year
        }
        else -> false
    }

    /**
     * Mixed-type pairs fall to true, but areItemsTheSame has already rejected them, and DiffUtil
     * only asks about contents for matched items.
     */
    override fun areContentsTheSame(oldItem: InvoiceItem, newItem: InvoiceItem): Boolean = when {
        oldItem is Invoice && newItem is Invoice -> {
            oldItem.amount == newItem.amount &&
                    oldItem.currency == newItem.currency &&
                    oldItem.month == newItem.month
        }
        oldItem is Header && newItem is Header -> {
            oldItem == newItem
        }
        else -> true
    }
}
