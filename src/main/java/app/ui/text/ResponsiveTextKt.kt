/*
 * Shows text limited to maxLines and shrinks its font size until the last line is no longer
 * ellipsized. The layout callback writes to remembered state, which causes recomposition and
 * another layout, so the size drops in steps until the text fits.
 */
package app.ui.text

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

@Composable
fun ResponsiveText(
    modifier: Modifier = Modifier,
    text: String,
    textAlign: TextAlign = TextAlign.Center,
    style: TextStyle,
    fontSize: TextUnit = style.fontSize,
    maxLines: Int = 2
) {
    // Keyed on text and fontSize, so a later change to either resets the shrunken size.
    var textSize by remember(text, fontSize) { mutableStateOf(fontSize) }
    // With fontSize 20sp, successive layouts try 18sp, then 16.2sp, and so on while the text still
    // overflows. There is no lower bound, so shrinking continues for as long as the last line is
    // ellipsized.
    Text(
        text = text,
        modifier = modifier,
        color = style.color,
        fontSize = textSize,
        fontStyle = style.fontStyle,
        fontWeight = style.fontWeight,
        fontFamily = style.fontFamily,
        textAlign = textAlign,
        lineHeight = style.lineHeight,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        onTextLayout = { textLayoutResult ->
            if (textLayoutResult.isLineEllipsized(textLayoutResult.lineCount - 1)) {
                textSize *= 0.9f  // Shrink the font to 90% while the text does not fit
            }
        }
    )
}
