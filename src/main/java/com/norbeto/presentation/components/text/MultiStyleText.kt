/*
 * Draws up to three text segments as one Compose Text, each with its own color and font at a fixed
 * 16sp, all inside a single paragraph with a 24sp line height. Segments are built in order into
 * one annotated string. A space is put before the second and third segments. The third segment
 * appears only when text3 is not empty.
 */
package com.norbeto.presentation.components.text

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import com.norbeto.R
import com.norbeto.presentation.theme.Palette

/**
 * The first seven parameters have no defaults, so callers must always supply the first two
 * segments. The third segment's font, text and color fall back to defaults.
 */
@Composable
fun MultiStyleText(
    modifier: Modifier,
    text1: String,
    color1: Color,
    font1: Font,
    font2: Font,
    text2: String,
    color2: Color,
    font3: Font = Font(resId = R.font.gt_walsheim_regular, weight = FontWeight.W400),
    text3: String = "",
    color3: Color = Palette.swapBlack
) {
    Text(
        text = buildAnnotatedString {

            // The paragraph style wraps every span, so the 24sp line height covers the whole text,
            // including lines that wrap across segments.
            withStyle(
                style = ParagraphStyle(
                    lineHeight = 24.sp
                )
            ) {
                withStyle(
                    style = SpanStyle(
                        color = color1,
                        fontSize = 16.sp,
                        fontFamily = FontFamily(font1)
                    )
                ) {
                    append(
                        text1
                    )
                }

                withStyle(
                    style = SpanStyle(
                        color = color2,
                        fontSize = 16.sp,
                        fontFamily = FontFamily(font2)
                    )
                ) {
                    // The leading space separates this segment from the first. For example,
                    // "Hello" and "world" render as "Hello world". The space is still added when
                    // text2 is empty.
                    append(
                        " $text2"
                    )
                }

                // With the default empty text3, the third span is skipped entirely, so no trailing
                // space appears and font3 and color3 have no effect.
                if (text3.isNotEmpty()) {
                    withStyle(
                        style = SpanStyle(
                            color = color3,
                            fontSize = 16.sp,
                            fontFamily = FontFamily(font3)
                        )
                    ) {
                        append(
                            " $text3"
                        )
                    }
                }
            }
        },
        modifier = modifier
    )
}
