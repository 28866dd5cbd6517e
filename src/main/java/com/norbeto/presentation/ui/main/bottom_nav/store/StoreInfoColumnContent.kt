/*
 * Builds a lazy-list item holding a top-aligned column with a bold blue "more" text and a route
 * link below it. Neither click handler is written here: moreClickAction and routeClickAction each
 * receive the caller's callback together with the possibly null swapStore and return the onClick
 * lambda.
 */
package com.norbeto.presentation.ui.main.bottom_nav.store

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.norbeto.presentation.theme.Palette
import com.norbeto.presentation.theme.appTypography

internal class StoreInfoColumnContent(
    private val onMoreClick: (String?) -> Unit,
    private val swapStore: StoreInfoBottomSheetModel?,
    private val onRouteClicked: (Double?, Double?) -> Unit
) {
    @Composable
    operator fun LazyItemScope.invoke() = Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // swapStore is fixed at construction, so the handler built here always refers to that
        // store; showing another store needs a new instance of this class.
        Text(
            text = stringResource(id = com.norbeto.R.string.store_openingtime_more),
            modifier = Modifier
                .clickable(
                    onClick = moreClickAction(
                        onMoreClick = onMoreClick,
                        swapStore = swapStore
                    )
                ),
            style = appTypography.subtitle1.copy(
                color = Palette.swapBlue,
                fontWeight = FontWeight.Bold
            )
        )
        // The route link is drawn after the "more" text, so it sits below it in the column.
        RouteTextWithTrailingIcon(
            onClick = routeClickAction(
                onRouteClicked = onRouteClicked,
                swapStore = swapStore
            )
        )
    }
}
