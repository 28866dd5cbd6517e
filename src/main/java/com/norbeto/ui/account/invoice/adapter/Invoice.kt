package com.norbeto.ui.account.invoice.adapter

/**
 * List item that represents an Invoice in the [InvoiceAdapter]
 */
data class Invoice(
    val month: String,
    val year: Int,
    val currency: String,
    val amount: Double,
    val pdfUrl: String
) : InvoiceItem()
