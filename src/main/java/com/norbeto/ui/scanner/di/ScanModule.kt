/*
 * Supplies the scan screen's presenter, asset use case and error handler, each created once per
 * activity scope around the ScanView passed into the constructor.
 */
package com.norbeto.ui.scanner.di

import com.norbeto.common.mvp.MvpErrorHandler
import com.norbeto.data.repositories.AssetRepository
import com.norbeto.data.usecases.GetAsset
import com.norbeto.di.activity.ActivityScope
import com.norbeto.ui.scanner.ScanPresenter
import com.norbeto.ui.scanner.ScanView
import dagger.Module
import dagger.Provides

@Module
class ScanModule(
    private val scanView: ScanView
) {

    @ActivityScope
    @Provides
    fun provideScanPresenter(
        getAssetUseCase: GetAsset,
        mvpErrorHandler: MvpErrorHandler
    ): ScanPresenter {
        // Dagger resolves both arguments from the providers below, so the presenter and its error
        // handler report to the same view.
        return ScanPresenter(scanView, getAssetUseCase, mvpErrorHandler)
    }

    @ActivityScope
    @Provides
    fun provideGetAssetUseCase(repository: AssetRepository): GetAsset {
        return GetAsset(repository)
    }

    @ActivityScope
    @Provides
    internal fun provideErrorHandler(): MvpErrorHandler {
        return MvpErrorHandler(scanView)
    }
}
