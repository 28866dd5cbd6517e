package app.analytics6

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.norbeto.data.repositories.AnalyticsRepository

/** The screen-view event under the name some screens call it by. */
@Composable
fun LogScreenView(screenName: String) = TrackScreenViewEvent(screenName)

/**
 * A screen's events object [T] (built with the analytics repository of the composition), kept
 * across recompositions.
 */
@Composable
inline fun <reified T : ScreenInteractionEvents> BaseAnalyticsEvents.Companion.rememberAnalytics(): T {
    val repository = defaultRepositoryProvider.current
    return remember(repository) {
        T::class.java.getDeclaredConstructor(AnalyticsRepository::class.java).newInstance(repository)
    }
}
