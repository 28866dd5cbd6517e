/*
 * Renders lists as bullet rows in Compose. Each item becomes a Row holding the bullet drawable and
 * its text, with 8 dp between them, and every row shares one row modifier and one bullet modifier.
 * The two variants differ only in taking plain strings or AnnotatedString items. A private preview
 * shows two plain items.
 */
package com.norbeto.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norbeto.R
import com.norbeto.presentation.theme.appTypography

@Composable
fun BulletPointWithText(
    modifier: Modifier = Modifier,
    bulletPointModifier: Modifier = Modifier,
    listOfStrings: List<String>,
    textStyle: TextStyle = appTypography.subtitle1.copy(fontSize = 27.sp)
) {
    // Emits one Row per string with no layout of its own around them, so the caller's parent
    // decides how the rows stack; an empty list renders nothing.
    listOfStrings.forEach {
        // Top alignment keeps the bullet level with the first line when the text wraps.
        Row(modifier = modifier, verticalAlignment = Alignment.Top) {
            Image(
                painterResource(R.drawable.ic_bullet_point),
                contentDescription = "",
                modifier = bulletPointModifier
            )
            Text(
                it,
                modifier = Modifier.padding(start = 8.dp),
                style = textStyle,
            )
        }
    }
}


@Composable
fun BulletPointWithMultiStyleText(
    modifier: Modifier = Modifier,
    bulletPointModifier: Modifier = Modifier,
    list: List<AnnotatedString>,
    textStyle: TextStyle = appTypography.subtitle1.copy(fontSize = 27.sp)
) {
    // Same layout as the plain variant, but each AnnotatedString keeps its own span styles, with
    // textStyle as the base beneath them.
    list.forEach {
        Row(modifier = modifier, verticalAlignment = Alignment.Top) {
            Image(
                painterResource(R.drawable.ic_bullet_point),
                contentDescription = "",
                modifier = bulletPointModifier
            )
            Text(
                text = it,
                modifier = Modifier.padding(start = 8.dp),
                style = textStyle,
            )
        }
    }
}

@Composable
@Preview
private fun BulletPointWithTextPreview() {
    var list = mutableListOf("Hello world", "lorem ipsum")
    // The Column makes the two emitted rows stack vertically in the preview.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BulletPointWithText(
            modifier = Modifier,
            bulletPointModifier = Modifier,
            listOfStrings = list)
    }
}
