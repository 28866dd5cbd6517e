/*
 * Shows one invoice row with its month, its amount formatted in the invoice's currency, and
 * divider views that the adapter picks from the row's neighbours. A tap passes the month and the
 * PDF URL to the callback supplied when the holder was created.
 */
package com.norbeto.ui.account.invoice.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.norbeto.R
import com.norbeto.utils.hide
import com.norbeto.utils.show
import java.text.NumberFormat
import java.util.Currency
import kotlinx.android.extensions.LayoutContainer

/**
 * Holder to show information of an invoice. See [Header] for the year header item.
 * Has ability to draw dividers for the previous and / or the next divider
 */
class InvoiceViewHolder(override val containerView: View, val onInvoiceClickListener: (String, String) -> Unit) :
    InvoiceItemViewHolder(containerView), LayoutContainer {

    internal fun bind(invoice: Invoice, dividerTypes: List<InvoiceAdapter.DividerType>) {
        containerView.findViewById<TextView>(R.id.listItemInvoiceMonth).text = invoice.month
        // The format follows the device's default locale for the symbol's position and the
        // separators, shows the invoice's currency code, and uses at most two decimals.
        val format = NumberFormat.getCurrencyInstance()
        format.maximumFractionDigits = 2
        // Currency.getInstance throws IllegalArgumentException when the code is not a valid ISO
        // 4217 currency code.
        format.currency = Currency.getInstance(invoice.currency)
        containerView.findViewById<TextView>(R.id.listItemInvoiceAmount).text = format.format(invoice.amount)
        setDividers(dividerTypes)
        // The listener is set again on every bind, so a recycled holder reports the invoice it now
        // shows and not an earlier one.
        itemView.setOnClickListener {
            onInvoiceClickListener.invoke(invoice.month, invoice.pdfUrl)
        }
    }

    private fun setDividers(dividerTypes: List<InvoiceAdapter.DividerType>) {
        // Holders are recycled, so all three dividers are hidden first. Otherwise a divider shown
        // for an earlier item would stay visible. An empty list leaves every divider hidden.
        containerView.findViewById<View>(R.id.listItemInvoiceSmallTopDivider).hide()
        containerView.findViewById<View>(R.id.listItemInvoiceLargeBottomDivider).hide()
        containerView.findViewById<View>(R.id.listItemInvoiceSmallBottomDivider).hide()

        // Each entry shows its own divider. For example, a list holding BOTTOM_LARGE and TOP_SMALL
        // shows two dividers.
        dividerTypes.forEach {
            when (it) {
                InvoiceAdapter.DividerType.TOP_SMALL -> {
                    containerView.findViewById<View>(R.id.listItemInvoiceSmallTopDivider).show()
                }
                InvoiceAdapter.DividerType.BOTTOM_LARGE -> {
                    containerView.findViewById<View>(R.id.listItemInvoiceLargeBottomDivider).show()
                }
                InvoiceAdapter.DividerType.BOTTOM_SMALL -> {
                    containerView.findViewById<View>(R.id.listItemInvoiceSmallBottomDivider).show()
                }
            }
        }
    }

    companion object {
        fun newInstance(parent: ViewGroup, onInvoiceClickListener: (String, String) -> Unit) =
            InvoiceViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.list_item_invoice, parent, false),
                onInvoiceClickListener
            )
    }
}
