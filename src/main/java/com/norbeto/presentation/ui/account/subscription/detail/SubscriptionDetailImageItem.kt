/*
 * Draws the top of the subscription detail list: a top gap, the subscription image loaded
 * asynchronously from its URL, and a 10 dp gap below it. It runs inside a lazy-list item scope.
 * Whether back navigation is shown decides how tall the top gap is, so the image clears the app
 * bar when it needs to.
 */
package com.norbeto.presentation.ui.account.subscription.detail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.norbeto.presentation.components.AppBarHeight
import com.norbeto.presentation.theme.Palette

private class SubscriptionDetailImageItem(
    private val showBackNavigation: Boolean,
    private val subscriptionUiState: SubscriptionUiState.Success,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Without back navigation, the top gap also clears the app bar: AppBarHeight + 10.dp.
        CustomSpacer(
            height = if (showBackNavigation) 10.dp else AppBarHeight + 10.dp,
            bg = Palette.background,
        )
        val imageSize = 10.dp
        // Coil shows ic_bike when loading fails and also as the fallback when imageUrl is null.
        // Crossfade fades the loaded image in, and Fit keeps the whole image inside the 260 dp
        // tall box.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(subscriptionUiState.imageUrl)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = imageSize)
                .height(260.dp),
            error = painterResource(id = com.norbeto.R.drawable.ic_bike),
            fallback = painterResource(id = com.norbeto.R.drawable.ic_bike),
            contentScale = ContentScale.Fit,
        )
        // This reuses the side-padding value, giving a 10 dp gap under the image.
        CustomSpacer(height = imageSize, bg = Palette.background)
    }
}
