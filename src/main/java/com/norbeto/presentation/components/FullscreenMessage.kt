/*
 * Shows a full-screen message with an icon, a title and a description, and up to two optional
 * action buttons below it. The outer column splits the height: the message block takes whatever
 * space the button block leaves and centers its content there. isTitleHorizontal switches between
 * an icon-beside-title layout with start-aligned text and a stacked layout with centered text.
 */
package com.norbeto.presentation.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norbeto.R
import com.norbeto.presentation.components.buttons.CustomButton
import com.norbeto.presentation.components.icon.CircledIcon
import com.norbeto.presentation.theme.Typography

/**
 * Title, description and icon are resource ids that are resolved during composition. A button is
 * drawn only when both its text and its handler are non-null, so passing just one of them hides
 * that button.
 */
@Composable
fun FullScreenMessage(
    @StringRes title: Int,
    @StringRes description: Int,
    @DrawableRes icon: Int,
    modifier: Modifier = Modifier,
    isTitleHorizontal: Boolean = false,
    @StringRes topButtonText: Int? = null,
    topButtonOnClick: (() -> Unit)? = null,
    @StringRes bottomButtonText: Int? = null,
    bottomButtonOnClick: (() -> Unit)? = null,
) {
    Column(
        modifier = modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) makes this column take the height left over after the unweighted button
        // column is measured, so the buttons stay at the bottom and the message is centered above
        // them.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // The horizontal mode draws the icon at 37dp, clipped to a circle, next to an h3
            // title. The stacked mode puts CircledIcon above an h1 title instead.
            if (isTitleHorizontal) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // contentDescription is null, so accessibility services skip the icon and read
                    // only the title.
                    Image(
                        painter = painterResource(id = icon),
                        contentDescription = null,
                        modifier = Modifier
                            .size(37.dp)
                            .clip(CircleShape)
                    )
                    Spacer(Modifier.width(15.dp))
                    Text(
                        text = stringResource(title),
                        style = Typography.h3,
                        textAlign = TextAlign.Start,
                    )

                }

            } else {
                CircledIcon(icon = icon)
                Spacer(Modifier.height(30.dp))
                Text(
                    text = stringResource(title),
                    style = Typography.h1,
                    textAlign = TextAlign.Center,
                )
            }



            // The same 12dp gap follows either title layout. The description's alignment follows
            // isTitleHorizontal, so it lines up with the title above it.
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = stringResource(description),
                style = Typography.p1,
                textAlign = if (isTitleHorizontal) TextAlign.Start else TextAlign.Center
            )

        }
        // The bottom block keeps its natural height plus 24dp of bottom padding. The top button is
        // outlined and the bottom one is filled; both have 50dp rounded corners and are always
        // enabled and never loading.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    bottom = 24.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (topButtonText != null && topButtonOnClick != null) {
                CustomButton.OutlinedPrimaryButtonLarge(
                    text = stringResource(topButtonText),
                    onClick = topButtonOnClick,
                    modifier = Modifier,
                    enabled = true,
                    isLoading = false,
                    isNewColors = true,
                    isNewContentColors = true,
                    isNewBorderColor = true,
                    shape = RoundedCornerShape(50.dp)
                )
            }
            // This spacer sits outside both conditions, so even with no buttons the block still
            // reserves 12dp plus the 24dp padding, 36dp in total.
            Spacer(
                modifier = Modifier.height(
                    12.dp
                )
            )
            if (bottomButtonText != null && bottomButtonOnClick != null) {
                CustomButton.PrimaryButtonLarge(
                    text = stringResource(bottomButtonText),
                    onClick = bottomButtonOnClick,
                    modifier = Modifier,
                    enabled = true,
                    isLoading = false,
                    isNewColors = true,
                    isNewContentColors = true,
                    isNewBorderColor = true,
                    shape = RoundedCornerShape(50.dp)
                )
            }
        }

    }

}

/**
 * No button arguments are passed and isTitleHorizontal stays false, so the preview shows the
 * stacked layout without buttons.
 */
@Preview
@Composable
private fun Preview() {
    FullScreenMessage(
        title = R.string.account_title,
        description = R.string.account_title,
        icon = R.drawable.ic_account_profile,
    )
}
