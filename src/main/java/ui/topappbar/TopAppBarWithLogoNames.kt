package ui.topappbar

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.norbeto.R

/** The bar with a title that may be missing: a missing one shows as empty. */
@Composable
fun TopAppBarWithLogo(
    modifier: Modifier,
    backgroundColor: Color,
    @DrawableRes logoRes: Int,
    showTitle: Boolean,
    title: String?,
    onBikeImageClicked: () -> Unit,
) = TopAppBarWithLogo(modifier, backgroundColor, logoRes, showTitle, title.orEmpty(), onBikeImageClicked)

/** The app's logo bar; the bike selector shows when there is a title (the selected bike's image). */
@Composable
fun TopAppBarWithLogo(title: String?, onBikeImageClicked: () -> Unit) = TopAppBarWithLogo(
    logoRes = R.drawable.ic_logo,
    showTitle = title != null,
    title = title.orEmpty(),
    onBikeImageClicked = onBikeImageClicked,
)
