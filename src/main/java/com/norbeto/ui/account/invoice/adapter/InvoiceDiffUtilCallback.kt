/*
 * Lets ListAdapter decide which old and new items are the same entry, and whether a matched entry
 * must be bound again.
 */
package com.norbeto.ui.account.invoice.adapter

import androidx.recyclerview.widget.DiffUtil

/**
 * Class to handle diffing between values of a list.
 * Used by [InvoiceAdapter]
 */
class InvoiceDiffUtilCallback : DiffUtil.ItemCallback<InvoiceItem>() {
    override fun areItemsTheSame(oldItem: InvoiceItem, newItem: InvoiceItem): Boolean =
        if (oldItem is Invoice && newItem is Invoice) {
            // Invoices are matched by PDF URL alone, so two invoices that share a URL count as one
            // entry.
            oldItem.pdfUrl == newItem.pdfUrl
        } else {
            oldItem is Header && newItem is Header &&
                oldItem.year == newItem.year
        }

    override fun areContentsTheSame(oldItem: InvoiceItem, newItem: InvoiceItem): Boolean =
        if (oldItem is Invoice && newItem is Invoice) {
            // Only month, amount and currency are compared, so a change to the invoice's year
            // alone does not cause a rebind.
            oldItem.amount == newItem.amount &&
                oldItem.currency == newItem.currency &&
                oldItem.month == newItem.month
        } else if (oldItem is Header && newItem is Header) {
            oldItem == newItem
        } else {
            // Mixed types never pass areItemsTheSame, so DiffUtil does not reach this branch for
            // them.
            true
        }
}
