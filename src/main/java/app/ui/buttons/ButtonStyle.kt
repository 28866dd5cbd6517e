/*
 * Draws a Material button in one of four fixed styles, where each enum constant supplies its own
 * background colors, border, text color, padding and height through private lookup functions. The
 * public show() turns its nullable flags into concrete values, picks the lookups for the chosen
 * constant, and passes the results to renderBaseButton. renderBaseButton builds a flat Compose
 * Button whose label is one ellipsized line, optionally preceded by an icon. Render forwards a
 * smaller parameter set to show(), so every path ends in the same rendering code.
 */
package app.ui.buttons

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.theme.Colors
import app.ui.theme.Typography

enum class ButtonStyle {
  PrimaryButtonLarge,
  OutlinedPrimaryButtonLarge,
  TextButtonLarge,
  TextButton;

  /**
   * Does the actual drawing from values show() has already resolved, so it never consults the enum
   * constant itself.
   */
  @Composable
  private fun renderBaseButton(
    onClick: () -> Unit,
    text: String,
    colors: ButtonColors,
    textStyle: TextStyle,
    contentColor: Color,
    contentPadding: PaddingValues,
    borderColor: Color?,
    enabled: Boolean,
    isLoading: Boolean,
    modifier: Modifier = Modifier,
    showIcon: Boolean,
    @DrawableRes iconResId: Int,
    shape: RoundedCornerShape,
  ) {
    // Both resting and pressed elevation are zero, so no style ever draws a shadow.
    val elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp)

    // A null borderColor yields a null BorderStroke, which Button treats as no border; any color
    // gives a 1dp outline.
    val finalBorder =
      borderColor?.let { color ->
        BorderStroke(
          1.dp,
          color,
        )
      }

    // Clicks are ignored while loading
    val onClickState = remember(isLoading, onClick) { { if (!isLoading) onClick() } }
    val content: @Composable RowScope.() -> Unit =
      {
        if (showIcon) {
          // Icon and label sit side by side, with an 8dp gap after the icon, tinted with the same
          // color chosen for the text.
          Row {
            Icon(
              painter = painterResource(iconResId),
              contentDescription = null,
              modifier = Modifier.padding(end = 8.dp),
              tint = contentColor,
            )
            Box(contentAlignment = Alignment.Center) {
              Text(
                text = text,
                modifier = Modifier.align(Alignment.Center),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = textStyle,
              )
            }
          }
        } else {
          // Without an icon, the label is laid out exactly as in the icon branch, minus the Row.
          Box(contentAlignment = Alignment.Center) {
            Text(
              text = text,
              modifier = Modifier.align(Alignment.Center),
              overflow = TextOverflow.Ellipsis,
              maxLines = 1,
              style = textStyle,
            )
          }
        }
      }

    Button(
      onClick = onClickState,
      modifier = modifier,
      enabled = enabled,
      elevation = elevation,
      shape = shape,
      border = finalBorder,
      colors = colors,
      contentPadding = contentPadding,
      content = content,
    )
  }

  /**
   * Every constant maps to the same result, a fixed 45dp height and full available width; show()
   * only applies it when fullWidth is true.
   */
  private fun withButtonHeight(modifier: Modifier): Modifier =
    when (this) {
      PrimaryButtonLarge,
      OutlinedPrimaryButtonLarge,
      TextButtonLarge,
      TextButton,
      -> modifier.height(45.dp).fillMaxWidth()
    }

  /**
   * Null flags count as false because only == checks are used. For TextButton: enabled=false,
   * highlighted=true gives color13; highlighted=true alone gives color20; highlighted=false gives
   * color09 even when disabled, since the disabled color is only reached while highlighted.
   */
  private fun pickContentColor(
    enabled: Boolean?,
    highlighted: Boolean?,
  ): Color =
    if (enabled == false && highlighted == true) {
      disabledColor()
    } else if (highlighted == true) {
      enabledColor()
    } else {
      defaultColor()
    }

  /**
   * Only OutlinedPrimaryButtonLarge has an outline; the other three return null and show no
   * border.
   */
  private fun border(): Color? =
    when (this) {
      PrimaryButtonLarge,
      TextButtonLarge,
      TextButton,
      -> null

      OutlinedPrimaryButtonLarge -> Colors.color06
    }

  /**
   * Background set used when secondary is not true; only PrimaryButtonLarge has a filled
   * background, and it switches to color07 when disabled.
   */
  @Composable
  private fun colors(): ButtonColors =
    with(
      ButtonDefaults,
      {
        buttonColors(
          backgroundColor =
            when (this@ButtonStyle) {
              PrimaryButtonLarge -> Colors.color06
              OutlinedPrimaryButtonLarge -> Color.Transparent
              TextButtonLarge -> Color.Transparent
              TextButton -> Color.Transparent
            },
          disabledBackgroundColor =
            when (this@ButtonStyle) {
              PrimaryButtonLarge -> Colors.color07
              OutlinedPrimaryButtonLarge -> Color.Transparent
              TextButtonLarge -> Color.Transparent
              TextButton -> Color.Transparent
            },
        )
      },
    )

  /**
   * Text color for the non-highlighted case, identical for all four constants.
   */
  private fun defaultColor(): Color =
    when (this) {
      PrimaryButtonLarge -> Colors.color09
      OutlinedPrimaryButtonLarge -> Colors.color09
      TextButtonLarge -> Colors.color09
      TextButton -> Colors.color09
    }

  /**
   * Horizontal padding only, so the vertical size comes from the 45dp height or the caller's
   * modifier.
   */
  private fun contentPadding(): PaddingValues =
    when (this) {
      PrimaryButtonLarge,
      OutlinedPrimaryButtonLarge,
      TextButtonLarge,
      TextButton,
      -> PaddingValues(horizontal = 30.dp)
    }

  /**
   * Chosen instead of border() when secondaryOutline is true; again only the outlined style draws
   * a line, now in color20.
   */
  private fun secondaryBorder(): Color? =
    when (this) {
      PrimaryButtonLarge -> null
      OutlinedPrimaryButtonLarge -> Colors.color20
      TextButtonLarge -> null
      TextButton -> null
    }

  /**
   * Background set used when secondary is true; as with colors(), only PrimaryButtonLarge is
   * filled.
   */
  @Composable
  private fun newColors(): ButtonColors =
    with(
      ButtonDefaults,
      {
        buttonColors(
          backgroundColor =
            when (this@ButtonStyle) {
              PrimaryButtonLarge -> Colors.color20
              OutlinedPrimaryButtonLarge -> Color.Transparent
              TextButtonLarge -> Color.Transparent
              TextButton -> Color.Transparent
            },
          disabledBackgroundColor =
            when (this@ButtonStyle) {
              PrimaryButtonLarge -> Colors.color03
              OutlinedPrimaryButtonLarge -> Color.Transparent
              TextButtonLarge -> Color.Transparent
              TextButton -> Color.Transparent
            },
        )
      },
    )

  /**
   * Text color when highlighted and not disabled.
   */
  private fun enabledColor(): Color =
    when (this) {
      PrimaryButtonLarge -> Colors.color19
      OutlinedPrimaryButtonLarge -> Colors.color20
      TextButtonLarge -> Colors.color09
      TextButton -> Colors.color20
    }

  /**
   * Text color when highlighted and enabled is false; TextButtonLarge keeps color09 in every
   * state.
   */
  private fun disabledColor(): Color =
    when (this) {
      PrimaryButtonLarge -> Colors.color13
      OutlinedPrimaryButtonLarge -> Colors.color13
      TextButtonLarge -> Colors.color09
      TextButton -> Colors.color13
    }

  /**
   * The default textStyle already carries the color from pickContentColor, so a caller passing a
   * custom style sets its own text color, while the icon still uses the computed contentColor.
   */
  @Composable
  fun show(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean? = true,
    isLoading: Boolean? = false,
    secondary: Boolean? = false,
    highlighted: Boolean? = false,
    secondaryOutline: Boolean? = false,
    fullWidth: Boolean = true,
    showIcon: Boolean = false,
    @DrawableRes iconResId: Int = 0,
    shape: RoundedCornerShape = RoundedCornerShape(2.dp),
    textStyle: TextStyle = Typography.mediumTypography.button.copy(color = pickContentColor(enabled, highlighted)),
  ) {
    // Only an explicit true selects the secondary palette; false and null both fall back to
    // colors().
    val effectiveColors = if (secondary == true) newColors() else colors()
    // With fullWidth false, the caller's modifier is used unchanged and no height is imposed.
    val themeModifier = if (fullWidth) withButtonHeight(modifier) else modifier
    val effectivePadding = contentPadding()
    val effectiveContentColor = pickContentColor(enabled, highlighted)
    val effectiveBorder = if (secondaryOutline == true) secondaryBorder() else border()
    // Null enabled means enabled and null isLoading means not loading, matching the parameter
    // defaults.
    val effectiveIsEnabled = enabled ?: true
    val effectiveIsLoading = isLoading ?: false

    renderBaseButton(
      onClick = onClick,
      text = text,
      colors = effectiveColors,
      textStyle = textStyle,
      contentColor = effectiveContentColor,
      contentPadding = effectivePadding,
      borderColor = effectiveBorder,
      enabled = effectiveIsEnabled,
      isLoading = effectiveIsLoading,
      modifier = themeModifier,
      showIcon = showIcon,
      iconResId = iconResId,
      shape = shape,
    )
  }

  /** show() under the names the bike tab passes (isEnabled, isFullWidth; the style draws no shadow). */
  @Composable
  fun Render(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    isEnabled: Boolean = true,
    isFullWidth: Boolean = true,
    hasShadow: Boolean = false,
    shape: RoundedCornerShape = RoundedCornerShape(2.dp),
  ) = show(text = text, onClick = onClick, modifier = modifier, enabled = isEnabled, isLoading = isLoading, fullWidth = isFullWidth, shape = shape)
}
