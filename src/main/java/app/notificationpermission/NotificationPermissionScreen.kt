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
import app.ui.buttons.BottomButton
import extensions.screenContainer
import interaction.AppInteractionInitializer
import theme.AppTheme
import theme.AppTypography
import theme.iconTextSpacing
import theme.size12
import theme.size28
import theme.size35
import theme.size4
import theme.size40
import theme.size5

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun NotificationPermissionRoute(
    onNavigateBackHandler: () -> Unit
) {
    val interactions = AppInteractionInitializer.interactions()
    AppInteractionInitializer.trackScreenView()

    AppTheme(false) {
        // The callback runs once the system permission dialog returns. It navigates back first on
        // both outcomes, so the screen closes whether the user grants or denies.
        val permissionState = rememberPermissionState(
            android.Manifest.permission.POST_NOTIFICATIONS,
        ) {
            onNavigateBackHandler()

            // it is true only when POST_NOTIFICATIONS was granted by this request.
            if (it) {
                interactions.onNotificationPermissionGranted()
            } else {
                interactions.onNotificationPermissionDenied()
            }
        }

        // Both columns share this Box. The step list grows from the top and the buttons are pinned
        // to the bottom, so long text can run under the buttons.
        Box(modifier = Modifier.screenContainer()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = size4),
            ) {
                Icon(
                    painter = painterResource(id = 2131165391),
                    contentDescription = null,
                    modifier = Modifier.padding(top = size12),
                    tint = Color.Unspecified,
                )
                Text(
                    text = stringResource(2131886911),
                    modifier = Modifier.padding(
                        top = size12,
                        bottom = size12,
                    ),
                    style = AppTypography.h(),
                )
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
                    .padding(bottom = size40),
            ) {
                BottomButton(
                    onClick = {
                        interactions.onEnableNotificationsClicked()
                        permissionState.launchPermissionRequest()
                    },
                    modifier = Modifier.padding(bottom = size5),
                    text = stringResource(2131886907),
                )
                // This leaves without requesting the permission, so none of the grant or deny
                // callbacks fire.
                BottomButton(
                    onClick = {
                        interactions.onEnableLaterClicked()
                        onNavigateBackHandler()
                    },
                    text = stringResource(2131886892),
                    hasBackground = true,
                )
            }
        }
    }
}

/**
 * Draws one row with an icon and a text label. Both are resource IDs, and each row adds its own
 * bottom padding.
 */
@Composable
private fun StepItem(
    modifier: Modifier = Modifier,
    iconId: Int,
    textId: Int,
) {
    Row(
        modifier = modifier.padding(bottom = size28),
    ) {
        Icon(
            imageVector = ImageVector.vectorResource(id = iconId),
            contentDescription = "",
            modifier = Modifier.size(width = size28, height = size28),
            tint = Color.Unspecified,
        )
        Text(
            modifier = Modifier.padding(
                start = iconTextSpacing,
                top = size35,
            ),
            text = stringResource(textId),
            style = AppTypography.k(),
        )
    }
}
