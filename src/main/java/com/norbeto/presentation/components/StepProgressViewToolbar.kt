/*
 * Draws a step-based screen header: a white, flat top bar with a back chevron and an optional step
 * progress bar, and below it an optional large header title. The caller's onBackButton is the
 * single exit path, used by both the chevron and the system back gesture. The header text comes
 * from a string or plural resource chosen by isHeaderTextPlural. Two previews render the header
 * with and without the progress bar.
 */
package com.norbeto.presentation.components

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.norbeto.R
import com.norbeto.presentation.components.text.ResponsiveText
import com.norbeto.presentation.theme.Palette

/**
 * headerText is a resource id with no default, so every caller must supply one. Each visual part
 * can be switched off on its own through showStepProgressView and isHeaderTextVisible.
 */
@Composable
fun StepProgressViewToolbar(
    onBackButton: () -> Unit,
    totalSteps: Int = 0,
    currentStep: Int = 0,
    activeProgressColor : Color = Palette.activeStatus,
    inactiveProgressColor : Color = Palette.borderGray,
    indicatorWidth: Float = 40f,
    isHeaderTextPlural: Boolean  = false,
    pluralCount: Int = 0,
    headerText : Int,
    showStepProgressView:Boolean = true,
    isHeaderTextVisible : Boolean = true,
    subTitlePadding : Dp  = 0.dp,
    padding : Dp = 0.dp
) {
    // Routes the system back press to the same callback as the chevron, so both paths behave the
    // same; it stays active for as long as this toolbar is in composition.
    BackHandler {
        onBackButton()
    }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Zero elevation and zero content padding leave the inner Row to decide all spacing, so
        // the bar has no shadow or built-in inset.
        TopAppBar(
            backgroundColor = Color.White,
            elevation = 0.dp,
            contentPadding = PaddingValues(0.dp),
        ) {
            // Padding comes after height, so the row keeps AppBarHeight and only its content is
            // inset horizontally by the padding value on both sides.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(AppBarHeight)
                    .padding(start = padding, end = padding),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            )
            {
                // The 24dp size keeps the tap target equal to the icon itself, so no extra touch
                // area surrounds the chevron.
                IconButton(
                    onClick = onBackButton,
                    modifier = Modifier.size(24.dp)
                ) {
                    Image(
                        painterResource(id = R.drawable.ic_chevron_left),
                        contentDescription = stringResource(id = R.string.customer_sppot_icon),
                    )
                }
                // When hidden, the row holds only the chevron and the rest of the bar stays empty.
                if (showStepProgressView) {
                    // fillMaxWidth makes the Box take the row width left after the icon. The
                    // child's own align(Center) overrides the TopStart content alignment, so a
                    // 200dp bar in a 304dp Box starts 52dp in.
                    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                        // The arguments after modifier are passed by position, so their order must
                        // match StepProgressView's parameter order.
                        StepProgressView(
                            modifier = Modifier
                                .height(5.dp)
                                .width(200.dp)
                                .align(Alignment.Center),
                            activeProgressColor,
                            inactiveProgressColor,
                            totalSteps,
                            currentStep,
                            indicatorWidth
                        )
                    }
                }
            }
        }
        if(isHeaderTextVisible){
            // With the default 0.dp, only the 16dp top gap is applied. With 24.dp, the title gets
            // 24dp on the start and end and 16dp on top.
            val subtitleModifier = if (subTitlePadding != 0.dp) {
                Modifier.padding(start = subTitlePadding, top = 16.dp, end = subTitlePadding)
            } else {
                Modifier.padding(top = 16.dp)
            }
            // The plural lookup runs whenever the flag is set, a pluralCount of 0 included.
            // Otherwise headerText is read as a plain string id, so it must point at a string
            // resource in that case.
            val headerTitleText =
                if (isHeaderTextPlural) pluralStringResource(
                    headerText,
                    pluralCount
                ) else stringResource(id = headerText)
            // The font family is built from a bundled bold font resource each time this
            // recomposes.
            ResponsiveText(
                modifier = subtitleModifier,
                text = headerTitleText,
                style = TextStyle(
                    color = Palette.swapBlack,
                    fontSize = 32.sp,
                    fontFamily = FontFamily(Font(R.font.gt_walsheim_bold, weight = FontWeight.Bold)),
                    letterSpacing = 60.sp,
                    lineHeight = 42.sp
                )
            )
        }
    }

}

/**
 * Shows step 2 of 5 with the default colors and indicator width, and a plain string header.
 */
@Preview
@Composable
fun PreviewToolBarWithProgressView() {
    StepProgressViewToolbar(
        onBackButton = {},
        totalSteps = 5,
        currentStep = 2,
        headerText = R.string.key_selection_header
    )
}

/**
 * The same setup with the progress bar hidden; totalSteps and currentStep are then unused.
 */
@Preview
@Composable
fun PreviewToolBarWithOutProgressView() {
    StepProgressViewToolbar(
        onBackButton = {},
        totalSteps = 5,
        currentStep = 2,
        headerText = R.string.key_selection_header,
        showStepProgressView = false
    )
}
