/*
 * Shows the scanner help screen's title and subtitle strings, and reports a screen view to
 * ScannerInfoTracker each time the screen resumes. A Dagger component built from the application
 * component on every creation fills the @Inject tracker field.
 */
package com.norbeto.ui.scanner.scannerinfo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.norbeto.R
import com.norbeto.app.App
import com.norbeto.databinding.ActivityScannerInfoBinding
import com.norbeto.presentation.ui.base.BaseActivity
import com.norbeto.ui.scanner.scannerinfo.di.DaggerScannerInfoComponent
import javax.inject.Inject

/**
 * Tells the user where to find the QR code on the bike. Opened from the scanner's info button;
 * Back returns to the scanner.
 */
class ScannerInfoActivity : BaseActivity() {

    @Inject
    lateinit var scannerInfoTracker: ScannerInfoTracker

    private lateinit var binding: ActivityScannerInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the tracker is set before any base-class
        // creation code runs and before onResume uses it.
        DaggerScannerInfoComponent.builder()
            .applicationComponent(App.get(this).applicationComponent)
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)

        binding = ActivityScannerInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.title.text = getString(R.string.scanner_info_title)
        binding.subtitle.text = getString(R.string.scanner_info_subtitle)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back to this screen from elsewhere counts as
        // another view.
        scannerInfoTracker.trackScannerInfoScreen()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ScannerInfoActivity::class.java))
        }
    }
}
