/*
 * Shows two or three text segments on one 24sp-high paragraph, each with its own colour and font
 * at 16sp. The second and third segments are separated from the one before by a leading space. The
 * third defaults to an empty string in the regular font and color10, and is left out entirely when
 * empty.
 */
package app.ui.text

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import app.ui.theme.Colors
import com.norbeto.R

@Composable
fun MultiStyleText(
    modifier: Modifier,
    text1: String,
    color1: Color,
    font1: Font,
    font2: Font,
    text2: String,
    color2: Color,
    font3: Font = Font(resId = R.font.gt_walsheim_regular, weight = FontWeight.Normal),
    text3: String = "",
    color3: Color = Colors.color10

) {
    val annotatedString = buildAnnotatedString {
        withStyle(style = ParagraphStyle(lineHeight = (24).sp)) {

            withStyle(
                SpanStyle(
                    color = color1, fontSize = (16).sp,
                    fontFamily = FontFamily(font1)
                )
            ) {
                append(text1)
            }

            withStyle(
                SpanStyle(
                    color = color2, fontSize = (16).sp,
                    fontFamily = FontFamily(font2)
                )
            ) {
                // The space is inside this span, so it takes color2 and font2; text1 "Total" and
                // text2 "12" give "Total 12".
                append(" $text2")
            }
            // Skipping an empty text3 avoids a trailing space, keeping "Total 12" rather than
            // "Total 12 ".
            if (text3.isNotEmpty()) {
                withStyle(
                    SpanStyle(
                        color = color3, fontSize = (16).sp,
                        fontFamily = FontFamily(font3)
                    )
                ) {
                    append(" $text3")
                }
            }

        }

    }

    Text(text = annotatedString, modifier = modifier)

}
