package app.config

import androidx.compose.runtime.Composable

/** Runs onResume each time the screen's lifecycle resumes (the screen-view log of the offer overview). */
@Composable
fun LogDisposable(onResume: () -> Unit) = DisposableLifecycleEffect(onResume = onResume)
