package utils

import android.content.Context
import androidx.compose.runtime.Composable
import app.config.DisposableLifecycleEffect
import app.config.openDirections

/** Runs onResume each time the screen's lifecycle resumes. */
@Composable
fun OnLifecycleResume(onResume: () -> Unit) = DisposableLifecycleEffect(onResume = onResume)

/** Opens directions to the coordinates in the maps app. */
fun openMap(context: Context, latitude: Double?, longitude: Double?) = context.openDirections(latitude, longitude)
