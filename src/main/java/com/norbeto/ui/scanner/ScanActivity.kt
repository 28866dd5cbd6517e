/*
 * Scans QR codes with the camera and hands each decoded text to ScanPresenter, which loads the
 * asset and calls back through ScanView. onCreate injects dependencies, registers the permission
 * launcher and builds the scanner view. Every onResume rechecks the camera permission and then
 * starts the camera, explains in a dialog, or asks for it, and onPause stops the camera. Error
 * callbacks show a popup and resume the preview so scanning can go on; success tracks the scan,
 * opens HomeActivity and clears the task's stack.
 */
package com.norbeto.ui.scanner

import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.norbeto.R
import com.norbeto.app.App
import com.norbeto.presentation.ui.base.BaseActivity
import com.norbeto.ui.home.HomeActivity
import com.norbeto.ui.scanner.di.DaggerScanComponent
import com.norbeto.ui.scanner.di.ScanModule
import com.norbeto.ui.scanner.scannerinfo.ScannerInfoActivity
import com.norbeto.ui.widgets.ErrorPopupView
import com.norbeto.utils.navigateToSettings
import com.norbeto.utils.showDialog

import javax.inject.Inject

import me.dm7.barcodescanner.zxing.ZXingScannerView

/**
 * Same value as Manifest.permission.CAMERA; used for the check, the rationale test and the
 * launcher request.
 */
private const val CAMERA_PERMISSION = "android.permission.CAMERA"

class ScanActivity : BaseActivity(), ScanView, ZXingScannerView.ResultHandler {

    /**
     * Injected in onCreate; receives each decoded code and reports back through the ScanView
     * methods below.
     */
    @Inject
    lateinit var presenter: ScanPresenter

    @Inject
    lateinit var scanTracker: ScanTracker

    /**
     * Created in onCreate and used in later callbacks, so nothing may touch it before onCreate
     * runs.
     */
    private lateinit var scanner: ZXingScannerView
    /**
     * Null only until setupRequestPermissionLauncher assigns it during onCreate.
     */
    private var requestPermissionLauncher: ActivityResultLauncher<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so presenter and scanTracker are set before any
        // later callback uses them.
        DaggerScanComponent.builder()
            .applicationComponent(App.get(this).applicationComponent)
            .scanModule(ScanModule(this))
            .build()
            .inject(this)

        super.onCreate(savedInstanceState)
        // AndroidX requires registerForActivityResult before the activity is started, which
        // calling it from onCreate satisfies.
        setupRequestPermissionLauncher()

        setContentView(R.layout.activity_scan)
        scanner = ZXingScannerView(this)
        // Only QR codes are decoded; other barcode formats are ignored.
        scanner.setFormats(listOf(BarcodeFormat.QR_CODE))
        scanner.setLaserEnabled(false)
        val maskColor = ContextCompat.getColor(this, R.color.scanner_overlay)
        val borderColor = ContextCompat.getColor(this, R.color.scanner_border)
        // Dimensions come back as float pixels and toInt below truncates them, e.g. 2.75 becomes
        // 2.
        val borderWidth = scanner.resources.getDimension(R.dimen.scanner_border_width)
        val borderCornerRadius = scanner.resources.getDimension(R.dimen.scanner_border_corner_radius)
        val borderLineLength = scanner.resources.getDimension(R.dimen.scanner_border_line_length)

        scanner.setMaskColor(maskColor)
        scanner.setBorderColor(borderColor)
        scanner.setBorderCornerRadius(borderCornerRadius.toInt())
        scanner.setBorderStrokeWidth(borderWidth.toInt())
        scanner.setBorderLineLength(borderLineLength.toInt())
        scanner.setSquareViewFinder(true)
        scanner.setAspectTolerance(0.5f)

        val scannerContainer = findViewById<FrameLayout>(R.id.scannerContainer)
        scannerContainer.addView(scanner)

        configureToolbar()
    }

    private fun setupRequestPermissionLauncher() {
        requestPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()
            ) { isGranted: Boolean ->
                if (isGranted) {
                    // Granting the permission starts the camera straight away; denying it closes
                    // the screen.
                    startQRCodeScanner()
                } else {
                    finish() // can't scan without permission
                }
            }
    }

    private fun configureToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        val toolbarText = findViewById<TextView>(R.id.toolbarText)
        toolbarText.text = getString(R.string.qr_scanner_title)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_left)
    }

    override fun onResume() {
        super.onResume()
        scanTracker.trackScanScreen()
        // The handler is set before the camera starts so decoded codes reach handleResult.
        scanner.setResultHandler(this)
        // Runs on each resume, so coming back from system settings rechecks the permission.
        startScannerOrAskPermission()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_scanner, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow closes the screen; the item is still passed to super afterwards.
            android.R.id.home -> finish()

            R.id.scanInfoButton -> startInfoActivity()
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Three cases in order. If the permission is already granted, the camera starts. If the system
     * says a rationale should be shown, a dialog offers settings or cancel. Otherwise the system
     * request is launched, and the callback from setupRequestPermissionLauncher handles its
     * result.
     */
    private fun startScannerOrAskPermission() {
        when {
            checkSelfPermission(CAMERA_PERMISSION) == PackageManager.PERMISSION_GRANTED -> startQRCodeScanner()

            shouldShowRequestPermissionRationale(CAMERA_PERMISSION) -> {
                val title = getString(R.string.no_camera_permission_alert_title)
                val body = getString(R.string.no_camera_permission_alert_message)
                // The positive button calls navigateToSettings; the negative one finishes the
                // activity.
                val goToSettings = DialogInterface.OnClickListener { _, _ ->
                    navigateToSettings()
                }
                val cancel = DialogInterface.OnClickListener { _, _ ->
                    finish() // can't scan without permission
                }

                showDialog(
                    title = title,
                    message = body,
                    positiveBtn = getString(R.string.no_location_permission_alert_settings_button),
                    negativeBtn = getString(R.string.no_location_permission_alert_cancel_button),
                    positiveListener = goToSettings,
                    negativeListener = cancel
                )
            }

            else -> { // request permission
                requestPermissionLauncher?.launch(CAMERA_PERMISSION)
            }
        }
    }

    private fun startQRCodeScanner() {
        scanner.startCamera()
    }

    private fun startInfoActivity() {
        scanTracker.trackInfoClicked()
        ScannerInfoActivity.start(this)
        // The info screen slides in from the bottom while this one stays still.
        overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.stand_still)
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the start in onResume so the camera is released whenever the screen is not in
        // front.
        scanner.stopCamera()
    }

    override fun handleResult(result: Result?) {
        // A null result or null text is ignored; otherwise the text goes to the presenter.
        result?.text?.let {
            presenter.didScanCode(it)
        }
    }

    override fun assetLoaded() {
        scanTracker.trackScanFinished()
        HomeActivity.start(this)
        // finishAffinity closes this activity and those below it in the task, so going back from
        // home does not return to the scanner.
        finishAffinity() // clean activity stack after scan
    }

    override fun showNoConnectionError() {
        val message = getString(R.string.network_error_no_internet)
        findViewById<ErrorPopupView>(R.id.scannerError).show(message)
        // resumeCameraPreview passes this activity again as result handler and resumes the
        // preview, so another code can be scanned after the error.
        scanner.resumeCameraPreview(this)
    }

    override fun showServerError() {
        val message = getString(R.string.network_error_connection_failed)
        findViewById<ErrorPopupView>(R.id.scannerError).show(message)
        scanner.resumeCameraPreview(this)
    }

    override fun showGeneralError() {
        val message = getString(R.string.general_error)
        findViewById<ErrorPopupView>(R.id.scannerError).show(message)
        scanner.resumeCameraPreview(this)
    }

    override fun hideLoader() {
        // The presenter shows this loader card before each asset request and hides it on either
        // outcome.
        findViewById<CardView>(R.id.loader).visibility = View.GONE
    }

    override fun showLoader() {
        findViewById<CardView>(R.id.loader).visibility = View.VISIBLE
    }
}
