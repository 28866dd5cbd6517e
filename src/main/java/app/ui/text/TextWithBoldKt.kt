/*
 * Shows a formatted string resource with its inserted phrase in bold. The bold phrase is
 * substituted into the main string as a format argument, and the bold span is then placed over the
 * first place that phrase appears.
 */
package app.ui.text

import androidx.annotation.StringRes
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.res.stringResource

@Composable
fun TextWithBold(
    @StringRes id: Int,
    @StringRes boldPhrase: Int,
    modifier: Modifier,
    style: TextStyle
) {
    val boldValue = stringResource(boldPhrase)
    val text = stringResource(id, boldValue)
    // indexOf returns the first match, so if the phrase also occurs earlier in the surrounding
    // text, that earlier occurrence is the one made bold.
    val startBoldPhraseIndex = text.indexOf(boldValue)
    val boldSpanStyle =
        SpanStyle(fontWeight = FontWeight.Bold)
    val boldRange = listOf(
        AnnotatedString.Range(
            boldSpanStyle,
            startBoldPhraseIndex,
            startBoldPhraseIndex + (boldValue.length)
        )
    )
    Text(
        text = AnnotatedString(
            text,
            boldRange
        ),
        modifier = modifier,
        style = style,
    )
}
