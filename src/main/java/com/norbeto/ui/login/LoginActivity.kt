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
import com.norbeto.R
import com.norbeto.app.App
import com.norbeto.presentation.ui.base.BaseActivity
import com.norbeto.ui.home.HomeActivity
import com.norbeto.ui.login.di.DaggerLoginComponent
import com.norbeto.ui.login.di.LoginModule
import kotlinx.android.synthetic.main.activity_login.*
import javax.inject.Inject

class LoginActivity : BaseActivity(), LoginView {

    @Inject
    lateinit var presenter: LoginPresenter

    override fun onCreate(savedInstanceState: Bundle?) {

        // Injection runs before super.onCreate so the presenter is already set when base-class
        // code in onCreate runs.
        DaggerLoginComponent.builder()
            .applicationComponent(App.get(this).applicationComponent)
            .loginModule(LoginModule(this))
            .build()
            .inject(this)

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_login)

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

    /**
     * finishAffinity clears the task so Back from home cannot return to the login screen.
     */
    override fun onLoggedIn() {
        HomeActivity.start(this)
        finishAffinity()
    }

    /**
     * Guards the profile reload below so it happens at most once per activity instance.
     */
    var reloaded = false
    fun initLogin() {
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object: WebViewClient() {
            override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
                return super.shouldInterceptRequest(view, request)
            }

            // Runs after every page load; pages without a 'token' element make the script fail,
            // and no token is reported.
            override fun onPageFinished(view: WebView?, url: String?) {
                hideLoader()
                // Reads the token element of the loaded page and passes it to the JavaScript interface
                webView.loadUrl("javascript:HtmlViewer.getToken(document.getElementById('token').textContent);")
            }
        }
        webView.webChromeClient = object: WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // Reloads the profile page once
                if (view?.url?.contains("profile") == true && !reloaded) {
                    reloaded = true
                    webView.reload()
                }
            }
        }
        // JavaScript interface calls arrive off the main thread, so the URL check and presenter
        // call are moved to the UI thread, where WebView may be read.
        webView.addJavascriptInterface(TokenJavascriptInterface(object: TokenJavascriptInterface.TokenCallback {
            override fun onToken(token: String?) {
                token?.let {
                    runOnUiThread {
                        // Only accepts a token while the WebView shows the login host, so other
                        // pages cannot log the user in.
                        if (isLoginOrigin(webView.url)) {
                            presenter.storeAuthToken(it)
                        }
                    }
                }
            }
        }), "HtmlViewer")
        webView.loadUrl(LOGIN_URL)
    }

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
