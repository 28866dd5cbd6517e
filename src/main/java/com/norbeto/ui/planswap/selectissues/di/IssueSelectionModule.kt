/*
 * Dagger module that builds the issue selection presenter around the view passed into its
 * constructor. It also builds the error handler and the category-code use case that the presenter
 * needs. GetScannedAsset feeds GetSelectedAssetCategoryCode, which the presenter consumes. Each
 * binding is activity-scoped, so one activity component shares a single instance of each.
 */
package com.norbeto.ui.planswap.selectissues.di

import com.norbeto.common.mvp.MvpErrorHandler
import com.norbeto.data.repositories.AssetRepository
import com.norbeto.data.usecases.GetScannedAsset
import com.norbeto.data.usecases.GetSelectedAssetCategoryCode
import com.norbeto.data.usecases.GetSelectedSubscription
import com.norbeto.di.activity.ActivityScope
import com.norbeto.ui.planswap.selectissues.IssueSelectionPresenter
import com.norbeto.ui.planswap.selectissues.IssueSelectionView
import dagger.Module
import dagger.Provides

@Module
class IssueSelectionModule(private val view: IssueSelectionView) {

    /**
     * The handler wraps the same view that the presenter receives, so both work against one
     * screen.
     */
    @ActivityScope
    @Provides
    internal fun provideErrorHandler() = MvpErrorHandler((view))

    @ActivityScope
    @Provides
    internal fun provideIssueSelectionPresenter(
        getSelectedAssetCategoryCode: GetSelectedAssetCategoryCode,
        mvpErrorHandler: MvpErrorHandler
    ) =
        IssueSelectionPresenter(
            view,
            getSelectedAssetCategoryCode,
            mvpErrorHandler
        )

    @ActivityScope
    @Provides
    internal fun provideGetScannedAsset(assetRepository: AssetRepository) = GetScannedAsset(assetRepository)

    /**
     * Combines the scanned asset with the selected subscription; GetSelectedSubscription comes
     * from elsewhere in the graph rather than from this module.
     */
    @ActivityScope
    @Provides
    internal fun provideGetSelectedAssetCategoryCode(
        getScannedAsset: GetScannedAsset,
        getSelectedSubscription: GetSelectedSubscription
    ) = GetSelectedAssetCategoryCode(getScannedAsset, getSelectedSubscription)
}
