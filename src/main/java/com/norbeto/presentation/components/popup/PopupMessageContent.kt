/*
 * Draws one row of popup message content: an optional 28 dp icon beside a single line of text
 * whose colour comes from the variant. Both sit in a ConstraintLayout, and the text's constraints
 * are built from whether an icon was given, so the text's placement can differ when the icon is
 * absent.
 */
package com.norbeto.presentation.components.popup

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout

import com.norbeto.R
import com.norbeto.presentation.components.text.ResponsiveText

/**
 * A null text id renders an empty string, so the text slot is composed in every case.
 */
@Composable
internal fun PopupMessageContent(
    modifier: Modifier,
    variant: PopupState,
    @DrawableRes customIcon: Int?,
    @StringRes text: Int?,
) =
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 8.dp)
    ) {
        // Both refs are created even with no icon, and the icon ref is still handed to the text
        // constraints.
        val (icon, textRef) = createRefs()
        if (customIcon != null)
            // Unspecified tint leaves the drawable's own colours unchanged.
            Icon(
                painter = painterResource(customIcon),
                contentDescription = null,
                modifier = Modifier
                    .size(28.dp)
                    .constrainAs(icon, PopupMessageIconConstraints),
                tint = Color.Unspecified,
            )
        // The text constraints are remembered and rebuilt only when the icon id or its ref
        // changes, not on every recomposition.
        ResponsiveText(
            style = TextStyle(
                color = variant.textColor,
                fontSize = 16.sp,
                fontFamily = FontFamily(
                    Font(R.font.gt_walsheim_regular, FontWeight.Normal)
                ),
                lineHeight = 24.sp
            ),
            maxLines = 1,
            text = if (text != null) stringResource(id = text) else "",
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(textRef, remember(customIcon, icon) { PopupMessageTextConstraints(customIcon, icon) }),
        )
    }
