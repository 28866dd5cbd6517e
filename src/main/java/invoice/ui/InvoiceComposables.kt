/*
 * Holds shared Compose content: two chip labels that render a string resource as body1 text with
 * fixed padding, and a preview lambda that feeds sample invoices into invoiceScreenEntry. The
 * preview groups its sample list by year into the map that invoiceScreenEntry takes. It passes no
 * header, a collapsed year and callbacks that do nothing.
 */
package invoice.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.Dimensions
import app.ui.theme.Typography
import com.norbeto.R
import com.norbeto.data.api.responses.invoice.InvoiceStatus
import com.norbeto.data.models.InvoiceUiData
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.res.stringResource
import java.util.Date

object InvoiceComposables {

    /**
     * The RowScope receiver lets this label fill a row-based content slot; the two padding
     * arguments apply size5 horizontally and size52 vertically.
     */
    val invoicesChipLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.invoice_title_multiple),
            modifier = Modifier.padding(Dimensions.size5, Dimensions.size52),
            style = Typography.mediumTypography.body1,
        )
    }

    /**
     * Same layout and style as invoicesChipLabel; only the string resource differs.
     */
    val paidChipLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.invoice_title_paid),
            modifier = Modifier.padding(Dimensions.size5, Dimensions.size52),
            style = Typography.mediumTypography.body1,
        )
    }

    /**
     * The two sample invoices differ only in id and status (Paid, NotPaid), so one group shows
     * both states; groupBy keeps list order within each year.
     */
    val invoiceGroupPreview: @Composable () -> Unit = {
        invoiceScreenEntry(
            invoicesByYear =
                listOf(
                        InvoiceUiData(
                            "1",
                            Date(),
                            "Feb",
                            "€19.20",
                            false,
                            "2023",
                            "",
                            "",
                            false,
                            "",
                            InvoiceStatus.Paid,
                        ),
                        InvoiceUiData(
                            "2",
                            Date(),
                            "Feb",
                            "€19.20",
                            false,
                            "2023",
                            "",
                            "",
                            false,
                            "",
                            InvoiceStatus.NotPaid,
                        ),
                    )
                    .groupBy(InvoiceUiData::year),
            invoiceHeader = null,
            expandedYear = false,
            openPdfPreview = { _, _, _ -> },
            onLoadNextInvoices = { _, _, _ -> },
        )
    }
}
