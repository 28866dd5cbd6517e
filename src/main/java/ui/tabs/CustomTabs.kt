/*
 * Draws a pill-shaped row of tabs from TabItem entries, with a rounded highlight that slides under
 * the selected tab. The caller owns the selection: it passes selectedTabIndex in and hears of
 * clicks through onChangeTab. The indicator lambda takes the measured TabPosition of the selected
 * tab and hands it to myTabIndicatorOffset, which animates the highlight. Each tab shows an
 * optional leading icon, a one-line ellipsized label and an optional trailing icon.
 */
package ui.tabs

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Tab
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import app.ui.theme.Colors
import app.ui.theme.Typography
import kotlinx.coroutines.launch

/**
 * selectedTabIndex must lie in 0 until tabRowItems.size, because the indicator indexes
 * tabPositions with it and an out-of-range value throws. A click does not move the highlight by
 * itself; it moves only when the caller passes a new index.
 */
@Composable
fun CustomTabs(
    modifier: Modifier = Modifier,
    tabRowItems: List<TabItem>,
    containerColor: Color = Colors.color19,
    selectedTabIndex: Int,
    onChangeTab: suspend (index: Int) -> Unit,
) {
    // This scope is cancelled when CustomTabs leaves the composition, which stops any pending
    // onChangeTab call. Each click launches its own coroutine, so quick taps can overlap.
    val scope = rememberCoroutineScope()
    TabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier
            .padding(vertical = 4.dp)
            .clip(RoundedCornerShape(percent = 50)),
        containerColor = containerColor,
        indicator = { tabPositions ->
            Spacer(
                modifier = Modifier
                    .myTabIndicatorOffset(tabPositions[selectedTabIndex])
                    .fillMaxHeight()
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(percent = 50))
                    .background(color = Colors.color09)
            )
        },
        divider = {},
        tabs = {
            tabRowItems.forEachIndexed { index, item ->
                Tab(
                    selected = selectedTabIndex == index,
                    onClick = {
                        scope.launch { onChangeTab(index) }
                    },
                    modifier = Modifier
                        .height(40.dp)
                        .zIndex(2f),
                    interactionSource = NoRippleInteractionSource(),
                    text = {
                        Row(
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Without a leading icon nothing is drawn before the label. The icon
                            // is fixed at 18.dp and has no content description.
                            item.leadingIcon?.let { icon ->
                                Image(
                                    painter = painterResource(id = icon),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(18.dp)
                                )
                            }
                            Text(
                                text = stringResource(id = item.textRes),
                                modifier = Modifier.padding(start = 4.dp, end = 4.dp),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = Typography.compactTypography.button.copy(
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.SemiBold
                                )
                            )
                            // The trailing icon keeps its own drawable size and adds 8.dp end
                            // padding.
                            item.trailingIcon?.let { icon ->
                                Image(
                                    painter = painterResource(id = icon),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .padding(end = 8.dp)
                                )
                            }
                        }
                    }
                )
            }
        }
    )
}


/**
 * Places the highlight at the tab's left edge with the tab's width. Only the offset animates; the
 * width changes at once. For example, with three tabs each 100.dp wide, moving from index 0 to
 * index 2 slides the left edge from 0.dp to 200.dp over 150 ms.
 */
fun Modifier.myTabIndicatorOffset(currentTabPosition: TabPosition): Modifier = composed {
    val animatedOffset by animateDpAsState(
        targetValue = currentTabPosition.left,
        animationSpec = tween(durationMillis = 150, easing = FastOutSlowInEasing),
        label = ""
    )

    // Anchoring at CenterStart keeps the indicator at its own width inside the full row instead of
    // stretching, so the offset counts from the row's start.
    wrapContentSize(Alignment.CenterStart, false)
        .offset(x = animatedOffset)
        .width(currentTabPosition.width)
}
