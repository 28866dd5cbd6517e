/*
 * Runs a web login page in a WebView and turns the page's token into an app login. When a page
 * finishes loading, a script reads the text of the element with id token and passes it to the
 * JavaScript interface registered as HtmlViewer. The callback moves to the UI thread and checks
 * that the WebView's current URL shares scheme and host with LOGIN_URL. Only then does the
 * presenter store the token and call onLoggedIn, which opens the main screen. The loader card is
 * shown from onCreate until the first page finishes, and the presenter is attached in onStart and
 * detached in onStop.
 */
package com.norbeto.ui.login

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.cardview.widget.CardView
import com.norbeto.R
import com.norbeto.app.App
import com.norbeto.databinding.ActivityLoginBinding
import com.norbeto.presentation.ui.base.BaseActivity
import com.norbeto.presentation.ui.main.MainActivity
import com.norbeto.ui.login.di.DaggerLoginComponent
import com.norbeto.ui.login.di.LoginModule
import javax.inject.Inject

class LoginActivity : BaseActivity(), LoginView {

    private lateinit var binding: ActivityLoginBinding
    /**
     * The loader is looked up lazily from the content view, so it must not be read before
     * setContentView; showLoader is first called only after it.
     */
    private val loader by lazy { findViewById<CardView>(R.id.loader) }

    @Inject
    lateinit var presenter: LoginPresenter

    override fun onCreate(savedInstanceState: Bundle?) {

        // Injection runs before super.onCreate, so presenter is already set by the time anything
        // else in the activity uses it.
        DaggerLoginComponent.builder()
            .applicationComponent(App.get(this).applicationComponent)
            .loginModule(LoginModule(this))
            .build()
            .inject(this)

        super.onCreate(savedInstanceState)

        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        showLoader()

        initLogin()
    }

    override fun onStart() {
        super.onStart()
        presenter.onAttach()
    }

    override fun onStop() {
        super.onStop()
        presenter.onDetach()
    }

    override fun onLoggedIn() {
        MainActivity.start(this)
        // finishAffinity also closes the activities beneath this one in the task that share its
        // affinity, so back does not return to login.
        finishAffinity()
    }

    /**
     * This flag is set on the first profile-page title, which limits the reload to once for the
     * lifetime of this activity.
     */
    var reloaded = false
    fun initLogin() {
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = object: WebViewClient() {
            override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
                return super.shouldInterceptRequest(view, request)
            }

            // This runs after every finished load, including the reload. If the page has no
            // element with id token, the script throws before reaching the interface and nothing
            // is stored.
            override fun onPageFinished(view: WebView?, url: String?) {
                hideLoader()
                // Reads the token element of the loaded page and passes it to the JavaScript interface
                binding.webView.loadUrl("javascript:HtmlViewer.getToken(document.getElementById('token').textContent);")
            }
        }
        binding.webView.webChromeClient = object: WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // Reloads the profile page once
                if (view?.url?.contains("profile") == true && !reloaded) {
                    reloaded = true
                    binding.webView.reload()
                }
            }
        }
        // The interface is registered under the name the injected script calls. WebView invokes
        // getToken off the UI thread, which is why the callback hops to the UI thread before
        // reading webView.url.
        binding.webView.addJavascriptInterface(TokenJavascriptInterface(object: TokenJavascriptInterface.TokenCallback {
            override fun onToken(token: String?) {
                token?.let {
                    runOnUiThread {
                        // The token is stored only while the shown page matches the login origin.
                        // An empty but non-null token still passes through.
                        if (isLoginOrigin(binding.webView.url)) {
                            presenter.storeAuthToken(it)
                        }
                    }
                }
            }
        }), "HtmlViewer")
        binding.webView.loadUrl(LOGIN_URL)
    }

    /**
     * Any path on the login host over the same scheme, such as /profile, gives true. The same host
     * over another scheme, a different host, or a URL without a host gives false.
     */
    private fun isLoginOrigin(url: String?): Boolean {
        if (url == null) return false
        val uri = Uri.parse(url)
        val loginUri = Uri.parse(LOGIN_URL)
        return uri.scheme == loginUri.scheme && uri.host != null && uri.host == loginUri.host
    }

    fun showLoader() {
        loader.visibility = View.VISIBLE
    }

    fun hideLoader() {
        loader.visibility = View.GONE
    }

    companion object {
        private const val LOGIN_URL = "https://identity.rental.example/"

        fun start(context: Context) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }

    class TokenJavascriptInterface(val tokenCallback: TokenCallback?) {
        interface TokenCallback {
            fun onToken(token: String?)
        }

        @JavascriptInterface
        fun getToken(token: String?) {
            tokenCallback?.onToken(token)
        }
    }
}
