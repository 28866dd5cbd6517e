/*
 * Builds product image URLs for assets and subscriptions from a category code and a color through
 * one shared helper.
 */
package com.norbeto.utils

import com.norbeto.data.api.responses.user.Asset
import com.norbeto.data.models.subscription.SubscriptionDetailsResponse
import java.util.Locale

fun Asset.imageUrl(): String {
    return buildUrl(assetCategoryCode, assetColor)
}

fun SubscriptionDetailsResponse.imageUrl(): String {
    return buildUrl(categoryCode, asset?.color)
}

private fun buildUrl(categoryCode: String?, color: String?): String {
    val url = "https://cdn-res.example/image/upload/app/account/$categoryCode-$color.png"
    // The whole URL is lowercased, so code "AB" with color "Red" ends in "ab-red.png".
    return url.lowercase(Locale.ROOT)
}
