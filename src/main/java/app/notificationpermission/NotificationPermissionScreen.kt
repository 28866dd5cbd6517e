/*
 * Shows a screen asking the user to allow notifications: an image, a heading, three icon-and-text
 * steps, and two buttons pinned to the bottom. Button taps and the result of the system permission
 * dialog are reported through an interactions object from
 * NotificationPermissionAnalyticsDispatcher. A screen view is also tracked from the route.
 * Accepting records the tap and then launches the POST_NOTIFICATIONS request, whose callback
 * navigates back and reports the granted or denied result. Declining records the tap and navigates
 * back without ever showing the system dialog.
 */
package app.notificationpermission

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import androidx.compose.foundation.layout.PaddingValues
import app.ui.buttons.BottomButton
import app.ui.theme.AppTheme
import app.ui.theme.Dimensions
import app.ui.theme.Typography
import com.norbeto.presentation.ui.get_help.common.boxWrapperModifier
import notification.analytics.NotificationPermissionAnalyticsDispatcher

/**
 * Entry composable for the screen; onNavigateBackHandler is how the screen is left, called either
 * from the permission callback or from the not-now button.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun NotificationPermissionRoute(
    onNavigateBackHandler: () -> Unit
) {
    val interactions = NotificationPermissionAnalyticsDispatcher.createInteractionInstance()
    NotificationPermissionAnalyticsDispatcher.trackScreenView()

    AppTheme(false) {
        // The state is remembered across recompositions, and the lambda receives true or false
        // once the system dialog returns.
        val permissionState = rememberPermissionState(
            android.Manifest.permission.POST_NOTIFICATIONS,
        ) {
            // Navigation back runs before the analytics call for both results, so the screen
            // closes whatever the user picked.
            onNavigateBackHandler()

            if (it) {
                interactions.onNativeAllow()
            } else {
                interactions.onDenyOrSkip()
            }
        }

        // A Box lets the button column align to BottomCenter on top of the content column instead
        // of following it.
        Box(modifier = Modifier.boxWrapperModifier(PaddingValues())) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Dimensions.size4),
            ) {
                Icon(
                    painter = painterResource(id = 2131165391),
                    contentDescription = null,
                    modifier = Modifier.padding(top = Dimensions.size12),
                    tint = Color.Unspecified,
                )
                Text(
                    text = stringResource(2131886911),
                    modifier = Modifier.padding(
                        top = Dimensions.size12,
                        bottom = Dimensions.size12,
                    ),
                    style = Typography.mediumTypography.h4,
                )
                // Three steps in a fixed order, each given a vector drawable id and a string
                // resource id.
                StepItem(
                    iconId = 2131165364,
                    textId = 2131886908,
                )
                StepItem(
                    iconId = 2131165517,
                    textId = 2131886910,
                )
                StepItem(
                    iconId = 2131165438,
                    textId = 2131886909,
                )
            }
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = Dimensions.size40),
            ) {
                // onAllow is recorded on the tap itself, so a granted result reports both onAllow
                // and onNativeAllow, and a denial reports onAllow and onDenyOrSkip.
                BottomButton(
                    onClick = {
                        interactions.onAllow()
                        permissionState.launchPermissionRequest()
                    },
                    modifier = Modifier.padding(bottom = Dimensions.size5),
                    text = stringResource(2131886907),
                )
                // This path skips the permission request entirely, so only onNotNow is reported
                // and the request callback never runs.
                BottomButton(
                    onClick = {
                        interactions.onNotNow()
                        onNavigateBackHandler()
                    },
                    text = stringResource(2131886892),
                    isOutlined = true,
                )
            }
        }
    }
}

/**
 * Draws one step as a row: a fixed 28 by 28 icon followed by its text, with bottom padding
 * separating consecutive steps.
 */
@Composable
private fun StepItem(
    modifier: Modifier = Modifier,
    iconId: Int,
    textId: Int,
) {
    Row(
        modifier = modifier.padding(bottom = Dimensions.size28),
    ) {
        // Color.Unspecified leaves the vector's own colours untinted.
        Icon(
            imageVector = ImageVector.vectorResource(id = iconId),
            contentDescription = "",
            modifier = Modifier.size(width = Dimensions.size28, height = Dimensions.size28),
            tint = Color.Unspecified,
        )
        Text(
            modifier = Modifier.padding(
                start = Dimensions.size5,
                top = Dimensions.size35,
            ),
            text = stringResource(textId),
            style = Typography.mediumTypography.body1,
        )
    }
}
