package com.norbeto.presentation.ui.base

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebViewClient
import com.norbeto.databinding.ActivityBaseWebviewBinding

/**
 * Shows a web page (e.g. the referral details) inside the app; the toolbar's exit button closes it.
 */
class BaseWebviewActivity : BaseActivity() {

    private lateinit var binding: ActivityBaseWebviewBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBaseWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.webToolbarExit.setOnClickListener { finish() }
        with(binding.webView) {
            settings.javaScriptEnabled = true
            // Links open inside this view instead of in a browser.
            webViewClient = WebViewClient()
            intent.getStringExtra(EXTRA_URL)?.let(::loadUrl)
        }
    }

    companion object {
        private const val EXTRA_URL = "EXTRA_URL"

        fun start(context: Context, url: String) {
            context.startActivity(Intent(context, BaseWebviewActivity::class.java).putExtra(EXTRA_URL, url))
        }
    }
}
