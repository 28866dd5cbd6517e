/*
 * Builds the header for a stepped flow as a Column. At the top is a white app bar with a back
 * arrow and an optional centred segmented step bar. Below it are an optional full-width image and
 * an optional large label. The system back gesture and the arrow both call onBackButton. The label
 * text comes from a plain, formatted or plural string resource, chosen by the flags.
 */
package ui.components

import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norbeto.R
import app.ui.text.ResponsiveText
import app.ui.theme.Colors

@Composable
fun renderToolbar(
    onBackButton: () -> Unit,
    totalSteps: Int = 0,
    currentStep: Int = 0,
    activeColor: Color = Colors.color09,
    inactiveColor: Color = Colors.color03,
    barHeight: Float = 40f,
    useQuantityLabel:Boolean = false,
    quantity: Int = 0,
    @StringRes labelRes : Int,
    showStepBar: Boolean = true,
    showLabel: Boolean = true,
    @DrawableRes iconRes: Int? = null,
    showIcon: Boolean = false,
    labelPadding: Dp = 0.dp,
    labelArg: Any? = null,
    contentPadding: Dp = 0.dp
) {

    // Routes the system back action to onBackButton while this toolbar is composed, so it behaves
    // the same as tapping the on-screen arrow.
    BackHandler(
        onBack = { onBackButton() }
    )

    Column {
        // The bar's own padding is set to zero, so horizontal inset comes only from contentPadding
        // on the Row below. Hairline elevation keeps the bar visually flat.
        TopAppBar(
            backgroundColor = Color.White,
            elevation = Dp.Hairline,
            contentPadding = PaddingValues(0.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().height(topAppBarHeight)
                    .padding(start = contentPadding, end = contentPadding),
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(
                    onClick = { onBackButton() },
                    modifier = Modifier.size(24.dp),
                    content = StepProgressViewToolbarSingletons.backArrowIcon
                )

                // When the step bar is shown, the Box fills the row width left after the icon, and
                // the 200 dp by 5 dp bar is centred inside it.
                if (showStepBar) {
                    Box(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // currentStep is used as the filled count, so step 2 of 4 colours the
                        // first two segments. barHeight is passed through and becomes the pixel
                        // gap between segments. With the default 40f on a 600 px canvas and 5
                        // steps, each segment is (600 - 160) / 5 = 88 px.
                        renderBar(
                            modifier = Modifier
                                .height(5.dp)
                                .width(200.dp)
                                .align(Alignment.Center),
                            activeColor = activeColor,
                            inactiveColor = inactiveColor,
                            totalSteps = totalSteps,
                            filledSteps = currentStep,
                            barHeight = barHeight
                        )
                    }
                }
            }
        }

        // The image appears only when showIcon is true and iconRes is non-null. It is given an
        // empty content description.
        if (showIcon && iconRes != null) {
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = "",
                modifier = Modifier.fillMaxWidth()
            )
        }

        if (showLabel) {
            // A non-zero labelPadding is applied to both sides as well as the fixed 16 dp top.
            // Otherwise only the top padding is used.
            val modifier = if (labelPadding != 0.dp) {
                Modifier.padding(start = labelPadding, top = 16.dp, end = labelPadding)
            } else {
                Modifier.padding(top = 16.dp)
            }

            // Branch order matters. The plural lookup is used whenever useQuantityLabel is set,
            // including a quantity of 0. The plural branch never passes labelArg.
            val label = when {
                useQuantityLabel -> pluralStringResource(id = labelRes, quantity)
                // labelArg is passed as the single format argument of the string resource.
                labelArg != null -> stringResource(id = labelRes, labelArg)
                else -> stringResource(id = labelRes)
            }

            // The label is drawn in color10 at 32 sp, using the semi-bold font at weight 600 with
            // wide letter spacing, inside the padding chosen above.
            ResponsiveText(
                modifier = modifier,
                text = label,
                style = TextStyle(
                    color = Colors.color10,
                    fontSize = 32.sp,
                    fontFamily = FontFamily(
                        Font(
                            resId = R.font.poppins_semi_bold,
                            weight = FontWeight.W600
                        )
                    ),
                    letterSpacing = 60.sp,
                    lineHeight = 42.sp
                )
            )
        }
    }
}
