/*
 * Shows a full-screen web page that slides up from below, under a header with a back icon, a label
 * and the current page's host. SwapWebView holds two pieces of state, a loading flag and the
 * current URL. The embedded WebView's client writes both as pages finish and navigations start,
 * and the header reads them. UrlHeader tints the system status bar to the header color once
 * loading ends. It restores the earlier color and icon appearance when its effect is disposed. The
 * WebView itself is destroyed when the composable leaves composition.
 */
package ui.components

import android.app.Activity
import android.os.Build
import android.view.ViewGroup
import android.view.WindowInsetsController
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import androidx.core.view.WindowCompat
import app.ui.theme.Colors
import app.ui.theme.Dimensions
import app.ui.theme.Typography
import com.norbeto.R
import loaders.CircularProgressLoader
import java.net.URI

@Composable
fun SwapWebView(
    visible: Boolean,
    url: String,
    onClose: () -> Unit
) {
    // Starts true and is set false only in onPageFinished; it gates both the spinner and the
    // status-bar tint in UrlHeader.
    var isLoading by remember { mutableStateOf(true) }
    // Rewritten by the WebView client on each navigation, so the header shows where the page has
    // gone rather than only the starting url.
    var currentUrl by remember { mutableStateOf(url) }

    // Both offset lambdas return the full height, so the content enters from just below the screen
    // edge and leaves the same way; zIndex 2 draws it above siblings with lower z.
    AnimatedVisibility(
        visible = visible,
        modifier = Modifier.fillMaxSize().zIndex(2f),
        enter = slideInVertically(initialOffsetY = { it ->
            it
        }),
        exit = slideOutVertically(targetOffsetY = { it ->
            it
        })
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // Header with close button
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = Colors.color14)
                    .padding(vertical = Dimensions.size82, horizontal = Dimensions.size10),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_back),
                    contentDescription = "Close browser",
                    modifier = Modifier
                        .size(13.dp)
                        .clickable { onClose() }
                )

                URI(currentUrl).host?.removePrefix("www.")?.let {
                    UrlHeader(it, isLoading)
                }
            }

            // WebView container area
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Colors.color02)
            ) {
                // The spinner sits above the WebView in this column and disappears on the first
                // onPageFinished.
                if (isLoading) {
                    CircularProgressLoader()
                }

                // Holds the WebView built in the factory so onDispose can reach it; the Unit key
                // makes the effect run once per entry into composition.
                val webViewRef = remember { mutableStateOf<WebView?>(null) }
                DisposableEffect(Unit) {
                    onDispose { webViewRef.value?.destroy() }
                }

                // WebView
                AndroidView(
                    factory = { context ->
                        WebView(context).apply {
                            // MATCH_PARENT fills the column left below the header.
                            layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )

                            settings.javaScriptEnabled = true
                            settings.domStorageEnabled = true
                            // A transparent background lets the color02 column show through until
                            // the page paints.
                            setBackgroundColor(Color.Transparent.toArgb())

                            webViewClient = object : WebViewClient() {
                                override fun onPageFinished(view: WebView?, url: String?) {
                                    super.onPageFinished(view, url)
                                    // Setting this shared state from a WebView callback triggers
                                    // recomposition, which hides the spinner and reruns
                                    // UrlHeader's effect with the new flag. The fade raises alpha
                                    // from the 0 set below to 1 over 20 ms.
                                    isLoading = false
                                    // add animation
                                    animate()
                                        .alpha(1f)
                                        .setDuration(20)
                                        .start()
                                }

                                override fun shouldOverrideUrlLoading(
                                    view: WebView?,
                                    request: WebResourceRequest?
                                ): Boolean {
                                    // store new url value
                                    super.shouldOverrideUrlLoading(view, request)
                                    // A null request makes this the string "null", whose URI has
                                    // no host, so the header text is hidden. Returning false lets
                                    // the WebView load the target itself.
                                    currentUrl = request?.url.toString()
                                    return false
                                }
                            }

                            // The view starts invisible, so nothing shows until onPageFinished
                            // fades it in.
                            alpha = 0f
                            webViewRef.value = this
                            // Resyncs state with the url actually loaded whenever a new WebView is
                            // built.
                            currentUrl = url
                            loadUrl(url)
                        }
                    })
            }
        }
    }
}

@Composable
private fun UrlHeader(url: String, isLoading: Boolean) {
    val context = LocalContext.current
    // Keyed on isLoading, so a change disposes the old effect and restores the bar before the new
    // run reads the originals again. The light-icons flag defaults to true when there is no
    // window.
    DisposableEffect(isLoading) {
        // A context that is not an Activity yields no window, so the status bar is left untouched.
        val activity = context as? Activity
        val window = activity?.window
        val originalStatusBarColor = window?.statusBarColor
        val originalLightStatusBars = window?.let {
            WindowCompat.getInsetsController(it, it.decorView).isAppearanceLightStatusBars
        } ?: true

        // Change status bar to match header color
        window?.let {
            if (!isLoading) {
                it.statusBarColor = Colors.color14.toArgb()

                // Request a light status bar appearance (dark icons)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // The same bit is passed as value and mask, which turns on light status bars
                    // (dark icons) without touching other appearance flags.
                    it.insetsController?.setSystemBarsAppearance(
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                    )
                } else {
                    WindowCompat.getInsetsController(it, it.decorView).isAppearanceLightStatusBars = true
                }
            }
        }

        // Restore the original status bar color
        onDispose {
            // Restoration happens only when an original color was captured, which requires a
            // window.
            window?.let { win ->
                originalStatusBarColor?.let {
                    win.statusBarColor = it
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // A value of 0 under the mask clears the light-status-bar bit, returning
                        // to dark-background icons.
                        win.insetsController?.setSystemBarsAppearance(
                            if (originalLightStatusBars) WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS else 0,
                            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                        )
                    } else {
                        WindowCompat.getInsetsController(win, win.decorView).isAppearanceLightStatusBars = originalLightStatusBars
                    }
                }
            }
        }
    }
    Column(
        modifier = Modifier
            .padding(start = 13.dp),
        verticalArrangement = Arrangement.Center
    ) {
        // Bold label line; lineHeight 1.em keeps the two stacked lines tight inside the header
        // row.
        Text(
            text = stringResource(R.string.secured_checkout),
            style = Typography.mediumTypography
                .body2
                .copy(color = Colors.color15, fontWeight = FontWeight.Bold, lineHeight = 1.em)
        )
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The end padding comes after size, so it eats into the icon's own box rather than
            // adding space beside it.
            Icon(
                Icons.Filled.Lock, contentDescription = "Lock icon",
                modifier = Modifier
                    .size(Dimensions.size5)
                    .padding(end = Dimensions.size22),
                tint = Colors.color15,
            )
            Text(
                text = url,
                style = Typography.mediumTypography
                    .body2
                    .copy(color = Colors.color15, lineHeight = 1.em)
            )
        }
    }
}
