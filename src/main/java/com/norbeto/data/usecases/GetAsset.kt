/*
 * Use case that fetches an asset by its code, returning the repository's Single unchanged.
 */
package com.norbeto.data.usecases

import com.norbeto.data.api.responses.user.Asset
import com.norbeto.data.repositories.AssetRepository

import io.reactivex.Single

class GetAsset(
    private val assetRepository: AssetRepository
) {

    fun execute(code: String): Single<Asset> {
        return assetRepository.getAsset(code)
    }
}
