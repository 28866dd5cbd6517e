package com.norbeto.ui.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebViewClient
import com.norbeto.databinding.ActivityBaseWebviewBinding
import com.norbeto.presentation.ui.base.BaseActivity

/**
 * Shows a web page (registration, FAQ, city selection) inside the app; the toolbar's exit button
 * closes it.
 */
class BaseWebviewActivity : BaseActivity() {

    private lateinit var binding: ActivityBaseWebviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBaseWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.webToolbarExit.setOnClickListener { finish() }
        // Links open in this view instead of leaving the app for a browser.
        binding.webView.webViewClient = WebViewClient()
        intent.getStringExtra(EXTRA_URL)?.let { binding.webView.loadUrl(it) }
    }

    companion object {
        private const val EXTRA_URL = "url"

        fun start(context: Context, url: String) {
            context.startActivity(Intent(context, BaseWebviewActivity::class.java).putExtra(EXTRA_URL, url))
        }
    }
}
