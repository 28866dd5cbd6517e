/*
 * List row carrying one year, which the header view holder renders as text.
 */
package com.norbeto.presentation.ui.account.invoice.adapter

data class Header(val year: Int) : InvoiceItem()
