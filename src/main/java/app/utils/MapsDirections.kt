package app.utils

import android.content.Context
import app.config.openDirections

/** Opens the directions to the given point in a maps app, as [openDirections] does. */
fun openMapsDirections(context: Context, latitude: Double?, longitude: Double?) =
    context.openDirections(latitude, longitude)
