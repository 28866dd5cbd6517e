/*
 * Immutable invoice record holding its date, total, currency, PDF link and payment status.
 */
package com.norbeto.data.models

import java.util.Date

data class Invoice(
    val date: Date,
    val pdfUrl: String,
    val totalAmount: Double,
    val isPaid: Boolean,
    val currency: String
)
