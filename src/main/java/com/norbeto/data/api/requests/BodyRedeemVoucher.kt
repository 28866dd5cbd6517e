package com.norbeto.data.api.requests

import i6.c_2

/**
 * Property voucher is tagged "giftCardCode", not "voucher"; both fields are non-null.
 */
data class BodyRedeemVoucher(
        @c_2("subscriptionId") val subscriptionId: String,
        @c_2("giftCardCode") val voucher: String,
)
