/*
 * Shows a modal dialog, 290.dp wide, with a title, a message, a primary button, an optional
 * secondary text button and an optional close icon. CustomDialogImpl opens the Dialog and Surface
 * and hands every argument to DialogContent. DialogContent stacks the header row from
 * DialogCloseIconContent, the texts and the buttons. One nullable onDismiss drives both the
 * dialog's dismiss request and the close icon, so a dialog with no close icon also ignores back
 * presses and outside taps.
 */
package app.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.norbeto.R
import app.ui.buttons.ButtonStyle
import app.ui.theme.Colors
import app.ui.theme.Typography

@Composable
fun CustomDialogImpl(
    onDismiss: (() -> Unit)?,
    title: String,
    message: String,
    primaryAction: () -> Unit,
    primaryLabel: String,
    secondaryAction: (() -> Unit)?,
    secondaryLabel: String?,
    isPrimaryEnabled: Boolean,
    isPrimaryLoading: Boolean,
    isPrimaryVisible: Boolean,
    shape: RoundedCornerShape = RoundedCornerShape(0.dp)
) {
    // A null onDismiss falls back to the no-op EmptyAction, so dismiss requests change nothing and
    // the caller must stop composing the dialog to close it.
    Dialog(
        onDismissRequest = onDismiss ?: EmptyAction
    ) {
        // The Surface corners stay at 3.dp whatever the caller passes; the shape argument reaches
        // only the primary button.
        Surface(
            shape = RoundedCornerShape(3.dp),
            color = Colors.color02,
            elevation = 0.dp
        ) {
            Column(
                modifier = Modifier.width(290.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                DialogContent(
                    onDismiss, title, message, primaryAction, primaryLabel, secondaryAction, secondaryLabel, isPrimaryEnabled, isPrimaryLoading, isPrimaryVisible, shape
                )
            }
        }
    }
}

/**
 * Gets the same nullable callback as the dialog's dismiss request, so the close icon is shown
 * exactly when the dialog can be dismissed.
 */
@Composable
private fun DialogContent(
    onClose: (() -> Unit)?,
    title: String,
    message: String,
    primaryAction: () -> Unit,
    primaryLabel: String,
    secondaryAction: (() -> Unit)?,
    secondaryLabel: String?,
    isPrimaryEnabled: Boolean,
    isPrimaryLoading: Boolean,
    isPrimaryVisible: Boolean,
    shape: RoundedCornerShape
) {
    DialogCloseIconContent(onClose)
    // The 30.dp inset on each side leaves 290 − 60 = 230.dp of width for the texts and buttons.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 30.dp)
            .padding(top = 12.dp, bottom = 36.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            style = Typography.mediumTypography.h6
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = message,
            style = Typography.mediumTypography.body1
        )

        Spacer(modifier = Modifier.height(24.dp))

        Column {
            // The primary button is always composed. The three flags choose its colours.
            ButtonStyle.PrimaryButtonLarge.show(
                text = primaryLabel,
                onClick = primaryAction,
                modifier = Modifier,
                secondary = isPrimaryEnabled,
                highlighted = isPrimaryLoading,
                secondaryOutline = isPrimaryVisible,
                shape = shape
            )

            // Both the action and the label must be non-null. If either is missing, the text
            // button and its 12.dp gap are left out and the primary button ends the column.
            if (secondaryAction != null && secondaryLabel != null) {
                Spacer(modifier = Modifier.height(12.dp))
                ButtonStyle.TextButtonLarge.show(
                    text = secondaryLabel,
                    onClick = secondaryAction,
                    modifier = Modifier,
                )
            }
        }
    }
}

/**
 * Public, so other layouts can reuse the header row with their own padding, icon size and tint.
 * The padding applies only to the top and end edges.
 */
@Composable
fun DialogCloseIconContent(
    onClose: (() -> Unit)?,
    padding: Dp = 12.dp,
    iconSize: Dp = 24.dp,
    iconColor: Color = Colors.color01
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = padding, end = padding),
        horizontalArrangement = Arrangement.End
    ) {
        // Because also returns the non-null onClose, the elvis branch runs only when onClose is
        // null.
        onClose?.also {
            IconButton(onClick = it) {
                Icon(
                    painter = painterResource(R.drawable.close_icon),
                    contentDescription = null,
                    modifier = Modifier.size(iconSize),
                    tint = iconColor
                )
            }
        } ?: Spacer(modifier = Modifier.height(36.dp)) // keeps the header height when there is no close button
    }
}
