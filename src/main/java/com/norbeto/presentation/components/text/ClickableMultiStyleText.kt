/*
 * Draws a paragraph with an optional bold lead, regular body text and a blue clickable tail on its
 * own line, and calls onTextClick only when a tap lands on that tail. The composable builds one
 * annotated string with nested styles and tags the tail with a string annotation. It then passes
 * the string to ClickableText, which checks each tap's character offset against that annotation.
 * Two previews show the text with and without the bold lead.
 */
package com.norbeto.presentation.components.text

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.norbeto.R
import com.norbeto.presentation.theme.Palette

@Composable
fun ClickableMultiStyleText(
    modifier: Modifier = Modifier,
    boldText: String? = null,
    text: String,
    clickableText: String,
    url: String,
    onTextClick: () -> Unit
) {
    val annotatedString = buildAnnotatedString {
        // The outer ParagraphStyle gives every span inside it a 24sp line height, including the
        // line that holds the link.
        withStyle(
            style = ParagraphStyle(
                lineHeight = 24.sp
            )
        ) {
            if (boldText !=  null) {
                withStyle(
                    style = SpanStyle(
                        color = Palette.swapBlack,
                        fontSize = 16.sp,
                        fontFamily = FontFamily(Font(R.font.gt_walsheim_bold, FontWeight.W700)),
                    )
                ) {
                    // The trailing space keeps the bold lead apart from the body. For example,
                    // "Lorem Ipsum" becomes "Lorem Ipsum " directly before text.
                    append("$boldText ")
                }
            }
            withStyle(
                style = SpanStyle(
                    color = Palette.swapBlack,
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(R.font.gt_walsheim_regular, FontWeight.W400))
                )
            ) {
                append(text)
            }
            // The annotation is not popped, so it covers everything appended after this point,
            // which is the newline and clickableText. The url is stored as its value, but the
            // click handler only checks that an annotation is present.
            pushStringAnnotation("clickable_text", url)
            withStyle(
                style = SpanStyle(
                    color = Palette.swapBlue,
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(R.font.gt_walsheim_regular, FontWeight.W400)),
                )
            ) {
                // The leading newline moves the link onto its own line. For example, "More" is
                // appended as "\nMore".
                append("\n$clickableText")
            }
        }
    }

    // A tap on the bold lead or the body finds no annotation at its offset, so nothing is called.
    ClickableText(
        text = annotatedString,
        modifier = modifier,
        onClick = { offset ->
            annotatedString.getStringAnnotations("clickable_text", offset, offset)
                .firstOrNull()?.let {
                    onTextClick()
                }
        }
    )

}

/**
 * Both previews pass an empty url. This doesn't affect clicks, since the handler never reads the
 * value.
 */
@Preview(showBackground = true)
@Composable
private fun ClickableMultiStyleTextPreview() {
    ClickableMultiStyleText(
        text = "We’ll send you an email with details of the surcharge for your missing bike. ",
        clickableText = "You can find more information here.",
        url = "",
        onTextClick = {}
    )
}

@Preview(showBackground = true)
@Composable
private fun ClickableMultiStyleBoldTextPreview() {
    ClickableMultiStyleText(
        boldText = "Lorem Ipsum",
        text = "We’ll send you an email with details of the surcharge for your missing bike. ",
        clickableText = "You can find more information here.",
        url = "",
        onTextClick = {}
    )
}
