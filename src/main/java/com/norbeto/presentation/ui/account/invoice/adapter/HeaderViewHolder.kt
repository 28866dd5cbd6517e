/*
 * Inflates the header row layout and shows a Header's year as plain text; newInstance builds the
 * view once, then bind refills it each time the holder is reused.
 */
package com.norbeto.presentation.ui.account.invoice.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norbeto.R
import com.norbeto.databinding.ListItemInvoiceHeaderBinding
import kotlinx.android.extensions.LayoutContainer

class HeaderViewHolder(override val containerView: View) :
    InvoiceItemViewHolder(containerView), LayoutContainer {

    private val binding = ListItemInvoiceHeaderBinding.bind(containerView)

    internal fun bind(header: Header) {
        binding.listItemInvoiceHeader.text = header.year.toString()
    }

    companion object {
        /**
         * Inflates with attachToRoot false because RecyclerView attaches the row itself, while the
         * parent still supplies layout params.
         */
        fun newInstance(parent: ViewGroup): HeaderViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_invoice_header, parent, false)
            return HeaderViewHolder(view)
        }
    }
}
