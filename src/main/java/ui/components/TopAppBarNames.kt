package ui.components

import androidx.compose.runtime.Composable

/** The top bar under the names the offer overview passes: its title, back and close buttons. */
@Composable
fun CustomTopAppBar(
    title: Int,
    showCloseButton: Boolean,
    showBackButton: Boolean,
    onBackButtonPress: () -> Unit,
) = CustomTopAppBar(
    titleId = title,
    showTopBar = showBackButton,
    showIcon = showCloseButton,
    showSubtitle = false,
    onBackButton = onBackButtonPress,
)
