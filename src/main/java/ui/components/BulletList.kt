package ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import app.ui.theme.Typography
import com.norbeto.R

/**
 * A column of points, each a bullet followed by its text. A point may be plain or styled text.
 */
@Composable
fun BulletList(
    modifier: Modifier = Modifier,
    dotModifier: Modifier = Modifier,
    points: List<CharSequence>,
    textModifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        points.forEach { point ->
            Row(verticalAlignment = Alignment.Top) {
                Image(
                    painter = painterResource(R.drawable.ic_bullet_point),
                    contentDescription = null,
                    modifier = dotModifier,
                )
                Text(
                    text = point as? AnnotatedString ?: AnnotatedString(point.toString()),
                    modifier = textModifier,
                    style = Typography.mediumTypography.body1,
                )
            }
        }
    }
}

/** The bullet list under the names the appointment summary passes: its texts and the dot's modifier. */
@Composable
fun BulletList(
    modifier: Modifier = Modifier,
    items: List<String>,
    iconModifier: Modifier = Modifier,
) = BulletList(modifier = modifier, dotModifier = iconModifier, points = items)

/** The bullet list under the names the summary sheet passes: its dot's modifier and its texts. */
@Composable
fun BulletList(
    modifier: Modifier = Modifier,
    bulletModifier: Modifier,
    items: List<String>,
) = BulletList(modifier = modifier, dotModifier = bulletModifier, points = items)

/** The bullet list under the name the appointment statuses call it by. */
@Composable
fun BulletPointList(
    modifier: Modifier = Modifier,
    bulletModifier: Modifier,
    items: List<String>,
) = BulletList(modifier = modifier, dotModifier = bulletModifier, points = items)
