/*
 * Builds lowercase PNG image URLs for bike assets from a category code, a colour and an optional
 * view suffix. For available bike types, the category goes through AssetCategory.mapAssetCategory
 * to choose a colour, either for one image or for a set of three views. User assets and
 * subscriptions pass their own colour.
 */
package app.config

import com.norbeto.data.api.responses.renvarel.AvailableBikeTypesResponse
import com.norbeto.data.api.responses.user.Asset
import com.norbeto.data.models.AssetCategory
import com.norbeto.data.models.subscription.SubscriptionDetailsResponse
import java.util.Locale

/**
 * A side adds "-side" before ".png", and the whole URL is lowercased with Locale.ROOT, so "DLU",
 * "black" and "normal" end in "dlu-black-normal.png".
 */
private fun imageUrl(assetCategoryCode: String, color : String, side : String? = null): String {
    val extra = if (side == null) "" else "-$side"
    return "https://bike-images.example/image/upload/app/account/$assetCategoryCode-$color$extra.png".lowercase(Locale.ROOT)
}

fun AvailableBikeTypesResponse.getAvailableBikeTypeImageUrl(): String {
    // The lambda's colour becomes the result, and any category not listed gets "black".
    val color = AssetCategory.mapAssetCategory(assetCategoryCode) {
        when (it) {
            AssetCategory.DLU -> "black-normal"
            AssetCategory.PWR_SEVEN -> "beige"
            AssetCategory.PWR_ONE -> "green-normal"
            AssetCategory.ORG -> "yellow"
            AssetCategory.ORG_ONE_PLUS -> "black"
            else -> "black"
        }
    }
    return imageUrl(assetCategoryCode = assetCategoryCode, color = color, null)
}

fun Asset.getAssetImageUrl(): String {
    return imageUrl(assetCategoryCode, assetColor, null)
}

fun SubscriptionDetailsResponse.getSubscriptionImageUrl(): String {
    // A null category becomes an empty code, and a null asset or colour becomes "black".
    return imageUrl(categoryCode.orEmpty(), asset?.color ?: "black", null)
}

fun AvailableBikeTypesResponse.getAvailableBikeImageUrls(): List<String> {
    // The list stays empty unless the lambda runs and assigns it.
    var list = listOf<String>()
    AssetCategory.mapAssetCategory(assetCategoryCode) {
        // DLU and PWR_SEVEN get three black views, PWR_ONE gets three green views, and other
        // categories get one image with no view suffix.
        list = when (it) {
            AssetCategory.DLU -> imageUrls(assetCategoryCode, "black")
            AssetCategory.PWR_SEVEN -> imageUrls(assetCategoryCode, "black")
            AssetCategory.PWR_ONE -> imageUrls(assetCategoryCode, "green")
            else -> listOf(imageUrl(assetCategoryCode, "black", null))
        }
    }
    return list
}

/**
 * Returns three views in order: normal, handlebar and reverse.
 */
private fun imageUrls(assetCategoryCode: String, color : String): List<String> {
    return listOf(
        imageUrl(assetCategoryCode, color, "normal"),
        imageUrl(assetCategoryCode, color, "handlebar"),
        imageUrl(assetCategoryCode, color, "reverse")
    )
}
