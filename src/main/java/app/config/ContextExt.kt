/*
 * Extension helpers that let contexts and activities show dialogs, launch other apps through
 * intents, start an immediate in-app update and switch a loading state. sendEmail, openUrl and
 * openPdf catch ActivityNotFoundException and fall back to a toast, a log or a caller callback.
 * openAppSettings, dialPhone and openDirections let that exception propagate. setLoading blocks
 * window touches while a loading view is shown, and bindLoadingState drives it from a StateFlow
 * that is collected only while the activity is started. showErrorPopup maps network error types to
 * string resources for an ErrorPopupView.
 */
package app.config

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Patterns
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.annotation.ColorRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.norbeto.BuildConfig
import com.norbeto.R
import com.norbeto.data.error.NetworkError
import com.norbeto.presentation.ui.widgets.ErrorPopupView
import com.norbeto.utils.hide
import com.norbeto.utils.show
import java.io.File
import kotlinx.coroutines.flow.StateFlow
import timber.log.Timber

fun Context.showAlertDialog(
    title: String,
    message: String,
    listener: DialogInterface.OnClickListener?,
) {
    // The OK string resource is the only button, and a null listener still lets that button
    // dismiss the dialog.
    AlertDialog.Builder(this).apply {
        setTitle(title)
        setMessage(message)
        setPositiveButton(getString(R.string.ok), listener)
        show()
    }
}

fun Context.showDialog(
    title: String,
    message: String,
    positiveText: String?,
    negativeText: String?,
    listener: DialogInterface.OnClickListener?,
    negativeListener: DialogInterface.OnClickListener?,
    onDismissListener: DialogInterface.OnDismissListener? = null,
) {
    // A null button text leaves that button out of the dialog, so callers can show a single button
    // by passing null for the other one.
    AlertDialog.Builder(this).apply {
        setTitle(title)
        setMessage(message)
        setPositiveButton(positiveText, listener)
        setNegativeButton(negativeText, negativeListener)
        setOnDismissListener(onDismissListener)
        show()
    }
}

fun Context.sendEmail(to: String) {
    // ACTION_SENDTO with a bare mailto: URI limits the choice to email apps, and the recipient
    // goes in EXTRA_EMAIL as a one-element array.
    val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
        data = Uri.parse("mailto:")
        putExtra(Intent.EXTRA_EMAIL, arrayOf(to))
    }

    try {
        startActivity(Intent.createChooser(emailIntent, "Choose an email client"))
    } catch (exception: ActivityNotFoundException) {
        Toast.makeText(this, "No email app found", Toast.LENGTH_SHORT).show()
    }
}

fun Context.openUrl(url: String) {
    // Only strings matching Patterns.WEB_URL are opened. Anything else goes as an
    // IllegalArgumentException to Timber.e and is never thrown.
    if (Patterns.WEB_URL.matcher(url).matches()) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (ex: ActivityNotFoundException) {
            ex.printStackTrace()
        }
    } else {
        Timber.e(IllegalArgumentException("Invalid URL: $url"))
    }
}

fun Context.openAppSettings() {
    val intent = Intent()
    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
    // Points at this app's own package, so the system opens its application details page.
    intent.data = Uri.fromParts("package", packageName, null)
    startActivity(intent)
}

fun Context.dialPhone(phone: String?) {
    val intentCall = Intent(Intent.ACTION_DIAL).apply {
        data = Uri.parse("tel:$phone")
    }

    startActivity(intentCall)
}

fun Activity.startUpdateFlow(
    appUpdateManager: AppUpdateManager,
    appUpdateInfo: AppUpdateInfo
) {
    // Logs the current version name as an analytics event before handing control to the update
    // flow.
    val firebaseAnalytics = Firebase.analytics
    val bundle = ParametersBuilder().apply {
        param("current_version", BuildConfig.VERSION_NAME)
    }.bundle
    firebaseAnalytics.logEvent("update_screen", bundle)
    // Asks for an IMMEDIATE update with this activity and request code 100, and finishAffinity
    // then closes this activity and the ones below it in the task.
    appUpdateManager.startUpdateFlowForResult(
        appUpdateInfo,
        AppUpdateType.IMMEDIATE,
        this,
        100
    )
    finishAffinity()
}

fun Context.openPdf(file: File, handleErrorException: () -> Unit = {}) {
    // getUriForFile runs before the try, so only a missing PDF viewer reaches
    // handleErrorException.
    val uri = FileProvider.getUriForFile(applicationContext, "com.example.app.fileProvider", file)
    try {
        Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, "application/pdf")
            // Lets the viewer read the content URI; assigning flags replaces any flags set earlier
            // on the intent.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        }.also {
            startActivity(it)
        }
    } catch (exception: ActivityNotFoundException) {
        exception.printStackTrace()
        handleErrorException.invoke()
    }
}

fun Context.getColor(@ColorRes id: Int) = ContextCompat.getColor(this, id)

fun AppCompatActivity.addOnBackPressed(
    onBack: () -> Unit
) {
    // Registered with this activity as lifecycle owner, so the callback is active only while the
    // activity is started and is removed when it is destroyed. It is enabled from the start, so it
    // takes every back press and onBack has to do any navigation itself.
    this.onBackPressedDispatcher.addCallback(
        this,
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBack()
            }
        }
    )
}

fun Context.openDirections(latitude: Double?, longitude: Double?) {
    // The coordinates are joined with a comma as the destination of a maps directions URL, which
    // is opened with ACTION_VIEW.
    val uri =
        String.format("http://maps.google.com/maps?daddr=%s&directionsmode=w", "$latitude,$longitude")
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
}

// Makes the window ignore touch input
fun Activity.disableTouchInput() {
    window.setFlags(
        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
    )
}

// Lets the window receive touch input again
fun Activity.enableTouchInput() {
    window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
}

/**
 * Touch blocking and view visibility change together, so a true call needs a later false call
 * before the window takes input again.
 */
fun AppCompatActivity.setLoading(isLoading: Boolean, loadingView: View) {
    if (isLoading) {
        disableTouchInput()
        loadingView.show()
    } else {
        enableTouchInput()
        loadingView.hide()
    }
}

fun AppCompatActivity.showErrorPopup(
    throwable: Throwable,
    errorPopupView: ErrorPopupView
) {
    // NoConnectionError and ServerError are matched by type, but SocketTimeoutError is matched by
    // equality with that object; any other throwable gets the general error string.
    val message = when (throwable) {
        is NetworkError.NoConnectionError -> {
            getString(R.string.text_error_no_connection)
        }

        is NetworkError.ServerError, NetworkError.SocketTimeoutError -> {
            getString(R.string.text_error_server)
        }

        else -> {
            getString(R.string.general_error)
        }
    }
    errorPopupView.showError(message)
}

fun AppCompatActivity.bindLoadingState(
    isLoadingStateFlow: StateFlow<Boolean>,
    loadingView: View
) {
    // Each Boolean the flow emits updates the loader, but only while the activity is at least
    // started.
    isLoadingStateFlow.collectWithLifecycle(this) { isLoading ->
        setLoading(isLoading, loadingView)
    }
}
