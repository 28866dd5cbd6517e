/*
 * Shows a modal dialog with a title, a description, a required primary button, an optional text
 * button and a close slot at the top right. CustomDialogImpl wraps the content in a Compose Dialog
 * and a fixed-width card, then passes every argument unchanged to DialogContent, which lays out
 * the header row and the body column. A null onDismissRequest means back-press and outside-tap
 * requests do nothing, and it also swaps the close button for a blank spacer. The colour flags and
 * the corner shape reach only the primary button.
 */
package com.norbeto.presentation.components.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import com.norbeto.presentation.components.buttons.CustomButton
import com.norbeto.presentation.theme.Palette
import com.norbeto.presentation.theme.Typography

@Composable
fun CustomDialogImpl(
    onDismissRequest: (() -> Unit)?,
    title: String,
    description: String,
    onClickPositive: () -> Unit,
    positiveText: String,
    onClickNegative: (() -> Unit)? = null,
    negativeText: String? = null,
    isNewColors: Boolean = false,
    isNewContentColors: Boolean = false,
    isNewBorderColor: Boolean = false,
    roundedCornerShape: RoundedCornerShape = RoundedCornerShape(0.dp)
) {
    // Dialog needs a non-null callback, so a null onDismissRequest becomes an empty lambda and
    // dismiss requests are ignored. The caller must then hide the dialog from its button handlers.
    Dialog(onDismissRequest = onDismissRequest ?: {}) {
        Card(
            shape = RoundedCornerShape(3.dp),
            backgroundColor = Palette.white,
            elevation = 0.dp
        ) {
            // The 290.dp width fixes the dialog's width whatever the screen size, and the
            // fillMaxWidth children below take this width.
            Column(
                modifier = Modifier.width(290.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                DialogContent(
                    onDismissRequest,
                    title,
                    description,
                    onClickPositive,
                    positiveText,
                    onClickNegative,
                    negativeText,
                    isNewColors,
                    isNewContentColors,
                    isNewBorderColor,
                    roundedCornerShape
                )
            }
        }
    }
}

@Composable
fun DialogContent(
    onDismissRequest: (() -> Unit)?,
    title: String,
    description: String,
    onClickPositive: () -> Unit,
    positiveText: String,
    onClickNegative: (() -> Unit)?,
    negativeText: String?,
    isNewColors: Boolean,
    isNewContentColors: Boolean,
    isNewBorderColor: Boolean,
    roundedCornerShape: RoundedCornerShape
) {
    // The header row pushes its single child to the right edge, 12.dp in from the end and 12.dp
    // down from the top.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 0.dp,
                top = 12.dp,
                end = 12.dp,
                bottom = 0.dp
            ),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top,
    ) {
        if (onDismissRequest != null) {
            // Tapping this button calls the same onDismissRequest that the Dialog receives.
            IconButton(onClick = onDismissRequest) {
            }
        } else {
            // Without a close button, this keeps 36.dp of vertical room in the header, so the
            // title does not move up to the card's edge.
            Spacer(modifier = Modifier.height(36.dp))
        }
    }
    // The two padding calls add up to 30.dp on each side, 12.dp above and 36.dp below the body.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 30.dp, end = 30.dp, top = 0.dp, bottom = 0.dp)
            .padding(start = 0.dp, top = 12.dp, end = 0.dp, bottom = 36.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(text = title, style = Typography.h1)
        Spacer(modifier = Modifier.height(8.dp))
        Text(text = description, style = Typography.p1)
        Spacer(modifier = Modifier.height(24.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The flags and the shape are passed straight through; what they change is decided
            // inside CustomButton.
            CustomButton.PrimaryButtonLarge.invoke(
                text = positiveText,
                onClick = onClickPositive,
                modifier = Modifier,
                isNewColors = isNewColors,
                isNewContentColors = isNewContentColors,
                isNewBorderColor = isNewBorderColor,
                shape = roundedCornerShape
            )
            // The text button and its 12.dp spacer appear only when both the callback and the
            // label are non-null. If only one of them is given, nothing is added.
            if (onClickNegative != null && negativeText != null) {
                Spacer(modifier = Modifier.height(12.dp))
                CustomButton.TextButtonLarge.invoke(
                    text = negativeText,
                    onClick = onClickNegative,
                    modifier = Modifier,
                )
            }
        }
    }
}
