/*
 * Draws an alert. invoke opens a Compose Dialog holding a full-width Surface with 3dp corners and
 * passes the title, description, button labels and click handlers to CustomAlterDialogContent. It
 * also passes the dialog itself, so that content can use the padding modifiers and button-content
 * builders defined here. ButtonLabel renders a single line of each button's text.
 */
package com.norbeto.presentation.components.dialog

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.norbeto.presentation.theme.Palette
import com.norbeto.presentation.theme.appTypography

/**
 * Dialog with a title, a description, and a negative and a positive button side by side. Given
 * actions take over the dismiss and both buttons.
 */
sealed class AlertDialog {

    /**
     * 24dp on both sides, matching textPadding so the title and description line up.
     */
    val titlePadding = Modifier.padding(start = 24.dp, end = 24.dp)
    /**
     * The extra 16dp sits below the description.
     */
    val textPadding = Modifier.padding(start = 24.dp, end = 24.dp, bottom = 16.dp)

    /**
     * The negative button shows its label as plain text on a transparent button.
     */
    fun negativeButtonContent(@StringRes text: Int, dirty: Int): @Composable RowScope.() -> Unit = {
        ButtonLabel(text, appTypography.button)
    }

    /**
     * The positive button's label is white on the filled button.
     */
    fun positiveButtonContent(@StringRes text: Int, dirty: Int): @Composable RowScope.() -> Unit = {
        ButtonLabel(text, appTypography.button.copy(color = Palette.white))
    }

    /**
     * An operator, so a dialog instance is shown by calling it like a function.
     */
    @Composable
    operator fun invoke(
        @StringRes title: Int,
        @StringRes description: Int,
        @StringRes buttonSuccess: Int,
        @StringRes buttonCancel: Int,
        buttonOnClickListener: DialogActions? = null,
        onPositiveButtonClick: () -> Unit = {},
        onNegativeButtonClick: () -> Unit = {},
        onDismiss: () -> Unit = {},
    ) {
        // With a DialogActions given, the bound reference it::onDismiss replaces the onDismiss
        // parameter as the dismiss request.
        Dialog(onDismissRequest = buttonOnClickListener?.let { it::onDismiss } ?: onDismiss) {
            // wrapContentHeight lets the dialog's height follow its text.
            Surface(
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                shape = RoundedCornerShape(3.dp),
            ) {
                CustomAlterDialogContent(
                    dialog = this,
                    title = title,
                    dirty = 0,
                    description = description,
                    actions = buttonOnClickListener,
                    onNegativeButtonClick = onNegativeButtonClick,
                    onPositiveButtonClick = onPositiveButtonClick,
                    negativeButtonText = buttonCancel,
                    positiveButtonText = buttonSuccess,
                )
            }
        }
    }
}

/**
 * One line, ellipsized, so a long label is cut off instead of wrapping inside its button.
 */
@Composable
private fun ButtonLabel(@StringRes text: Int, style: TextStyle) {
    // The Box centres the label within the space the button gives it.
    Box(contentAlignment = Alignment.Center) {
        Text(
            text = stringResource(id = text),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = style,
        )
    }
}
