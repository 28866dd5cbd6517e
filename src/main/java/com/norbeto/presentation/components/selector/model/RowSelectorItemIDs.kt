/*
 * A fixed set of identifiers that selector rows carry in itemId, so code can tell rows apart
 * without comparing their text or icons.
 */
package com.norbeto.presentation.components.selector.model

enum class RowSelectorItemIDs {
    INVOICES,
    PAYMENT,
    CONTRACT,
    CANCEL_SUBSCRIPTION,
    REPORT_MISSING_BIKE,
    REDEEM_GIFT_CARD,
    REFER_FRIEND,
    PROFILE,
    NOTIFICATIONS,
    CHANGE_PASSWORD,
    PRIVACY_POLICY,
    DELETE_ACCOUNT,
    HELP,
    BIKE_PARTS_REPAIR,
    LOST_KEYS,
    SOMETHING_ELSE,
    CALL_PHONE_NUMBER,
    EMAIL,
    SUBSCRIPTION,
    REFERRAL_BANNER,
}
