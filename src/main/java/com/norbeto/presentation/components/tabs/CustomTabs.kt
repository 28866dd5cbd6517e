/*
 * Draws a pill-shaped tab row with a rounded highlight that slides under the selected tab.
 * CustomTabs builds one Tab per TabType, showing its title text and an optional logo. A tap
 * launches the suspend onChangeTab callback in a coroutine scope tied to the composition. The
 * selected tab comes only from currentPage, so the caller must update it after the callback. The
 * highlight reads tabPositions[currentPage] and animates its horizontal position through
 * myTabIndicatorOffset.
 */
package com.norbeto.presentation.components.tabs

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearEasing
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Tab
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.norbeto.presentation.components.text.ResponsiveText
import com.norbeto.presentation.theme.Palette
import com.norbeto.presentation.theme.appTypography
import kotlinx.coroutines.launch

/**
 * currentPage must be a valid index into tabRowItems, because the indicator indexes tabPositions
 * with it.
 */
@Composable
fun CustomTabs(
    tabRowItems: List<TabType>,
    backgroundColor: Color = Palette.unselectedTabColor,
    currentPage: Int,
    onChangeTab: suspend (Int) -> Unit,
) {

    // The click handler cannot call the suspend callback directly, so it launches it here; the
    // scope is cancelled when this composable leaves the composition.
    val scope = rememberCoroutineScope()

    TabRow(
        selectedTabIndex = currentPage, modifier = Modifier
            .padding(horizontal = 0.dp, vertical = 4.dp)
            .clip(shape = RoundedCornerShape(50)),
        backgroundColor = backgroundColor,
        indicator = { tabPositions ->
            Box(
                modifier = Modifier
                    .myTabIndicatorOffset(tabPositions[currentPage])
                    .fillMaxSize()
                    .clip(shape = RoundedCornerShape(50))
                    .background(color = Palette.activeStatus)
            )
        },
        divider = { }
    ) {
        tabRowItems.forEachIndexed { index, tabType ->
            Tab(selected = index == currentPage,
                onClick = {
                    scope.launch {
                        // Tapping does not move the highlight by itself; it only moves when the
                        // caller recomposes with a new currentPage.
                        onChangeTab(index)
                    }
                },
                modifier = Modifier
                    .height(40.dp)
                    .zIndex(2f), text = {
                    Row(verticalAlignment = Alignment.CenterVertically) {

                        ResponsiveText(
                            modifier = Modifier
                                .padding(start = 8.dp, end = 8.dp),
                            text = stringResource(tabType.title),
                            style = appTypography.subtitle1.copy(fontWeight = FontWeight.Bold),
                            maxLines = 1
                        )
                        // When logo is null, only the title is shown.
                        tabType.logo?.let {
                            Image(
                                painter = painterResource(id = it),
                                contentDescription = null,
                                modifier = Modifier.padding(end = 8.dp)
                            )
                        }
                    }

                },
                interactionSource = DisabledInteractionSource()
            )
        }

    }
}

/**
 * Uses composed because animateDpAsState needs composition state. For example, going from a tab at
 * left 0dp to one at 120dp moves the offset linearly over 200 ms, reaching 60dp at 100 ms, while
 * the width switches at once to the new tab's width.
 */
fun Modifier.myTabIndicatorOffset(
    currentTabPosition: TabPosition,
): Modifier = composed {
    val indicatorOffset by animateDpAsState(
        targetValue = currentTabPosition.left,
        animationSpec = tween(
            durationMillis = 200,
            easing = LinearEasing
        ), ""
    )
    // Aligning to the start of the row lets the offset be measured from the row's left edge.
    wrapContentSize(Alignment.CenterStart)
        .offset(x = indicatorOffset)
        .width(currentTabPosition.width)
}

@Preview
@Composable
private fun PreviewCustomTabs() {
    // Shows two tabs with the first one selected and a callback that does nothing.
    CustomTabs(
        tabRowItems = listOf(TabType.IN_STORE, TabType.CHOOSE_LOCATION),
        currentPage = 0,
        onChangeTab = {}
    )
}
