package app.analytics6

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import app.config.DisposableLifecycleEffect
import com.norbeto.analytics.LogScreenEvent
import com.norbeto.data.repositories.AnalyticsRepository

/**
 * A composition local providing the [AnalyticsRepository] used for sending
 * analytics events from within the Compose tree.
 *
 * Unless another repository is provided, it falls back to the no-op
 * [DefaultAnalyticsRepository].
 */
val defaultRepositoryProvider = compositionLocalOf { DefaultAnalyticsRepository() as AnalyticsRepository }

/**
 * The repository defaults to the composition local, so without a provider the event goes to the
 * no-op DefaultAnalyticsRepository.
 */
@Composable
fun TrackScreenViewEvent(
    screenName: String,
    repository: AnalyticsRepository = defaultRepositoryProvider.current
) {
    DisposableLifecycleEffect(
        onStart = { repository.sendEvent(LogScreenEvent(screenName)) }
    )
}
