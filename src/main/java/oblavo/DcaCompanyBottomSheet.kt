/*
 * Renders a scrollable bottom sheet for a debt-collection contact from remote config. It shows
 * fixed explanatory text, the contact's name and one tappable row per contact type, followed by an
 * optional tappable phone line and a call button. Every tap first logs an event through the
 * analytics helper, then opens a link, an email or the dialer through context extensions. The
 * optional phone line is built as an annotated string whose number span is located from the
 * placeholder in the unformatted string resource.
 */
package oblavo

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import app.analytics.invoice.InvoiceInteractions
import app.config.dialPhone
import app.config.openUrl
import config.resolvePhoneLabel
import app.config.sendEmail
import app.ui.buttons.BottomButton
import app.ui.theme.Colors
import app.ui.theme.Dimensions
import app.ui.theme.Typography
import com.norbeto.R
import com.norbeto.data.models.RemoteConfigInvoicePaymentDca

/**
 * Emits one full-width row per ContactType value, in the enum's declared order. The row text is
 * the matching field of the contact, and the caller decides what a tap does.
 */
@Composable
private fun ContactTypes(
    dca: RemoteConfigInvoicePaymentDca.Dca,
    onClick: (ContactType) -> Unit,
) {
    Column {
        ContactType.values().forEach {
            ConstraintLayout(modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = Dimensions.size24
                )
                .clickable {
                    onClick(it)
                }
            ) {
                val (content, divider) = createRefs()
                // The when has no else branch, so adding a ContactType value forces a text choice
                // to be added here.
                val contentText = when (it) {
                    ContactType.WEBSITE -> dca.websiteLink
                    ContactType.EMAIL -> dca.emailAddress
                    ContactType.PHONE -> dca.phoneNumber
                }

                // The text column is pinned to the row's top, start and bottom, while the arrow is
                // pinned only to the top and end. Tall text therefore grows the row, and the arrow
                // stays in the top corner.
                Column(modifier = Modifier.constrainAs(content) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    bottom.linkTo(parent.bottom)
                }) {
                    Text(
                        text = contentText,
                        style = Typography.mediumTypography.body2.copy(color = if (it == ContactType.PHONE) Colors.color05 else Colors.color10)
                    )
                    Divider(
                        modifier = Modifier.padding(top = Dimensions.size12),
                        color = Colors.color03,
                        thickness = 1.dp
                    )
                }
                // Phone rows get no trailing arrow, so the second constraint ref is left unused
                // for them.
                if (it != ContactType.PHONE) {
                    Icon(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow_right),
                        contentDescription = "",
                        modifier = Modifier.constrainAs(divider) {
                            top.linkTo(parent.top)
                            end.linkTo(parent.end)
                        },
                        tint = Color.Unspecified
                    )
                }
            }
        }
    }
}

/**
 * Takes the contact record, a raw phone label that may be null, and an analytics sink. The context
 * is read once so that click lambdas can launch intents.
 */
@Composable
fun DcaCompanyBottomSheet(
    dcaInfo: RemoteConfigInvoicePaymentDca.Dca,
    phoneLabel: String?,
    analyticsHelper: InvoiceInteractions
) {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(
                top = Dimensions.size16,
                start = Dimensions.size16,
                end = Dimensions.size16,
                bottom = Dimensions.bottomSheetBottomPadding
            )
    ) {
        Text(
            stringResource(R.string.change_payment_dca_text),
            modifier = Modifier.padding(top = Dimensions.size20),
            style = Typography.mediumTypography.subtitle1
        )

        Text(
            stringResource(R.string.change_payment_dca_text_attention),
            modifier = Modifier.padding(top = Dimensions.size24),
            style = Typography.mediumTypography.body2
        )

        Text(
            dcaInfo.name,
            modifier = Modifier.padding(top = Dimensions.size24),
            style = Typography.mediumTypography.body2.copy(
                fontWeight = FontWeight.Bold
            )
        )


        // Each branch logs its analytics event before handing off to the system, so the event is
        // recorded even if leaving the app interrupts the flow.
        ContactTypes(dcaInfo) {
            when (it) {
                ContactType.WEBSITE -> {
                    analyticsHelper.onWebsiteClick()
                    context.openUrl(dcaInfo.websiteLink)
                }

                ContactType.EMAIL -> {
                    analyticsHelper.onEmailClick()
                    context.sendEmail(dcaInfo.emailAddress)
                }

                ContactType.PHONE -> {
                    analyticsHelper.onPhoneClick()
                    context.dialPhone(dcaInfo.phoneNumber)
                }
            }
        }
        Text(
            stringResource(R.string.change_payment_sepa_label),
            modifier = Modifier.padding(top = Dimensions.size24),
            style = Typography.mediumTypography.body2
        )

        // When the resolved label is null, the whole phone line is left out.
        val resolvedPhoneLabel = resolvePhoneLabel(phoneLabel)
        if (resolvedPhoneLabel != null) {
            Text(
                text = buildPhoneLabelText(resolvedPhoneLabel),
                modifier = Modifier
                    .padding(top = Dimensions.size16)
                    .clickable {
                        analyticsHelper.onPhoneLinkClick()
                        // Dials the resolved label rather than the contact's phoneNumber, so the
                        // two numbers may differ.
                        context.dialPhone(resolvedPhoneLabel)
                    },
                style = Typography.mediumTypography.body2
            )
        }
        // The button reuses the phone-row analytics event and number, so its taps count the same
        // as tapping the phone row.
        BottomButton(
            modifier = Modifier.padding(top = Dimensions.size16), onClick = {
                analyticsHelper.onPhoneClick()
                context.dialPhone(dcaInfo.phoneNumber)
            }, text = stringResource(R.string.call_button)
        )
    }
}

/**
 * Gives the formatted label with only the inserted phone number styled. If the resource has no
 * placeholder, the text is returned unstyled.
 */
@Composable
private fun buildPhoneLabelText(phone: String): AnnotatedString {
    // Calling stringResource without format arguments returns the raw template, placeholder
    // included, which is what the regex searches.
    val phoneLabel = stringResource(R.string.change_payment_sepa_label_phone)
    val phoneLabelFormatted = stringResource(R.string.change_payment_sepa_label_phone, phone)
    // The placeholder's position in the raw string marks where the phone number lands once formatted.
    val start = Regex("%1\\\$s").find(phoneLabel)?.range?.first
    // As an example, the raw template "Call %1$s now" with phone "0123" gives start 5 and end 9,
    // which spans "0123" in "Call 0123 now". This holds only because nothing before the
    // placeholder changes length when formatted.
    val end = start?.let { it + phone.length }

    return buildAnnotatedString {
        if (start != null && end != null) {
            // The style range refers to offsets in the text appended just below, not to text
            // present at this point.
            addStyle(
                SpanStyle(
                    color = Colors.color05,
                    fontWeight = FontWeight.Medium,
                    fontSize = 16.sp
                ), start, end
            )
            append(phoneLabelFormatted)
        } else {
            append(phoneLabelFormatted)
        }
    }
}
