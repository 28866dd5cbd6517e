package com.norbeto.presentation.ui.account.invoice.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter

class InvoiceAdapter(
    private val onInvoiceClickListener: (String, String) -> kotlin.Unit
) : ListAdapter<InvoiceItem, InvoiceItemViewHolder>(InvoiceDiffUtilCallback()) {

    /**
     * Exhaustive over the sealed InvoiceItem, so a new subtype will not compile here until it is
     * given a view type.
     */
    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is Header -> HEADER
            is Invoice -> INVOICE
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvoiceItemViewHolder =
        when (viewType) {
            HEADER -> HeaderViewHolder.newInstance(parent)
            INVOICE -> InvoiceViewHolder.newInstance(parent, onInvoiceClickListener)
            else -> error("No known view type $viewType")
        }

    override fun onBindViewHolder(holder: InvoiceItemViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> {
                val header = getItem(position) as Header
                holder.bind(header)
            }
            is InvoiceViewHolder -> {
                // Dividers depend on the neighbouring rows, so they are worked out at bind time
                // rather than stored in the item.
                val dividerType = getDividerTypes(position)
                val invoice = getItem(position) as Invoice
                holder.bind(invoice, dividerType)
            }
        }
    }

    // A missing previous neighbour (first position) yields no dividers; a missing next one adds
    // no bottom divider.
    private fun getDividerTypes(position: Int): List<DividerType> = try {
        // Example for [Header, Invoice, Invoice, Header, Invoice]: position 2 gets BOTTOM_LARGE
        // and TOP_SMALL, and position 1 gets none. Position 4 has no next neighbour and follows a
        // header, so it gets none.
        val dividers = arrayListOf<DividerType>()
        val type = getItemViewType(position - 1)
        val nextType = if (position + 1 < itemCount) getItemViewType(position + 1) else null

        if (nextType == HEADER) {
            dividers.add(DividerType.BOTTOM_LARGE)
        }

        if (type == INVOICE) {
            dividers.add(DividerType.TOP_SMALL)
        }

        dividers
    } catch (e: IndexOutOfBoundsException) {
        emptyList()
    }

    enum class DividerType {
        BOTTOM_LARGE, TOP_SMALL, BOTTOM_SMALL
    }

    companion object {
        /**
         * View type ids returned by getItemViewType; they must stay distinct.
         */
        const val HEADER = 0
        const val INVOICE = 1
    }
}
