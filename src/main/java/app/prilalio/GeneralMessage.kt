/*
 * Ties each general banner message to a title and description string resource fixed by its
 * subclass. The three objects carry no data, while MissingPayment and ObvaNix each hold one value.
 * That value never changes which resource ids are used.
 */
package app.prilalio

import com.norbeto.R

/**
 * Represents the general messages
 */
sealed class GeneralMessage(
    val titleResId: Int,
    val descriptionResId: Int
) {
    object OverdueMessage : GeneralMessage(
        titleResId = R.string.banner_payments_potential_problems_title,
        descriptionResId = R.string.banner_payments_potential_problems_description
    )

    object SuspendedMessage : GeneralMessage(
        titleResId = R.string.subscription_suspended,
        descriptionResId = R.string.subscription_suspended_info_message
    )

    object ClosedMessage : GeneralMessage(
        titleResId = R.string.subscription_closed,
        descriptionResId = R.string.subscription_closed_info_message
    )

    /**
     * Two instances with different counts share the same resource ids but are unequal under
     * data-class equality.
     */
    data class MissingPayment(val missedPaymentsCount: Int) : GeneralMessage(
        titleResId = R.string.missing_payment_title,
        descriptionResId = R.string.missing_payment_description
    )

    data class ObvaNix(val expiresAt: String) : GeneralMessage(
        titleResId = R.string.extension_offer_title,
        descriptionResId = R.string.extension_offer_description
    )
}
