package app.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import com.norbeto.R

/** The bike's photo from its url; the placeholder shows while it loads or when it fails. */
@Composable
fun BikePhoto(modifier: Modifier, imageUrl: String?) {
    AsyncImage(
        model = imageUrl,
        contentDescription = null,
        modifier = modifier,
        placeholder = painterResource(R.drawable.bike_placeholder),
        error = painterResource(R.drawable.bike_placeholder),
        contentScale = ContentScale.Fit
    )
}
