/*
 * Renders an optional bold prefix, a regular body and an optional link-coloured clickable tail as
 * a single annotated string. Only the tail carries a string annotation, and the tap handler uses
 * it to decide whether onClick runs. For example, prefix "Note:", text "Read the " and
 * clickableText "terms" show "Note: Read the terms", with only "terms" reacting to taps.
 */
package app.ui.text

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.ui.theme.Colors
import com.norbeto.R

@Composable
fun ClickableMultiStyleText(
    modifier: Modifier = Modifier,
    fontSize: TextUnit = (16).sp,
    prefix: String? = null,
    text: String,
    clickableText: String? = null,
    url: String,
    onClick: (() -> Unit)? = null

) {
    // fontSize applies to every span. All lines use a 24sp line height.
    val annotatedString = buildAnnotatedString {
        withStyle(style = ParagraphStyle(lineHeight = (24).sp)) {
            // The prefix gets a trailing space to separate it from text, but text and
            // clickableText are joined with no separator, so any spacing between them must be in
            // the strings.
            prefix?.let {
                withStyle(
                    SpanStyle(
                        color = Colors.color10,
                        fontSize = fontSize,
                        fontFamily = FontFamily(
                            Font(
                                resId = R.font.gt_walsheim_bold,
                                weight = FontWeight.Bold
                            )
                        )
                    )
                ) {
                    append("$prefix ")
                }
            }

            withStyle(
                SpanStyle(
                    color = Colors.color10, fontSize = fontSize, fontFamily = FontFamily(
                        Font(
                            resId = R.font.gt_walsheim_regular,
                            weight = FontWeight.Normal
                        )
                    )
                )
            ) {
                append(text)
            }

            clickableText?.let {

                // The annotation stays open because nothing pops it; since the clickable span is
                // appended last, it reaches the end of the text and so covers exactly
                // clickableText.
                pushStringAnnotation(
                    tag = "clickable_text",
                    annotation = url
                )

                withStyle(
                    SpanStyle(
                        color = Colors.color05, fontSize = fontSize,
                        fontFamily = FontFamily(
                            Font(
                                resId = R.font.gt_walsheim_regular,
                                weight = FontWeight.Normal
                            )
                        )
                    )
                ) {
                    append(clickableText)
                }
            }

        }

    }
    // A tap runs onClick only when its offset lies inside the tagged span, so with no
    // clickableText taps do nothing; url is stored in the annotation but is not passed to onClick.
    ClickableText(text = annotatedString,
        modifier = modifier,
        onClick = { offset ->
        annotatedString.getStringAnnotations(
            "clickable_text",
            offset,
            offset
        )
            .firstOrNull()
            ?.let {
                onClick?.invoke()
            }

    }

    )

}
