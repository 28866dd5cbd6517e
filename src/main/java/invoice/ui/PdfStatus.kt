package invoice.ui

/**
 * What the invoices screen reports after a PDF action: the selected invoice was paid, the
 * download failed, or no app can show a PDF.
 */
enum class PdfStatus {
    PAID_SUCCESS,
    DOWNLOAD_ERROR,
    NO_PDF_VIEWER_ERROR,
}
