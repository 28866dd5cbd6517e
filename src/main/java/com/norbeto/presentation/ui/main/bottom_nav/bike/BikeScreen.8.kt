package com.norbeto.presentation.ui.main.bottom_nav.bike

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.norbeto.R
import com.norbeto.data.models.subscription.SelectableSubscription
import com.norbeto.presentation.components.appBarHeight
import com.norbeto.presentation.components.buttons.BottomBarButtons
import com.norbeto.presentation.components.topAppBar.TopAppBarWithLogo
import com.norbeto.presentation.theme.appTypography
import com.norbeto.presentation.theme.walsheimTypography

/**
 * Full-screen layout with title and two paragraphs on top and the resubscribe button below them.
 */
@Composable
// region Views
fun NoSubscriptionScreen(
    onResubscribeClick: () -> Unit
) {
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // Side padding of 16.dp applies to both the text block and the buttons.
        Column(
            Modifier
                .zIndex(1f)
                .padding(start = 16.dp, end = 16.dp)
                .fillMaxWidth()
        ) {
            // weight(1f) gives this text block all the height the buttons leave over, so
            // BottomBarButtons sit at the bottom of the screen and not right under the last
            // paragraph.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                TopAppBarWithLogo(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(appBarHeight)
                        .padding(top = 15.dp),
                    backgroundColor = Color.Transparent,
                    resourceId = R.drawable.ic_norbeto_logo,
                    hasMultipleSubscriptions = false,
                    selectedBikeImage = null,
                    onBikeImageClicked = {}
                )

                Text(
                    text = stringResource(R.string.no_subscription_title),
                    style = appTypography.h4,
                    modifier = Modifier.padding(top = 24.dp)
                )
                Text(
                    text = stringResource(R.string.no_subscription_paragraph_a),
                    style = walsheimTypography.h5,
                    modifier = Modifier.padding(top = 37.dp, bottom = 30.dp)
                )
                Text(
                    text = stringResource(R.string.no_subscription_paragraph_b),
                    style = walsheimTypography.h5
                )
            }
            // Always enabled, as this screen has no input that must be checked before
            // resubscribing.
            BottomBarButtons(
                isTopButtonEnabled = true,
                onTopButtonClick = onResubscribeClick,
                onTopButtonText = R.string.no_subscription_resubscribe_button
            )
        }
    }
}

// endregion

// region Previews
@Preview
@Composable
fun PreviewSubscriptionsBottomSheet() {
    // Each entry sets exactly one of the sixth to ninth flags, so the preview shows one row per
    // variant; the other fields are identical in all four.
    val mockSubscriptions = listOf(
        SelectableSubscription(
            "21412414",
            "https://news.example/en-DE/city-bike",
            "Amsterdam",
            "1241412412421",
            "Original",
            false,
            false,
            false,
            true,
            false
        ),
        SelectableSubscription(
            "21412414",
            "https://news.example/en-DE/city-bike",
            "Amsterdam",
            "1241412412421",
            "Original",
            false,
            false,
            true,
            false,
            false
        ),
        SelectableSubscription(
            "21412414",
            "https://news.example/en-DE/city-bike",
            "Amsterdam",
            "1241412412421",
            "Original",
            false,
            true,
            false,
            false,
            false
        ),
        SelectableSubscription(
            "21412414",
            "https://news.example/en-DE/city-bike",
            "Amsterdam",
            "1241412412421",
            "Original",
            true,
            false,
            false,
            false,
            false
        )
    )

    // The empty lambdas make both callbacks do nothing in the preview.
    BikeSubscriptionsBottomSheet(
        mockSubscriptions,
        {},
        {}
    )
}

// endregion
