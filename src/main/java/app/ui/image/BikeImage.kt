/*
 * Shows a bike's pictures, loaded from their URLs, one per page in a pager swiped sideways. The
 * pager fills a full-width band whose height the caller sets. Each page loads its image
 * asynchronously and fits it inside the band without cropping.
 */
package app.ui.image

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import app.images.ImageAsync

/** The bike's pictures (their URLs), one a page, swiped sideways, in a band of the given height. */
@Composable
fun BikeImage(modifier: Modifier = Modifier, imageSizeHeight: Dp, image: List<String>) {
    // The page count comes from image.size, so three URLs give pages 0 to 2 and an empty list
    // gives no pages.
    val pagerState = rememberPagerState { image.size }
    Box(modifier = modifier.fillMaxWidth().height(imageSizeHeight)) {
        // page stays below image.size, so image[page] is always in range.
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
            ImageAsync(modifier = Modifier.fillMaxSize(), url = image[page], contentScale = ContentScale.Fit)
        }
    }
}
