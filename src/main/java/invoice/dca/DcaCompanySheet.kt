package invoice.dca

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.analytics.invoice.InvoiceInteractions
import com.norbeto.data.models.RemoteConfigInvoicePaymentDca
import com.norbeto.presentation.ui.support.Country
import oblavo.DcaCompanyBottomSheet

/**
 * The debt-collection agency's sheet of an invoice; its direct-debit line names the service
 * desk's phone number of the member's country.
 */
@Composable
fun dcaCompanyBottomSheet(
    dcaData: RemoteConfigInvoicePaymentDca.Dca,
    countryCode: String?,
    dispatcher: InvoiceInteractions,
) = DcaCompanyBottomSheet(
    dcaInfo = dcaData,
    phoneLabel = countryCode?.let { Country.fromCountryCode(it) }?.let { stringResource(it.phoneNumberRes) },
    analyticsHelper = dispatcher,
)
