/*
 * Shows a remote image with Coil's AsyncImage, building a cached request from the URL and using
 * the given placeholder painter when loading fails or the URL is null.
 */
package app.images

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.norbeto.R
import kotlinx.coroutines.Dispatchers

@Composable
fun ImageAsync(
    modifier: Modifier = Modifier,
    url: String?,
    placeholder: Painter = painterResource(R.drawable.placeholder),
    contentScale: ContentScale = ContentScale.Crop
) {
    // The URL doubles as the memory-cache key, memory and disk caching are both on, and loading
    // runs on the IO dispatcher; a null content description marks the image as decorative.
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
            .data(url)
            .crossfade(true)
            .memoryCacheKey(url)
            .dispatcher(Dispatchers.IO)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .diskCachePolicy(CachePolicy.ENABLED)
            .build(),
        contentDescription = null,
        error = placeholder,
        fallback = placeholder,
        contentScale = contentScale,
        modifier = modifier
    )
}
