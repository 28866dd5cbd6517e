/*
 * Holds one shared composable lambda that shows the notification settings string as a Text, so
 * callers can reuse it instead of building their own.
 */
package app.language

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norbeto.R

internal object NotificationSettingsSingletons {
    @JvmField
    val notificationSettingsText: @Composable () -> Unit = {
        Text(stringResource(R.string.general_end_notification_settings))
    }
}
