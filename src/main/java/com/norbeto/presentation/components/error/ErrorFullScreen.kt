/*
 * Renders a full-screen error state built only from resource IDs: an icon, a title, a description
 * and one action button, stacked and centered. The caller decides what the button does through a
 * lambda. A second composable supplies fixed home-error resources for display.
 */
package com.norbeto.presentation.components.error

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norbeto.R
import com.norbeto.presentation.components.buttons.CustomButton
import com.norbeto.presentation.theme.appTypography

/**
 * Every ID is resolved during composition through painterResource or stringResource, so each must
 * name an existing resource of its annotated kind.
 */
@Composable
fun ErrorFullScreen(
    @DrawableRes iconResId: Int,
    @StringRes errorTitleResId: Int,
    @StringRes errorDescriptionResId: Int,
    @StringRes actionButtonResId: Int,
    onActionButtonClick: () -> Unit
) {
    // The Box fills the screen so the Column can be centered inside it with
    // align(Alignment.Center).
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription makes accessibility services treat the icon as decorative.
            Image(
                painter = painterResource(id = iconResId),
                contentDescription = null
            )

            Text(
                text = stringResource(errorTitleResId),
                modifier = Modifier.padding(top = 16.dp),
                style = appTypography.h5
            )

            Text(
                text = stringResource(errorDescriptionResId),
                modifier = Modifier.padding(top = 24.dp),
                style = appTypography.subtitle1
            )

            // Compose clamps the 100 dp corner radius to half the button's height, so the ends
            // stay fully rounded.
            CustomButton.PrimaryButtonLarge(
                text = stringResource(actionButtonResId),
                onClick = onActionButtonClick,
                modifier = Modifier
                    .padding(top = 40.dp)
                    .width(230.dp),
                shape = RoundedCornerShape(100.dp)
            )
        }
    }
}

@Composable
fun ErrorFullScreenPreview() {
    // The empty click lambda means pressing the button here does nothing.
    ErrorFullScreen(
        iconResId = R.drawable.ic_error_not_smooth,
        errorTitleResId = R.string.home_error_not_so_smooth,
        errorDescriptionResId = R.string.home_error_description,
        actionButtonResId = R.string.home_error_retry,
        onActionButtonClick = {}
    )
}
