/*
 * Dagger module that provides the activity cast to IssueSelectionActivity and builds the presenter
 * by hand, wrapping the same view in a new MvpErrorHandler so errors surface on this screen.
 */
package com.norbeto.presentation.ui.planswap.selectissues.di

import android.app.Activity
import com.norbeto.analytics.issue_selection.IssueSelectionAnalyticsDispatcher
import com.norbeto.common.mvp.MvpErrorHandler
import com.norbeto.data.usecases.GetSelectedAssetCategoryCode
import com.norbeto.presentation.ui.planswap.selectissues.IssueSelectionActivity
import com.norbeto.presentation.ui.planswap.selectissues.IssueSelectionPresenter
import com.norbeto.presentation.ui.planswap.selectissues.IssueSelectionView
import dagger.Module
import dagger.Provides

@Module
class IssueSelectionModule {

    /**
     * The cast throws ClassCastException if the bound Activity is of any other type.
     */
    @Provides
    fun bindIssueSelectionActivity(activity: Activity) =
        activity as IssueSelectionActivity

    @Provides
    fun bindIssueSelectionPresenter(
        view: IssueSelectionView,
        getSelectedAssetCategoryCode: GetSelectedAssetCategoryCode,
        issueSelectionAnalyticsDispatcher: IssueSelectionAnalyticsDispatcher
    ) =
        IssueSelectionPresenter(
            view, getSelectedAssetCategoryCode, issueSelectionAnalyticsDispatcher, MvpErrorHandler(view)
        )
}
