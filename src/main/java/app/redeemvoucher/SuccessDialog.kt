/*
 * Holds whether the redeem success dialog shows, and its formatted amount.
 */
package app.redeemvoucher

data class SuccessDialog constructor(
    val show: Boolean = false,
    val amount: String? = null
)
