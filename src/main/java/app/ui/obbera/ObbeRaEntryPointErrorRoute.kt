package app.ui.obbera

import androidx.compose.runtime.Composable
import app.ui.theme.Dimensions
import com.norbeto.R
import presentation.components.error.ErrorFullScreen
import ui.components.scaffoldWithTopAppBar

@Composable
fun ObbeRaEntryPointErrorRoute(
    hasError: Boolean,
    onNavigateBackHandler: () -> Unit,
) {
    scaffoldWithTopAppBar(
        showLoading = false,
        horizontalPadding = Dimensions.contentPadding,
        verticalPadding = Dimensions.contentPadding,
        showDivider = false,
        showCloseButton = false,
        onNavigateBackHandler = { onNavigateBackHandler() },
    ) {
        ErrorFullScreen(
            imageResIdRes = R.drawable.ic_technical_difficulties,
            messageResId = R.string.error_title,
            descriptionResId = if (hasError) R.string.error_subtitle else R.string.not_eligible_error_subtitle,
            actionTextResId = 0,
            onActionClickRes = { }
        )
    }
}
