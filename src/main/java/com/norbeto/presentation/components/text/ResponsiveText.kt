/*
 * Shrinks a single-style text until its last allowed line is no longer cut off with an ellipsis.
 * The font size lives in remembered state and starts at the target size. Each layout pass reports
 * back through onTextLayout. When the last line is ellipsized, the size is reduced, which causes
 * another layout.
 */
package com.norbeto.presentation.components.text

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

// Factor applied to the font size each time the last line gets ellipsized
private const val TEXT_SCALE_REDUCTION_INTERVAL = 0.9f

@Composable
fun ResponsiveText(
    modifier: Modifier = Modifier,
    text: String,
    textAlign: TextAlign = TextAlign.Start,
    style: TextStyle,
    targetTextSizeHeight: TextUnit = style.fontSize,
    maxLines: Int = 2
) {
    // The size is keyed on text and target size, so new text starts again from the full target
    // size instead of keeping an earlier shrunken value.
    val scaledTextSize = remember(text, targetTextSizeHeight) { mutableStateOf(targetTextSizeHeight) }
    Text(
        text = text,
        modifier = modifier,
        color = style.color,
        fontSize = scaledTextSize.value,
        fontStyle = style.fontStyle,
        fontWeight = style.fontWeight,
        fontFamily = style.fontFamily,
        textAlign = textAlign,
        lineHeight = style.lineHeight,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        onTextLayout = { textLayoutResult: TextLayoutResult ->
            if (textLayoutResult.isLineEllipsized(textLayoutResult.lineCount - 1)) {
                // Writing the state triggers recomposition and a fresh layout, so shrinking
                // repeats in steps. For example, 20sp becomes 18sp, then 16.2sp, until the last
                // line fits.
                scaledTextSize.value = scaledTextSize.value * TEXT_SCALE_REDUCTION_INTERVAL
            }
        }
    )
}
