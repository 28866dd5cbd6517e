package com.norbeto.data.repositories.renvarel

/**
 * Null when getSelectedBikeTypeRaw returns null or has no category name.
 */
fun JalvoVelRepository.getAssetCategoryName(): String? {
    return getSelectedBikeTypeRaw()?.assetCategoryName
}
