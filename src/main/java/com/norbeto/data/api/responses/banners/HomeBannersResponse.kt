/*
 * Wraps the list of home banners returned in one response.
 */
package com.norbeto.data.api.responses.banners

import com.google.gson.annotations.SerializedName

data class HomeBannersResponse(
    @SerializedName("banners")
    val banners: List<HomeBanners>
)
