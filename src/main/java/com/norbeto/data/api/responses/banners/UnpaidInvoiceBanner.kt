/*
 * Details for the unpaid-invoices overview banner, holding just how many invoices are unpaid.
 */
package com.norbeto.data.api.responses.banners

import com.google.gson.annotations.SerializedName

data class UnpaidInvoiceBanner(
    @SerializedName("unpaidInvoicesCount")
    val unpaidInvoicesCount: Int
)
