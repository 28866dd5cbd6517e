/*
 * Lists invoice states whose id strings Invoice matches against raw status text.
 */
package com.norbeto.data.api.responses.invoice

enum class InvoiceStatus(val id: String) {
    Undetermined("Undetermined"),
    Pending("Pending"),
    NotPaid("NotPaid"),
    Paid("Paid")
}
