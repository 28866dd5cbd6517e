/*
 * Renders the body of an alert dialog in Compose as a column: a bold title, a regular-weight
 * description, then a centered row with a transparent negative button and a filled blue positive
 * button. The passed AlertDialog supplies the title and text padding modifiers and builds each
 * button's content from its string resource and the dirty value. Clicks go to the DialogActions
 * object when one is given, otherwise to the two lambda parameters.
 */
package com.norbeto.presentation.components.dialog

import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norbeto.R
import com.norbeto.presentation.theme.Palette

/**
 * The dirty value is not read here; it is handed unchanged to both button-content builders on the
 * dialog.
 */
@Composable
fun CustomAlterDialogContent(
    dialog: AlertDialog,
    @StringRes title: Int,
    dirty: Int,
    @StringRes description: Int,
    actions: DialogActions?,
    onNegativeButtonClick: () -> Unit,
    onPositiveButtonClick: () -> Unit,
    @StringRes negativeButtonText: Int,
    @StringRes positiveButtonText: Int
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.padding(top = 25.dp, bottom = 25.dp)
    ) {
        // The modifier starts from the dialog's own title padding chain and only appends a start
        // alignment, so any spacing change for the title belongs in AlertDialog.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = dialog.titlePadding.align(Alignment.Start),
        ) {
            // The family holds a single bold face from the app font resource, so the title renders
            // in that face.
            val fontFamily = FontFamily(
                Font(R.font.gt_walsheim_bold, FontWeight.Bold),
            )

            Text(
                text = stringResource(title),
                modifier = Modifier,
                style = TextStyle(
                    color = Palette.swapBlack,
                    fontSize = 24.sp,
                    fontFamily = fontFamily,
                    lineHeight = 35.sp,
                )
            )
        }
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = dialog.textPadding.align(Alignment.Start),
        ) {
            val fontFamily = FontFamily(
                Font(R.font.gt_walsheim_regular, FontWeight.Normal),
            )

            // The description gets an extra 15dp top gap on top of whatever the dialog's text
            // padding already adds.
            Text(
                text = stringResource(description),
                modifier = Modifier.padding(top = 15.dp),
                style = TextStyle(
                    color = Palette.swapBlack,
                    fontSize = 16.sp,
                    fontFamily = fontFamily,
                    lineHeight = 24.sp,
                )
            )
        }

        // With spacedBy and center alignment, the two buttons stay exactly 50dp apart and the pair
        // sits centered across the full width.
        Row(
            horizontalArrangement = Arrangement.spacedBy(50.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
        ) {
            // Zero elevation, a transparent background and no border make the negative button look
            // like plain text.
            Button(
                elevation = ButtonDefaults.elevation(
                    defaultElevation = 0.dp,
                    pressedElevation = 0.dp,
                ),
                border = null,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.Transparent,
                ),
                contentPadding = PaddingValues(horizontal = 30.dp),
                onClick = actions?.let {
                    // When actions is non-null, its bound onNegative becomes the click handler and
                    // onNegativeButtonClick is ignored; the lambda runs only when actions is null.
                    it::onNegative
                } ?: onNegativeButtonClick,
                content = dialog.negativeButtonContent(negativeButtonText, dirty)
            )

            // The positive button is pill-shaped, with a 40dp corner radius and a blue fill edged
            // by a matching 1dp blue border.
            Button(
                elevation = ButtonDefaults.elevation(
                    defaultElevation = 0.dp,
                    pressedElevation = 0.dp,
                ),
                shape = RoundedCornerShape(40.dp),
                border = BorderStroke(1.dp, Palette.swapBlue),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Palette.swapBlue,
                ),
                contentPadding = PaddingValues(horizontal = 30.dp),
                onClick = actions?.let {
                    // Same rule as the negative button: a non-null actions wins over
                    // onPositiveButtonClick.
                    it::onPositive
                } ?: onPositiveButtonClick,
                content = dialog.positiveButtonContent(positiveButtonText, dirty)
            )
        }
    }
}
