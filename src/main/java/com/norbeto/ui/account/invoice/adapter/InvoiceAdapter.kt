package com.norbeto.ui.account.invoice.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter

/**
 * Recyclerview adapter to represent invoices by year.
 * See [InvoiceViewHolder] and [HeaderViewHolder] for the view implementation
 */
class InvoiceAdapter(private val onInvoiceClickListener: (String, String) -> Unit) :
    ListAdapter<InvoiceItem, InvoiceItemViewHolder>(InvoiceDiffUtilCallback()) {

    enum class DividerType {
        /**
         * Bottom which goes from right under the header to the dynamic end of container
         */
        BOTTOM_LARGE,
        /**
         * Divider which goes from left top to the same end position as [BOTTOM_LARGE]
         */
        TOP_SMALL,
        /**
         * Divider which always has the same end position of the container (between months)
         */
        BOTTOM_SMALL
    }

    /**
     * No else branch is needed because InvoiceItem is sealed.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is Header -> HEADER
        is Invoice -> INVOICE
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): InvoiceItemViewHolder = when (viewType) {
        HEADER -> HeaderViewHolder.newInstance(parent)
        INVOICE -> InvoiceViewHolder.newInstance(parent, onInvoiceClickListener)
        else -> throw IllegalStateException("No known view type $viewType")
    }

    override fun onBindViewHolder(holder: InvoiceItemViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> {
                // The cast holds because the holder was created from this position's view type.
                val header = getItem(position) as Header
                holder.bind(header)
            }
            is InvoiceViewHolder -> {
                val types = getDividerTypes(position)
                val invoice = getItem(position) as Invoice
                holder.bind(invoice, types)
            }
        }
    }

    /**
     * Dividers depend on the neighbours. At the first position, getItem throws for the missing
     * previous neighbour, so that item gets no dividers even when its next neighbour qualifies.
     */
    private fun getDividerTypes(position: Int): List<DividerType> = try {
        val list = mutableListOf<DividerType>()
        val previousItemViewType = getItemViewType(position - 1)
        val nextItemViewType = if (position + 1 < itemCount) getItemViewType(position + 1) else null
        // An invoice right before a header closes its year with the large bottom divider.
        if (nextItemViewType == HEADER) {
            list.add(DividerType.BOTTOM_LARGE)
        }
        // With consecutive invoices, the later one draws the small top divider.
        if (previousItemViewType == INVOICE) {
            list.add(DividerType.TOP_SMALL)
        }
        list
    } catch (e: IndexOutOfBoundsException) {
        emptyList()
    }

    companion object {
        const val HEADER = 0
        const val INVOICE = 1
    }
}
