/*
 * Passes straight through to AssetRepository.clearScannedAsset, which sets the cached scanned
 * asset to null and completes.
 */
package com.norbeto.data.usecases

import com.norbeto.data.repositories.AssetRepository
import io.reactivex.Completable
import javax.inject.Inject

class ClearScannedAsset @Inject constructor(
    private val assetRepository: AssetRepository
) {
    fun execute(): Completable {
        return assetRepository.clearScannedAsset()
    }
}
