package com.norbeto.data.api.responses.banners

import i6.SerializedName

/**
 * Each entry under the banners key is read as one HomeBanners.
 */
data class HomeBannersResponse(
    @SerializedName("banners")
    val banners: List<HomeBanners>
)
