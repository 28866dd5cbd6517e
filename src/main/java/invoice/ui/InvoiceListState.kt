/*
 * Tracks invoice list loading; Success carries invoices grouped under string keys.
 */
package invoice.ui

import com.norbeto.data.models.InvoiceUiData

sealed interface InvoiceListState {
    object Initial : InvoiceListState

    object Loading : InvoiceListState

    data class Success(val invoices: Map<String, List<InvoiceUiData>>) : InvoiceListState
}
