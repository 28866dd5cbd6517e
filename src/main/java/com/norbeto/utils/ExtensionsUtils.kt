/*
 * Collects Android extension helpers for screens: a density-based unit conversion, keyboard and
 * touch blocking, alert dialogs, intents that hand off to the dialer, maps, browser, PDF viewer,
 * settings and email, loader and error display, back handling, a forced in-app update and
 * notification building. The loader helpers pair blockInput with unblockInput, so touches are
 * disabled while the loading view is shown and enabled again when it is hidden. Channel and id
 * constants sit beside createNotification, and every notification it builds opens SplashActivity
 * when tapped.
 */
package com.norbeto.utils

import android.app.Activity
import android.app.Notification
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.provider.Settings
import android.util.Patterns
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.annotation.ColorRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.norbeto.BuildConfig
import com.norbeto.R
import com.norbeto.data.error.NetworkError
import com.norbeto.presentation.ui.splash.SplashActivity
import com.norbeto.presentation.ui.widgets.ErrorPopupView
import java.io.File
import kotlinx.coroutines.flow.StateFlow
import timber.log.Timber

/**
 * Divides the receiver by the system display density and truncates to Int, using
 * Resources.getSystem() so no Context is needed; for example 300 at density 3.0 gives 100, and 5
 * at density 2.0 gives 2.
 */
val Int.dp: Int
    get() = (this / Resources.getSystem().displayMetrics.density).toInt()

fun Activity.hideKeyboard() {
    val imm = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    //Find the currently focused view, so we can grab the correct window token from it.
    var view: View? = currentFocus
    //If no view currently has focus, create a new one, just so we can grab a window token from it
    if (view == null) {
        view = View(this)
    }
    // Flags 0 means no extra conditions are placed on hiding the keyboard.
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Makes the whole window ignore touches by setting FLAG_NOT_TOUCHABLE under a mask of that same
 * flag, so other window flags are left alone; the flag stays set until unblockInput clears it.
 */
fun Activity.blockInput() =
    window.setFlags(
        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
    )

fun Activity.unblockInput() = window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)

fun Context.showDialog(
    title: String,
    message: String,
    onOkClickListener: DialogInterface.OnClickListener? = null
) {
    val builder = AlertDialog.Builder(this)
    builder.setTitle(title)
    builder.setMessage(message)
    // Only a positive button is added, and it closes the dialog even when the listener is null.
    builder.setPositiveButton(getString(R.string.alert_ok), onOkClickListener)
    builder.create().show()
}

// Used to show confirm dialogs
fun Context.showDialog(
    title: String,
    message: String,
    positiveBtn: String?,
    negativeBtn: String?,
    positiveListener: DialogInterface.OnClickListener?,
    negativeListener: DialogInterface.OnClickListener?,
    onDismissListener: DialogInterface.OnDismissListener? = null
) {
    // Two-button overload; the optional dismiss listener runs whenever the dialog closes, whether
    // through a button or a cancel.
    val builder = AlertDialog.Builder(this)
    builder.setTitle(title)
    builder.setMessage(message)
    builder.setPositiveButton(positiveBtn, positiveListener)
    builder.setNegativeButton(negativeBtn, negativeListener)
    builder.setOnDismissListener(onDismissListener)
    val dialog = builder.create()
    dialog.show()
}

fun Context.color(@ColorRes resId: Int): Int {
    return ContextCompat.getColor(this, resId)
}

fun Context.startCallIntent(phoneNumber: String?) {
    val intent = Intent(Intent.ACTION_DIAL).apply {
        // The number goes after the tel: scheme without encoding, and ACTION_DIAL only opens the
        // dialer pre-filled, so no call permission is involved; a null number becomes the text
        // null.
        data = Uri.parse("tel:${phoneNumber}")
    }
    startActivity(intent)
}

fun Context.startRouteIntent(lat: Double?, lng: Double?) {
    // Joins the coordinates as lat,lng into the daddr query, so 52.1 and 4.3 give daddr=52.1,4.3;
    // a null coordinate appears as the text null.
    val addressString = String.format(
        "http://maps.google.com/maps?daddr=%s&directionsmode=w",
        "$lat,$lng"
    )
    val intent = Intent(Intent.ACTION_VIEW, addressString.toUri())
    startActivity(intent)
}

fun Context.startOpenBrowserIntent(url: String) {
    // Anything that Patterns.WEB_URL does not match in full is logged through Timber, and the
    // function returns without starting an activity.
    if (!Patterns.WEB_URL.matcher(url).matches()) {
        Timber.e(IllegalArgumentException("Invalid URL: $url"))
        return
    }

    try {
        val openBrowserIntent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
        }
        startActivity(openBrowserIntent)
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
    }
}

fun Context.openPdf(file: File) {
    // The authority must match the FileProvider declared for the app; this call sits outside the
    // try, so an exception for a file outside the provider's configured paths reaches the caller.
    val uri = FileProvider.getUriForFile(applicationContext, "com.norbeto.fileProvider", file)
    try {
        val promptIntent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, "application/pdf")
            // Grants the receiving viewer temporary read access to the content URI, which it could
            // not open otherwise.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        }
        startActivity(promptIntent)
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
    }
}

/**
 *  Used to start the Activity for the current App in the Settings where you can manually check for permissions
 */
fun Context.navigateToSettings() {
    val intent = Intent().apply {
        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // A package URI naming this app makes Settings open this app's own details page.
        data = Uri.fromParts("package", packageName, null)
    }
    startActivity(intent)
}

fun Activity.startEmailIntent(email: String) {
    try {
        val uri = Uri.fromParts("mailto", email, null)
        // SENDTO with a mailto URI limits the handlers to apps that take email; any Exception is
        // caught and logged.
        val intent = Intent(Intent.ACTION_SENDTO, uri)
        startActivity(intent);
    } catch (e: Exception) {
        Timber.e("Activity Not Found")
        e.printStackTrace();
    }
}

fun AppCompatActivity.observeLoader(
    isLoadingStateFlow: StateFlow<Boolean>,
    loadingView: View
) {
    // collect is a helper that takes this activity, and each emitted value is applied the same way
    // as in setLoaderState below.
    isLoadingStateFlow.collect(this) { isLoading ->
        if (isLoading) {
            blockInput()
            loadingView.show()
        } else {
            unblockInput()
            loadingView.hide()
        }
    }
}

/**
 * One-shot form of the toggle in observeLoader, for callers that hold a plain Boolean.
 */
fun AppCompatActivity.setLoaderState(loading: Boolean, loadingView: View) {
    if (loading) {
        blockInput()
        loadingView.show()
    } else {
        unblockInput()
        loadingView.hide()
    }
}

fun AppCompatActivity.handleError(throwable: Throwable, errorPopupView: ErrorPopupView) {
    // NoConnectionError gets the no-internet text; a ServerError instance, matched by type, or a
    // value equal to SocketTimeoutError gets the connection-failed text; any other throwable gets
    // the general error text.
    val errorMessage = when (throwable) {
        is NetworkError.NoConnectionError -> {
            getString(R.string.network_error_no_internet)
        }
        is NetworkError.ServerError, NetworkError.SocketTimeoutError -> {
            getString(R.string.network_error_connection_failed)
        }
        else -> {
            getString(R.string.general_error)
        }
    }
    errorPopupView.show(errorMessage)
}

fun AppCompatActivity.backHandler(onBack: () -> Unit) {
    // With this activity as lifecycle owner, the callback is removed when the activity is
    // destroyed; because it starts enabled it replaces the default back behaviour, so onBack must
    // finish or navigate itself where that is wanted.
    this.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBack()
        }
    })
}

private const val IN_APP_UPDATES_REQUEST_CODE = 100
private const val UPDATE_SCREEN_EVENT = "update_screen"
private const val UPDATE_SCREEN_EVENT_PARAM_CURRENT_VERSION = "current_version"

fun Activity.startOrResumeUpdate(
    appUpdateManager: AppUpdateManager,
    appUpdateInfo: AppUpdateInfo
) {
    // The event records the running version name before the update flow starts.
    Firebase.analytics.logEvent(UPDATE_SCREEN_EVENT) {
        param(UPDATE_SCREEN_EVENT_PARAM_CURRENT_VERSION, BuildConfig.VERSION_NAME)
    }
    // IMMEDIATE asks for the blocking full-screen update, and request code 100 is the code a
    // result callback would receive.
    appUpdateManager.startUpdateFlowForResult(
        appUpdateInfo,
        AppUpdateType.IMMEDIATE,
        this,
        IN_APP_UPDATES_REQUEST_CODE
    )
    // Right after the flow is launched, this activity and the ones below it in the task with the
    // same affinity are finished.
    finishAffinity()
}

/**
 * Channel ids for createNotification; NOTIFICATION_CHANNEL_NAME holds literal text, not a string
 * resource id.
 */
val NOTIFICATION_CHANNEL_DEFAULT = "swap.notifications.channel.default"
val NOTIFICATION_CHANNEL_APPOINTMENTS = "swap.notifications.channel.appointments"

val NOTIFICATION_CHANNEL_NAME = "notification_channel_name"

val NOTIFICATION_ID_DEFAULT = 0
val NOTIFICATION_ID_APPOINTMENTS = 1

fun Context.createNotification(
    channelId: String,
    smallIcon: Int,
    title: String,
    text: String,
    color: Int
): Notification {
    // Tapping opens SplashActivity; FLAG_IMMUTABLE stops other apps from changing the intent, and
    // request code 0 is shared by every notification built here.
    val pendingIntent: PendingIntent =
        Intent(this, SplashActivity::class.java).let { notificationIntent ->
            PendingIntent.getActivity(
                this,
                0,
                notificationIntent,
                PendingIntent.FLAG_IMMUTABLE
            )
        }
    // The color argument is a color resource id and is resolved through Context.color before
    // setColor.
    val builder: NotificationCompat.Builder =
        NotificationCompat.Builder(this, channelId)
            .setSmallIcon(smallIcon)
            .setContentTitle(title)
            .setContentText(text)
            .setContentIntent(pendingIntent)
            .setColor(this.color(color))

    return builder.build()
}
