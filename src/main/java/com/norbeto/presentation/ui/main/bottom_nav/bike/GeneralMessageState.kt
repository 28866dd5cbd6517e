/*
 * Pairs each general message with a title and subtitle string resource. The two checkup messages
 * are singletons with fixed texts, while MissingPayment and ObvaNix are data classes that carry
 * per-instance strings.
 */
package com.norbeto.presentation.ui.main.bottom_nav.bike

import androidx.annotation.StringRes
import com.norbeto.R

sealed class GeneralMessageState(
    @StringRes val title: Int,
    @StringRes val subTitle: Int,
) {
    object WinterCheckup : GeneralMessageState(R.string.winter_checkup_banner_title, R.string.winter_checkup_banner_subtitle)
    object SpringCheckup : GeneralMessageState(R.string.spring_checkup_banner_title, R.string.spring_checkup_banner_subtitle)
    /**
     * The title resource is shared with ImageLabelState.MissingPayment.
     */
    data class MissingPayment(val invoiceDate: String, val paymentLink: String) : GeneralMessageState(R.string.home_missed_payment_title, R.string.missed_payment_message_title)
    data class ObvaNix(val expiresAt: String) : GeneralMessageState(R.string.extension_offer_title, R.string.extension_banner_subtitle)
}
