/*
 * Keeps two composable lambdas as shared values that are reused on each use: a padded appointments
 * header and a top app bar with fixed arguments.
 */
package com.norbeto.presentation.ui.main.bottom_nav.bike

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norbeto.R
import com.norbeto.presentation.theme.appTypography

@Suppress("ktlint:standard:function-naming")
object ComposableSingletonsBikeScreenKt {
    /**
     * Needs a LazyItemScope receiver, so it can only be placed as an item of a lazy list.
     */
    internal val appointmentsHeader: @Composable LazyItemScope.() -> Unit =
        {
            Text(
                modifier = Modifier.padding(start = 20.dp, top = 24.dp, end = 20.dp),
                text = stringResource(R.string.title_your_appointments),
                style = appTypography.h5
            )
        }

    /**
     * Passes an empty image string and click handlers that do nothing, so taps on either action
     * have no effect.
     */
    internal val topAppBarWithActions: @Composable () -> Unit =
        {
            TopAppBarWithActions(
                showReferral = true,
                hasMultipleSubscriptions = true,
                selectedBikeImage = "",
                onReferralClicked = {},
                onBikeImageClicked = {}
            )
        }
}
