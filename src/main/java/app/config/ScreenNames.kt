package app.config

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.norbeto.utils.hasLocationPermission

// Names the store, account and cancel-subscription screens call; each one is a plain form of
// what app.config and com.norbeto.utils already do.

/** Runs onResume each time the screen's lifecycle resumes. */
@Composable
fun LifecycleEffect(onResume: () -> Unit = {}) = DisposableLifecycleEffect(onResume = onResume)

/** True when the app may read the device location. */
fun Context.isLocationEnabled(): Boolean = hasLocationPermission()

fun openDirections(context: Context, latitude: Double?, longitude: Double?) =
    context.openDirections(latitude, longitude)

/** A map marker icon drawn from a drawable (vectors included); null when the drawable is missing. */
fun provideRetailStoreIcon(context: Context, @DrawableRes drawableId: Int): BitmapDescriptor? {
    val drawable = ContextCompat.getDrawable(context, drawableId) ?: return null
    val bitmap = Bitmap.createBitmap(
        drawable.intrinsicWidth.coerceAtLeast(1),
        drawable.intrinsicHeight.coerceAtLeast(1),
        Bitmap.Config.ARGB_8888
    )
    drawable.setBounds(0, 0, bitmap.width, bitmap.height)
    drawable.draw(Canvas(bitmap))
    return BitmapDescriptorFactory.fromBitmap(bitmap)
}

object ConnectivityChecker {
    /** True when the active network reaches the internet. */
    fun isOnline(context: Context): Boolean {
        val manager = context.getSystemService(ConnectivityManager::class.java) ?: return false
        return manager.getNetworkCapabilities(manager.activeNetwork)
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }
}

/** The url with the app's referral tracking for the given campaign. */
fun appendTracking(url: String, campaign: String): String = appendUtmParams(url, campaign)
