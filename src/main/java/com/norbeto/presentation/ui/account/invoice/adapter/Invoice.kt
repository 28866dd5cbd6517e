/*
 * One invoice row; its PDF URL serves as its identity when diffing.
 */
package com.norbeto.presentation.ui.account.invoice.adapter

data class Invoice(
    val month: String,
    val year: Int,
    val currency: String,
    val amount: Double,
    val pdfUrl: String
) : InvoiceItem()
