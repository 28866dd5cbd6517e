/*
 * Describes one home-screen banner as parsed by Gson: a severity, a type and a detail object for
 * each banner kind.
 */
package com.norbeto.data.api.responses.banners

import com.google.gson.annotations.SerializedName

/**
 * Only the unpaid-overview details are declared nullable, while the invoice and ObvaNix details
 * are non-null.
 */
data class HomeBanners(
    @SerializedName("severity")
    val severity: BannerSeverity,
    @SerializedName("type")
    val type: BannerType,
    @SerializedName("invoiceDetails")
    val invoiceDetails: InvoiceDetails,
    @SerializedName("obvaNixDetails")
    val obvaNixDetails: ObvaNixDetails,
    @SerializedName("unpaidInvoicesOverviewDetails")
    val unpaidInvoicesOverviewDetails: UnpaidInvoiceBanner?,
) {
    data class InvoiceDetails(
        @SerializedName("invoiceId")
        val invoiceId: String,
        @SerializedName("invoiceDate")
        val invoiceDate: String,
        @SerializedName("paymentLink")
        val paymentLink: String
    )

    data class ObvaNixDetails(
        val expiresAt: String,
    )

    enum class BannerSeverity {
        Warning, Offer
    }
}
