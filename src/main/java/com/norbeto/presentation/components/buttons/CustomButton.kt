/*
 * Defines four button styles as enum constants and draws each one as a Material Button. Calling a
 * constant as a function (invoke) uses nullable flags to choose between two color sets, two
 * content colors and two border colors. It then passes the chosen values to the private
 * BaseButton. BaseButton lays out an optional leading icon and bold text, and ignores clicks while
 * loading. The style properties are getters with no stored state, so every recomposition
 * recomputes them from the constant.
 */
package com.norbeto.presentation.components.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norbeto.presentation.theme.Palette
import com.norbeto.presentation.theme.Typography

@Suppress("UnusedPrivateMember", "UnusedPrivateProperty")
enum class CustomButton {
    PrimaryButtonLarge,
    OutlinedPrimaryButtonLarge,
    TextButtonLarge,
    TextButton;

    /**
     * This is a Composable getter because ButtonDefaults.buttonColors is composable. Only the
     * enabled and disabled backgrounds are set, and every other ButtonColors field keeps its
     * default. PrimaryButtonLarge is the only filled style, while the other three are transparent
     * so that only their text and border show.
     */
    private val newColors: ButtonColors
        @Composable
        get() =
            ButtonDefaults.buttonColors(
                backgroundColor = when (this) {
                    PrimaryButtonLarge -> Palette.swapBlue
                    OutlinedPrimaryButtonLarge, TextButtonLarge, TextButton -> Color.Transparent
                },
                disabledBackgroundColor = when (this) {
                    PrimaryButtonLarge -> Palette.borderGray
                    OutlinedPrimaryButtonLarge, TextButtonLarge, TextButton -> Color.Transparent
                },
            )

    /**
     * This is the color set used whenever isNewColors is anything other than exactly true,
     * including null.
     */
    private val colors: ButtonColors
        @Composable
        get() =
            ButtonDefaults.buttonColors(
                backgroundColor = when (this) {
                    PrimaryButtonLarge -> Palette.swapGreen
                    OutlinedPrimaryButtonLarge, TextButtonLarge, TextButton -> Color.Transparent
                },
                disabledBackgroundColor = when (this) {
                    PrimaryButtonLarge -> Palette.swapGreenDisabled
                    OutlinedPrimaryButtonLarge, TextButtonLarge, TextButton -> Color.Transparent
                },
            )

    /**
     * This is used only when isNewContentColors is true and enabled is not exactly false.
     */
    private val newContentColor: Color
        get() =
            when (this) {
                PrimaryButtonLarge -> Palette.white
                OutlinedPrimaryButtonLarge -> Palette.swapBlue
                TextButtonLarge -> Palette.black
                TextButton -> Palette.swapBlue
            }

    /**
     * This applies only when enabled is false and the new content colors are requested.
     * TextButtonLarge stays black even when disabled, while the others turn lightGray.
     */
    private val newDisabledContentColor: Color
        get() =
            when (this) {
                PrimaryButtonLarge -> Palette.lightGray
                OutlinedPrimaryButtonLarge -> Palette.lightGray
                TextButtonLarge -> Palette.black
                TextButton -> Palette.lightGray
            }

    /**
     * This is the same black for every constant, so without the new content colors a disabled
     * button's text keeps the same color.
     */
    private val contentColor: Color
        get() =
            when (this) {
                PrimaryButtonLarge -> Palette.black
                OutlinedPrimaryButtonLarge -> Palette.black
                TextButtonLarge -> Palette.black
                TextButton -> Palette.black
            }

    /**
     * A null value means no border is drawn; only OutlinedPrimaryButtonLarge has one.
     */
    private val newBorderColor: Color?
        get() =
            when (this) {
                PrimaryButtonLarge -> null
                OutlinedPrimaryButtonLarge -> Palette.swapBlue
                TextButtonLarge -> null
                TextButton -> null
            }

    private val borderColor: Color?
        get() =
            when (this) {
                PrimaryButtonLarge -> null
                OutlinedPrimaryButtonLarge -> Palette.swapGreen
                TextButtonLarge -> null
                TextButton -> null
            }

    /**
     * Every constant currently gets a 45dp height and full width. Because the when is exhaustive,
     * adding a constant forces a new branch here and in the other getters.
     */
    private fun applySize(modifier: Modifier): Modifier =
        when (this) {
            PrimaryButtonLarge, OutlinedPrimaryButtonLarge, TextButtonLarge, TextButton ->
                modifier
                    .height(45.dp)
                    .fillMaxWidth()
        }

    /**
     * This gives 30dp of horizontal padding and zero vertical padding, leaving the 45dp height to
     * center the row.
     */
    private val contentPadding: PaddingValues
        get() =
            when (this) {
                PrimaryButtonLarge, OutlinedPrimaryButtonLarge, TextButtonLarge, TextButton ->
                    PaddingValues(horizontal = 30.dp)
            }

    /**
     * Lets callers write CustomButton.TextButton(text = ..., onClick = ...). The nullable flags
     * count only when exactly true, except enabled, where null is read as true.
     */
    @Composable
    operator fun invoke(
        text: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean? = true,
        isLoading: Boolean? = false,
        isNewColors: Boolean? = false,
        isNewContentColors: Boolean? = false,
        isNewBorderColor: Boolean? = false,
        applySize: Boolean = true,
        hasStartingIcon: Boolean = false,
        startingIconResId: Int = 0,
        shape: RoundedCornerShape = RoundedCornerShape(2.dp)
    ) {
        // When applySize is false, the caller's modifier passes through unchanged, with no height
        // or width added.
        BaseButton(
            onClick = onClick,
            text = text,
            colors = if (isNewColors == true) newColors else colors,
            style = Typography.h4,
            modifier = if (applySize) applySize(modifier) else modifier,
            contentColor =
            when {
                // The disabled case must be checked first. For example, enabled = false with
                // isNewContentColors = true gives Palette.lightGray for PrimaryButtonLarge instead
                // of Palette.white.
                enabled == false && isNewContentColors == true -> newDisabledContentColor
                isNewContentColors == true -> newContentColor
                else -> contentColor
            },
            values = contentPadding,
            enabled = enabled ?: true,
            isLoading = isLoading == true,
            color = if (isNewBorderColor == true) newBorderColor else borderColor,
            hasStartingIcon = hasStartingIcon,
            startingIconResId = startingIconResId,
            roundedCornerShape = shape
        )
    }

    @Composable
    private fun BaseButton(
        onClick: () -> Unit,
        text: String,
        colors: ButtonColors,
        style: TextStyle,
        contentColor: Color,
        values: PaddingValues,
        color: Color?,
        enabled: Boolean,
        isLoading: Boolean,
        modifier: Modifier = Modifier,
        hasStartingIcon: Boolean,
        startingIconResId: Int,
        roundedCornerShape: RoundedCornerShape
    ) {
        // Clicks are ignored while loading
        val onClickFn =
            remember(isLoading, onClick) {
                {
                    // The lambda is keyed on isLoading and onClick, so it is rebuilt when loading
                    // changes. A loading button still looks enabled, but taps do nothing.
                    if (!isLoading) {
                        onClick()
                    }
                }
            }
        // Elevation is zero both at rest and when pressed, so the button never casts a shadow. The
        // border is a 1dp stroke only when a border color was chosen.
        Button(
            onClick = onClickFn,
            content = {
                Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                    // startingIconResId defaults to 0 and is read only here, so a caller setting
                    // hasStartingIcon must also pass a real drawable id. The icon is tinted with
                    // the same contentColor as the text.
                    if (hasStartingIcon) {
                        Icon(
                            painter = painterResource(id = startingIconResId),
                            modifier = Modifier.padding(end = 10.dp),
                            contentDescription = null,
                            tint = contentColor
                        )
                    }
                    // Full content alpha is provided around the text. The text color comes
                    // explicitly from the copied style, so any disabled look depends on the
                    // contentColor chosen in invoke.
                    CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.high) {
                        ProvideTextStyle(value = style.copy(color = contentColor)) {
                            // The fixed 20sp size and bold weight override those fields of
                            // Typography.h4, keeping only its other attributes.
                            Text(text = text, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                        }
                    }
                }
            },
            colors = colors,
            modifier = modifier,
            enabled = enabled,
            border = color?.let { BorderStroke(1.dp, it) },
            contentPadding = values,
            elevation =
            ButtonDefaults.elevation(
                defaultElevation = 0.dp,
                pressedElevation = 0.dp
            ),
            shape = roundedCornerShape
        )
    }
}
