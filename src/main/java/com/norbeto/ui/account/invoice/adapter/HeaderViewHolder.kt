/*
 * Inflates the year-header row and writes the Header's year into its text view, for example 2023
 * becomes the text "2023". The adapter creates it through newInstance and binds it for each header
 * position.
 */
package com.norbeto.ui.account.invoice.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.norbeto.R
import kotlinx.android.extensions.LayoutContainer

/**
 * Holder to show a Header with the year
 */
class HeaderViewHolder(override val containerView: View) :
    InvoiceItemViewHolder(containerView), LayoutContainer {

    internal fun bind(header: Header) {
        itemView.findViewById<TextView>(R.id.listItemInvoiceHeader).text = header.year.toString()
    }

    companion object {
        /**
         * Inflating with attachToRoot false leaves it to RecyclerView to add the row to the
         * parent.
         */
        fun newInstance(parent: ViewGroup): HeaderViewHolder =
            HeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_invoice_header, parent, false))
    }
}
