/*
 * Holds one invoice as read from JSON by Gson field names and turns it into display data. toUIData
 * parses the date string once, then builds InvoiceUiData from that value. From the parsed date it
 * takes the short month label and the year. It also formats the total through CurrencyFormatter
 * with the caller's locale codes, inverts paid into isUnPaid, and maps the raw status string onto
 * InvoiceStatus.
 */
package com.norbeto.data.api.responses.invoice

import com.google.gson.annotations.SerializedName
import com.norbeto.data.models.InvoiceUiData
import app.config.CurrencyFormatOptions
import app.config.CurrencyFormatter
import app.config.formatWithPattern
import app.config.parseDate
import app.config.yearOf

data class Invoice(
    @SerializedName("invoiceId") val invoiceId: String,
    @SerializedName("invoiceDate") val invoiceDate: String,
    @SerializedName("downloadPdfLink") val downloadPdfLink: String,
    @SerializedName("totalAmount") val totalAmount: Double,
    @SerializedName("paid") val paid: Boolean,
    @SerializedName("currency") val currency: String,
    @SerializedName("mainTransactionType") val mainTransactionType: Int,
    @SerializedName("sentToDca") val sentToDca: Boolean,
    @SerializedName("paymentLink") val paymentLink: String?,
    @SerializedName("invoiceStatus") val invoiceStatus: String
) {
    /**
     * The string must exactly equal a constant's id; any other text, including a different letter
     * case, becomes Undetermined instead of failing.
     */
    private fun mapToInvoiceStatus(stringType: String): InvoiceStatus {
        return when (stringType) {
            InvoiceStatus.Pending.id -> InvoiceStatus.Pending
            InvoiceStatus.NotPaid.id -> InvoiceStatus.NotPaid
            InvoiceStatus.Paid.id -> InvoiceStatus.Paid
            else -> InvoiceStatus.Undetermined
        }
    }

    fun toUIData(languageCode: String?, countryCode: String?): InvoiceUiData {
        // The pattern expects date and time down to seconds, a literal T between them and no zone
        // suffix.
        val parsedDate = invoiceDate.parseDate("yyyy-MM-dd'T'HH:mm:ss")
        // Inside with, this is the parsed date, while bare names such as currency still resolve to
        // the invoice's own properties.
        return with(parsedDate) {
            InvoiceUiData(
                id = invoiceId,
                date = this,
                month = this.formatWithPattern("MMM"),
                price = CurrencyFormatter.formatCurrency(
                    CurrencyFormatOptions(
                        currency = currency,
                        number = totalAmount,
                        country = countryCode,
                        language = languageCode
                    )
                ),
                isUnPaid = !paid,
                year = this.yearOf().toString(),
                pdfUrl = downloadPdfLink,
                currency = currency,
                sentToDca = sentToDca,
                paymentLink = paymentLink,
                invoiceStatus = mapToInvoiceStatus(invoiceStatus)
            )
        }
    }
}
