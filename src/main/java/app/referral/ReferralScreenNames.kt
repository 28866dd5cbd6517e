package app.referral

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.animations.AnimatedLottieView
import app.ui.buttons.ButtonStyle
import com.norbeto.R
import ui.components.scaffoldWithTopAppBar

// The shared components under the names the referral screen passes them.

/** The screen frame; with showTitle the top bar carries the screen's title (else the body shows it). */
@Composable
internal fun ScaffoldWithTopAppBar(
    scrollable: Boolean,
    startPadding: Dp,
    endPadding: Dp,
    showCloseButton: Boolean,
    showDivider: Boolean,
    showTitle: Boolean,
    onBackClick: () -> Unit,
    content: @Composable (PaddingValues) -> Unit,
) = scaffoldWithTopAppBar(
    title = if (showTitle) R.string.the_mystery_key_is_gone else 0,
    scrollable = scrollable,
    startPadding = startPadding,
    endPadding = endPadding,
    showCloseButton = showCloseButton,
    onBack = onBackClick,
    content = content,
)

@Composable
internal fun ErrorFullScreen(
    @DrawableRes image: Int,
    @StringRes header: Int,
    @StringRes description: Int,
    @StringRes buttonText: Int,
    onButtonClick: () -> Unit,
) = presentation.components.error.ErrorFullScreen(image, header, description, buttonText, onButtonClick)

/** The bottom button with an icon before its text. */
@Composable
internal fun BottomButton(modifier: Modifier, onClick: () -> Unit, text: String, showIcon: Boolean, @DrawableRes icon: Int) =
    app.ui.buttons.BottomButton(modifier = modifier, onClick = onClick, text = text, showIcon = showIcon, iconResId = icon)

@Composable
internal fun AnimatedLottieView(modifier: Modifier, @RawRes animation: Int) =
    AnimatedLottieView(modifier = modifier, resId = animation)

/** The banner shown while state is true; it hides itself after durationMillis through onHide. */
@Composable
internal fun PopupMessage(@StringRes message: Int, state: Boolean, onHide: () -> Unit, durationMillis: Long) =
    popup.PopupMessage(messageRes = message, visible = state, onClose = onHide, dismissDelay = durationMillis)

/**
 * A button of this style, as wide as its text (it sits beside the code it copies); isUpperCase
 * shows its text in capitals, isOutlined draws it outlined.
 */
@Composable
internal fun ButtonStyle.Button(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    isLoading: Boolean,
    isEnabled: Boolean,
    hasShadow: Boolean,
    isUpperCase: Boolean,
    isOutlined: Boolean,
    shape: RoundedCornerShape,
) = show(
    text = if (isUpperCase) text.uppercase() else text,
    onClick = onClick,
    modifier = modifier,
    enabled = isEnabled,
    isLoading = isLoading,
    secondaryOutline = isOutlined,
    fullWidth = false,
    shape = shape,
)
