package com.norbeto.ui.account.invoice.adapter

/**
 * List item to show a Header with the year
 */
data class Header(val year: Int) : InvoiceItem()
