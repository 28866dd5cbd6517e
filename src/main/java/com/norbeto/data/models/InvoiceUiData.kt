/*
 * Invoice fields prepared for display, with price, month and year held as strings next to the raw
 * date, currency and status.
 */
package com.norbeto.data.models

import com.norbeto.data.api.responses.invoice.InvoiceStatus
import java.util.Date

data class InvoiceUiData(
    val id: String,
    val date: Date,
    val month: String,
    val price: String,
    val isUnPaid: Boolean = false,
    val year: String,
    val pdfUrl: String,
    val currency: String,
    val sentToDca: Boolean,
    val paymentLink: String?,
    val invoiceStatus: InvoiceStatus,
)
