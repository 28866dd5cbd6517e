/*
 * Keeps the last asset fetched by code in memory so it can be read or cleared later without
 * another request. getAsset caches each successful result, getScannedAsset emits it or completes
 * empty when nothing is held, and clearScannedAsset resets it to null. Because the class is a
 * singleton, every caller shares this cached asset.
 */
package com.norbeto.data.repositories

import com.norbeto.data.api.FrontendApi
import com.norbeto.data.api.responses.user.Asset
import com.norbeto.data.error.NetworkErrorHandler
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AssetRepository @Inject constructor(
    private val frontendApi: FrontendApi,
) {
    /**
     * Null until a getAsset call succeeds, and null again after clearScannedAsset.
     */
    private var scannedAsset: Asset? = null

    @Deprecated("Not used anymore")
    fun getAsset(code: String): Single<Asset> = frontendApi.getAsset(code)
        .doOnSuccess {
            scannedAsset = it
        }
        .onErrorResumeNext {
            Single.error(NetworkErrorHandler.mapError(it))
        }

    @Deprecated("Not used anymore")
    fun getScannedAsset(): Maybe<Asset> = Maybe.fromCallable {
        scannedAsset
    }

    @Deprecated("Not used anymore")
    fun clearScannedAsset(): Completable = Completable.create {
        scannedAsset = null
        it.onComplete()
    }.onErrorResumeNext {
        Completable.error(NetworkErrorHandler.mapError(it))
    }
}
