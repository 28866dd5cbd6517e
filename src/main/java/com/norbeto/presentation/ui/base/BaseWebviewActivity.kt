package com.norbeto.presentation.ui.base

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.norbeto.databinding.ActivityBaseWebviewBinding

/**
 * Shows one web page (registration, referral details) inside the app; the toolbar's exit closes
 * it.
 */
class BaseWebviewActivity : BaseActivity() {

    private lateinit var binding: ActivityBaseWebviewBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBaseWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.toolbar.webToolbarExit.setOnClickListener { finish() }

        // The pages are forms that need scripts to work.
        binding.webView.settings.javaScriptEnabled = true
        intent.getStringExtra(EXTRA_URL)?.let { binding.webView.loadUrl(it) }
    }

    companion object {
        private const val EXTRA_URL = "extra_url"

        fun start(context: Context, url: String) {
            context.startActivity(Intent(context, BaseWebviewActivity::class.java).putExtra(EXTRA_URL, url))
        }
    }
}
