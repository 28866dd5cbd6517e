/*
 * Wraps FrontendApi calls for referral credits, gift cards and voucher redemption. Each Flow
 * method emits Loading, then one final result: Success with the API value, or an Error mapped by
 * NetworkErrorHandler from any caught Exception after its message is logged. Referral credits are
 * held in an expiring property that both referral methods share. getReferralCredits always fetches
 * and overwrites it, while getReferralCreditsSuspend returns it while present and fetches only
 * when it is empty or expired.
 */
package com.norbeto.data.repositories

import app.config.ExpiringValue
import app.config.RequestResult
import app.log.Logger
import app.remoteconfig.remoteConfig
import com.google.firebase.ktx.Firebase
import com.norbeto.data.api.FrontendApi
import com.norbeto.data.api.requests.BodyRedeemVoucher
import com.norbeto.data.api.responses.voucher.RedeemVoucherResponse
import com.norbeto.data.api.responses.voucher.ReferralCredits
import com.norbeto.data.error.NetworkErrorHandler
import com.norbeto.data.models.GiftCard
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class VoucherRepository(
    private val frontendApi: FrontendApi,
    private val networkCallExecutor: RequestResult.NetworkCallExecutor,
) {
    /**
     * The referralCredits delegate below reads this during construction, so the cache duration is
     * read once and stays fixed for this repository's lifetime.
     */
    private val referralCacheDurationFromFirebase by lazy {
        Firebase.remoteConfig().getLong(
            "referral_credits_cache_duration"
        )
    }

    // Cached credits expire after the remotely configured number of seconds
    private var referralCredits: ReferralCredits? by ExpiringValue(
        referralCacheDurationFromFirebase.toLong(),
        TimeUnit.SECONDS
    )

    fun getReferralCredits(countryCode: String): Flow<RequestResult<ReferralCredits>> = flow {
        emit(RequestResult.Loading)
        val networkResult: RequestResult<ReferralCredits> = try {
            val result = frontendApi.fetchReferralCreditsSuspend(countryCode)
            // Refreshes the shared cache so getReferralCreditsSuspend can reuse this result until
            // it expires.
            referralCredits = result
            RequestResult.Success(result)
        } catch (e: Exception) {
            Logger.logError("execute with Exception : " + e.message)
            RequestResult.Error(NetworkErrorHandler.mapError(e))
        }
        // Emitting after the try block keeps exceptions thrown by the collector from being caught
        // and re-emitted as an Error.
        emit(networkResult)
    }

    fun getGiftCard(): Flow<RequestResult<GiftCard>> = flow {
        emit(RequestResult.Loading)
        val networkResult: RequestResult<GiftCard> = try {
            RequestResult.Success(frontendApi.getGiftCardSuspend().toGiftCard())
        } catch (e: Exception) {
            Logger.logError("execute with Exception : " + e.message)
            RequestResult.Error(NetworkErrorHandler.mapError(e))
        }
        emit(networkResult)
    }

    /**
     * Unlike the Flow methods, API exceptions are not caught here and reach the caller.
     */
    suspend fun getReferralCreditsSuspend(countryCode: String?): ReferralCredits? = referralCredits ?: run {
        val credits = frontendApi.fetchReferralCreditsSuspend(countryCode)
        referralCredits = credits
        credits
    }

    fun redeemVoucher(subscriptionId: String, voucher: String): Flow<RequestResult<RedeemVoucherResponse>> = flow {
        emit(RequestResult.Loading)
        val body = BodyRedeemVoucher(
            subscriptionId,
            voucher,
        )
        val networkResult: RequestResult<RedeemVoucherResponse> = try {
            RequestResult.Success(
                frontendApi.redeemVoucher(
                    body
                )
            )
        } catch (e: Exception) {
            Logger.logError("execute with Exception : " + e.message)
            RequestResult.Error(NetworkErrorHandler.mapError(e))
        }
        emit(networkResult)
    }
}
