/*
 * Inflates one invoice row and fills in its month and a currency-formatted amount. It toggles the
 * row's dividers from the list the adapter computes. A click reports the month and PDF URL to the
 * callback passed in at creation. Holders are recycled, so bind resets every divider and replaces
 * the click listener each time rather than relying on earlier state.
 */
package com.norbeto.presentation.ui.account.invoice.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norbeto.R
import com.norbeto.databinding.ListItemInvoiceBinding
import com.norbeto.utils.hide
import com.norbeto.utils.show
import java.text.NumberFormat
import java.util.Currency
import kotlinx.android.extensions.LayoutContainer

class InvoiceViewHolder(
    override val containerView: View,
    val onInvoiceClickListener: (String, String) -> kotlin.Unit
) : InvoiceItemViewHolder(containerView), LayoutContainer {

    private val binding = ListItemInvoiceBinding.bind(containerView)

    internal fun bind(
        invoice: Invoice,
        dividerTypes: List<InvoiceAdapter.DividerType>
    ) {
        binding.listItemInvoiceMonth.text = invoice.month
        // The default locale decides symbol placement and separators; for example, 12.5 in EUR
        // under a US-English locale prints €12.50.
        binding.listItemInvoiceAmount.text = NumberFormat.getCurrencyInstance().apply {
            maximumFractionDigits = 2
            // Currency.getInstance throws IllegalArgumentException when the code is not a known
            // ISO 4217 currency.
            currency = Currency.getInstance(invoice.currency)
        }.format(invoice.amount)

        setDividers(dividerTypes)
        itemView.setOnClickListener {
            onInvoiceClickListener(invoice.month, invoice.pdfUrl)
        }
    }

    private fun setDividers(dividerTypes: List<InvoiceAdapter.DividerType>) {
        // Hide all three first so a recycled view shows none left over from its previous item.
        binding.listItemInvoiceSmallTopDivider.hide()
        binding.listItemInvoiceLargeBottomDivider.hide()
        binding.listItemInvoiceSmallBottomDivider.hide()

        dividerTypes.forEach { dividerType ->
            when (dividerType) {
                InvoiceAdapter.DividerType.BOTTOM_LARGE -> {
                    binding.listItemInvoiceLargeBottomDivider.show()
                }
                InvoiceAdapter.DividerType.TOP_SMALL -> {
                    binding.listItemInvoiceSmallTopDivider.show()
                }
                InvoiceAdapter.DividerType.BOTTOM_SMALL -> {
                    binding.listItemInvoiceSmallBottomDivider.show()
                }
            }
        }
    }

    companion object {
        fun newInstance(parent: ViewGroup, onInvoiceClickListener: (String, String) -> kotlin.Unit): InvoiceViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_invoice, parent, false)
            return InvoiceViewHolder(view, onInvoiceClickListener)
        }
    }
}
