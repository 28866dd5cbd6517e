/*
 * Redeems a voucher against a subscription by passing both strings to the voucher repository and
 * returning its result flow unchanged.
 */
package com.norbeto.data.usecases.redeemvoucher

import com.norbeto.data.repositories.VoucherRepository
import kotlinx.coroutines.flow.Flow
import app.config.RequestResult
import com.norbeto.data.api.responses.voucher.RedeemVoucherResponse

class RedeemVoucher(
    private val voucherRepository: VoucherRepository
) {

    operator fun invoke(subscriptionId:String,voucher: String): Flow<RequestResult<RedeemVoucherResponse>> {
        return voucherRepository.redeemVoucher(subscriptionId,voucher)
    }

}
