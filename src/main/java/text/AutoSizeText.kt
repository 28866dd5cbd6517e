/*
 * Shrinks the font across repeated layout passes: each pass that overflows scales the style down
 * and triggers another layout, and the first pass without overflow lets the text draw.
 */
package text

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.text.TextStyle

/** Text in [style] whose font shrinks (by a tenth each pass) until it fits within [maxLines]. */
@Composable
fun AutoSizeText(modifier: Modifier = Modifier, text: String, style: TextStyle, maxLines: Int = 1) {
    // Keyed on text and style, so a change to either restarts from the full size, hidden again.
    var fittedStyle by remember(text, style) { mutableStateOf(style) }
    var fits by remember(text, style) { mutableStateOf(false) }
    Text(
        text = text,
        modifier = modifier.drawWithContent { if (fits) drawContent() },
        style = fittedStyle,
        maxLines = maxLines,
        softWrap = maxLines > 1,
        onTextLayout = { layout ->
            if (layout.hasVisualOverflow && fittedStyle.fontSize.value > 1f) {
                // Example: 20sp, then 18sp, then 16.2sp; once the size is 1sp or less the text is
                // shown even if it still overflows.
                fittedStyle = fittedStyle.copy(
                    fontSize = fittedStyle.fontSize * 0.9f,
                    lineHeight = if (fittedStyle.lineHeight.isSp) fittedStyle.lineHeight * 0.9f else fittedStyle.lineHeight,
                )
            } else {
                fits = true
            }
        },
    )
}
