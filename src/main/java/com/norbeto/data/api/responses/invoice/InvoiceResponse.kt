/*
 * Wraps the invoice list found under the invoices key of a response.
 */
package com.norbeto.data.api.responses.invoice

import com.google.gson.annotations.SerializedName

data class InvoiceResponse(
    @SerializedName("invoices") val invoices: List<Invoice>
)
