package com.norbeto.ui.scanner

import android.Manifest
import android.app.Application
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.norbeto.R
import com.norbeto.app.App
import com.norbeto.presentation.ui.main.MainActivity
import com.norbeto.presentation.ui.start.StartActivity
import com.norbeto.start.TestKeyStore
import com.norbeto.ui.scanner.scannerinfo.ScannerInfoActivity
import com.norbeto.start.forgetFirebase
import com.norbeto.start.startAppBackend
import features.awaitMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * J19: a guest taps Scan on the start screen; the code the scanner decodes is looked up at the
 * backend, the bike is kept for the guest's swap and the next screen opens. An unknown code shows
 * the error and the scanner stays; its info button tells where the code is.
 */
@RunWith(RobolectricTestRunner::class)
class ScanJobTest {
    @After
    fun tearDown() = forgetFirebase()

    private fun scan(code: String, check: (ScanActivity) -> Unit) {
        TestKeyStore.install()
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val backend = startAppBackend()
        try {
            ActivityScenario.launch(ScanActivity::class.java).use { scenario ->
                scenario.onActivity { it.handleResult(Result(code, null, null, BarcodeFormat.QR_CODE)) }
                awaitMain {
                    var loading = true
                    scenario.onActivity { loading = it.findViewById<View>(R.id.loader).visibility == View.VISIBLE }
                    !loading
                }
                scenario.onActivity(check)
            }
        } finally {
            backend.stop()
        }
    }

    @Test
    fun guestScansTheBikeAndGoesOn() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val video = Uri.parse("android.resource://${app.packageName}/${R.raw.norbeto_ambience_video}")
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, video), ShadowMediaPlayer.MediaInfo(10_000, 0))
        ActivityScenario.launch(StartActivity::class.java).use { start ->
            start.onActivity {
                it.findViewById<View>(R.id.scanButton).performClick()
                assertEquals(ScanActivity::class.java.name, shadowOf(it).nextStartedActivity.component!!.className)
            }
        }
        scan("PWR-5678") {
            assertEquals(MainActivity::class.java.name, shadowOf(it).nextStartedActivity.component!!.className)
            val scanned = App.get(it).applicationComponent.assetRepository().getScannedAsset().blockingGet()
            assertEquals("as-2", scanned.assetId)
        }
    }

    @Test
    fun unknownCodeShowsTheError() {
        scan("NO-SUCH-BIKE") {
            assertNull(shadowOf(it).nextStartedActivity)
            shadowOf(it.mainLooper).idleFor(java.time.Duration.ofMillis(600))
            assertEquals(it.getString(R.string.general_error), it.findViewById<View>(R.id.scannerError).findViewById<TextView>(R.id.widgetErrorText).text)
            // where to find the code on the bike
            shadowOf(it).clickMenuItem(R.id.scanInfoButton)
            val info = Robolectric.buildActivity(ScannerInfoActivity::class.java, shadowOf(it).nextStartedActivity).setup().get()
            assertEquals(it.getString(R.string.scanner_info_title), info.findViewById<TextView>(R.id.title).text)
        }
    }
}
