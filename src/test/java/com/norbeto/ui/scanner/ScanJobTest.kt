package com.norbeto.ui.scanner

import android.app.Application
import com.norbeto.common.mvp.MvpErrorView
import com.norbeto.data.repositories.AssetRepository
import com.norbeto.ui.scanner.di.ScanModule
import features.BackendRule
import features.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J19: the code the scanner decodes goes through the scan screen's presenter, as ScanModule wires it,
 * to the backend; the scanned bike is kept for the guest's swap, an unknown code shows an error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScanJobTest {
    @get:Rule val backend = BackendRule()

    /** The scan screen as its presenter sees it. */
    private class Screen : ScanView, MvpErrorView {
        val events = mutableListOf<String>()
        override fun assetLoaded() { events += "loaded" }
        override fun showLoader() { events += "loader" }
        override fun hideLoader() { events += "hidden" }
        override fun showNoConnectionError() { events += "no connection" }
        override fun showServerError() { events += "server error" }
        override fun showGeneralError() { events += "error" }
    }

    @Test
    fun scannedBikeIsLoadedAndUnknownCodeRefused() {
        val assets = AssetRepository(backend.api)
        val screen = Screen()
        val module = ScanModule(screen)
        val presenter = module.provideScanPresenter(module.provideGetAssetUseCase(assets), module.provideErrorHandler())

        presenter.didScanCode("PWR-5678")
        awaitMain { "hidden" in screen.events }
        assertEquals(listOf("loader", "loaded", "hidden"), screen.events)
        assertEquals("as-2", assets.getScannedAsset().blockingGet().assetId)

        screen.events.clear()
        presenter.didScanCode("NO-SUCH-BIKE")
        awaitMain { "hidden" in screen.events }
        assertEquals(listOf("loader", "error", "hidden"), screen.events)
    }
}
