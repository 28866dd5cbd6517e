/*
 * Failure types for voucher redemption, as singleton Error subclasses.
 */
package com.norbeto.data.usecases.redeemvoucher

sealed class RedeemVoucherError: Error() {
    object InvalidVoucherError : RedeemVoucherError()
    object DifferentValutaError : RedeemVoucherError()
}
