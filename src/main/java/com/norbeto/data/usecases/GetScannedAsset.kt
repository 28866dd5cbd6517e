/*
 * Forwards to AssetRepository.getScannedAsset, which emits the last asset cached by getAsset or
 * completes empty when none is held.
 */
package com.norbeto.data.usecases

import com.norbeto.data.api.responses.user.Asset
import com.norbeto.data.repositories.AssetRepository
import io.reactivex.Maybe
import javax.inject.Inject

class GetScannedAsset @Inject constructor(
    private val assetRepository: AssetRepository,
) {
    @Deprecated("Not used anymore")
    fun execute(): Maybe<Asset> = assetRepository.getScannedAsset()
}
