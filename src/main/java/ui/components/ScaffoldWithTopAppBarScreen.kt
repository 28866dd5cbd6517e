package ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTheme

/**
 * The screen frame of the newest screens: the app's top bar with a title and back, and the body
 * below it. Its callers name the same options in several ways (title/titleRes/titleResourceId,
 * onNavigateBack/onBack/onNavigateBackHandler, isLoading/showLoading); the first one given counts.
 * The body gets the paddings the caller names (horizontal or start/end, vertical, and the space
 * above and below the title), scrolls when scrollable, and is covered by a spinner while loading.
 * The padding handed to content is zero: every inset is applied here already.
 */
@Composable
fun scaffoldWithTopAppBar(
    title: Int = 0,
    titleRes: Int = 0,
    titleResourceId: Int = 0,
    isLoading: Boolean = false,
    showLoading: Boolean = false,
    scrollable: Boolean = false,
    hideTopBar: Boolean = false,
    topBarHeight: Dp = 0.dp,
    navIconPadding: Dp = 0.dp,
    alwaysShowLeftIcon: Boolean = true,
    showActionIcon: Boolean = false,
    showCloseButton: Boolean = false,
    showBottomBar: Boolean = false,
    singlePhoneNumber: Boolean = false,
    horizontalPadding: Dp = 0.dp,
    startPadding: Dp = horizontalPadding,
    endPadding: Dp = horizontalPadding,
    verticalPadding: Dp = 0.dp,
    titleTopSpace: Dp = 0.dp,
    titleBottomSpace: Dp = 0.dp,
    onNavigateBack: (() -> Unit)? = null,
    onBack: (() -> Unit)? = null,
    onNavigateBackHandler: (() -> Unit)? = null,
    content: @Composable (PaddingValues) -> Unit
) = AppTheme(darkTheme = false) {
    val back = onNavigateBack ?: onBack ?: onNavigateBackHandler ?: {}
    val titleId = listOf(title, titleRes, titleResourceId).firstOrNull { it != 0 } ?: 0
    Scaffold(
        topBar = {
            Box(modifier = Modifier.heightIn(min = topBarHeight)) {
                CustomTopAppBar(
                    horizontalPadding = navIconPadding,
                    titleId = titleId,
                    showTitle = titleId != 0,
                    showSubtitle = false,
                    showTopBar = !hideTopBar,
                    showIcon = showCloseButton || showActionIcon,
                    onBackButton = back
                )
            }
        }
    ) { innerPadding ->
        Box(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
            val body = Modifier
                .fillMaxSize()
                .padding(
                    start = startPadding,
                    end = endPadding,
                    top = verticalPadding + titleTopSpace,
                    bottom = verticalPadding + titleBottomSpace
                )
            Box(modifier = if (scrollable) body.verticalScroll(rememberScrollState()) else body) {
                content(PaddingValues())
            }
            if (isLoading || showLoading) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        }
    }
}

/** The support screen's frame: title, side paddings and back, as scaffoldWithTopAppBar draws them. */
@Composable
fun ScaffoldWithTopAppBar(
    title: Int,
    showProfile: Boolean = false,
    startPadding: Dp = 0.dp,
    endPadding: Dp = 0.dp,
    navigationIcon: Int = 0,
    showProfileMenu: Boolean = false,
    showNavigationIcon: Boolean = true,
    onNavigateBack: () -> Unit,
    content: @Composable (PaddingValues) -> Unit
) = scaffoldWithTopAppBar(
    title = title,
    startPadding = startPadding,
    endPadding = endPadding,
    onNavigateBack = onNavigateBack,
    content = content
)

/** The language picker of the notification settings: the app's drop-down over spinnerData. */
@Composable
fun Spinner(
    spinnerData: List<String>,
    index: Int?,
    updateIndex: (Int) -> Unit,
    labelContent: @Composable () -> Unit
) = com.norbeto.presentation.components.Spinner(spinnerData, index, updateIndex, labelContent)

/** The get-help landing screen's frame: title, side paddings and back, as scaffoldWithTopAppBar draws them. */
@Composable
fun ScaffoldWithTopAppBar(
    showActionIcon: Boolean = false,
    startPadding: Dp = 0.dp,
    endPadding: Dp = 0.dp,
    titleRes: Int,
    iconRes: Int = 0,
    isTitleCentered: Boolean = false,
    showBackButton: Boolean = true,
    onBackClick: () -> Unit,
    content: @Composable (PaddingValues) -> Unit
) = scaffoldWithTopAppBar(
    titleRes = titleRes,
    showActionIcon = showActionIcon,
    startPadding = startPadding,
    endPadding = endPadding,
    onBack = onBackClick,
    content = content
)
