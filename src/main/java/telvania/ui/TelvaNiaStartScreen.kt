/*
 * Shows an embedded Typeform survey in a WebView and forwards the survey's submission to the
 * caller. TelvaNiaStartScreen hosts the view through AndroidView and draws a spinner cover over it
 * while the form loads. createWebView sets up JavaScript, DOM storage and a JavaScript bridge,
 * then loadTypeformHtml loads inline HTML whose submit callback calls that bridge. When the page
 * finishes loading, the cover is removed after 700 ms. On submission, an analytics action is
 * logged and the caller receives a function that destroys the WebView.
 */
package telvania.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.analytics.telvania.TelvaNiaStartAnalyticsEvents
import app.analytics6.TrackScreenViewEvent
import app.ui.theme.Colors
import app.ui.theme.AppTheme
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun TelvaNiaStartScreen(
    widget: TelvaNiaStartState,
    onFormSubmitted: (() -> Unit) -> Unit,
) {
    // Starts true, so the cover is drawn on first composition; only the page-finished callback
    // sets it false, and nothing sets it back to true.
    var isLoadingWebView by remember { mutableStateOf(true) }
    val scope = rememberCoroutineScope()
    // This is not remembered, so it is fetched again on every recomposition, but the WebView
    // callbacks keep the instance seen when the factory ran.
    val telvaNiaStartAnalyticsEvents = TelvaNiaStartAnalyticsEvents.createInteractionInstance()

    TrackScreenViewEvent("typeform_web_view")

    // Back navigation does nothing while the survey is shown
    BackHandler(enabled = true) {}

    AppTheme(false) {
        // The factory runs when the view is first created, so the WebView and its callbacks are
        // built once and capture this composition's scope.
        AndroidView(
            factory = { context ->
                createWebView(
                    context,
                    widget,
                    onPageFinished = {
                        scope.launch {
                            // Keeps the cover up 700 ms past onPageFinished; the scope is
                            // cancelled when the screen leaves composition, so the flag is then
                            // never cleared.
                            delay(700)

                            isLoadingWebView = false
                        }
                    },
                    onFormSubmitted = {
                        telvaNiaStartAnalyticsEvents.onPrimaryAction()

                        onFormSubmitted(it)
                    },
                )
            },
        )

        // Covers the web view until the form has been loaded
        if (isLoadingWebView) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Colors.color02),
            ) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(50.dp),
                )
            }
        }
    }
}

/**
 * Builds a full-size WebView, attaches the load and submit callbacks, and starts loading the
 * survey before returning, so the caller receives a view whose load is already under way.
 */
@SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
fun createWebView(
    context: Context,
    widget: TelvaNiaStartState,
    onPageFinished: () -> Unit,
    onFormSubmitted: (() -> Unit) -> Unit,
): WebView {
    val webView = WebView(context)

    val layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT,
    )

    webView.layoutParams = layoutParams

    // Both the embed script and the inline submit function in the loaded HTML need JavaScript.
    webView.settings.javaScriptEnabled = true

    webView.setBackgroundColor(
        Color.White.toArgb()
    )

    webView.webViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String?) {
            super.onPageFinished(view, url)

            onPageFinished()
        }
    }

    webView.webChromeClient = WebChromeClient()

    webView.settings.domStorageEnabled = true
    // The name "AndroidFormHandler" passed below is the window property the inline script calls;
    // renaming one side means renaming the other.
    webView.addJavascriptInterface(object {
        // The receiver decides when the web view gets destroyed
        @JavascriptInterface
        @Suppress("unused")
        fun onFormSubmit() {
            // The lambda captures this same webView, so invoking it destroys the view that sent
            // the submit.
            onFormSubmitted { webView.destroy() }
        }

        @JavascriptInterface
        @Suppress("unused")
        fun onFormError() {
            println("form error")
        }
    }, "AndroidFormHandler")

    loadTypeformHtml(webView, widget)

    return webView
}

/**
 * The widget id and both hidden fields are inserted into the attributes exactly as given. Hidden
 * fields are passed as comma-separated key=value pairs. data-tf-on-submit names the global submit
 * function, which calls the bridge method onFormSubmit.
 */
private fun loadTypeformHtml(view: WebView, widget: TelvaNiaStartState) {
    val data = """
        <div data-tf-preselect=other 
             data-tf-inline-on-mobile="true"
             data-tf-widget="${widget.widgetId}"
             data-tf-on-submit="submit" 
             data-tf-hidden="customer_id=${widget.customerId},subscription_id=${widget.subscriptionId}"
         >
         </div>   
         <script src="https://embed.typeform.com/next/embed.js"></script>
         <style>
            body { 
                margin: 0;
            }
            .tf-v1-widget iframe {
                border-radius: 0px;    
             }
         </style>
         <script>
            // this function needs to be available on global scope (window)
            function submit({ formId, responseId }) {
                window.AndroidFormHandler.onFormSubmit();
            }
         </script>
    """.trimIndent()

    view.loadData(data, "text/html", "UTF-8")
}
