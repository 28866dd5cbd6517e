/*
 * Loads every Issue value, each configured with the selected asset category code, and hands them
 * to the view, then tracks which issues the user toggles on. Toggling keeps the continue button in
 * step with the selection. submit and submitLost navigate onward, and each user step also logs an
 * analytics event.
 */
package com.norbeto.presentation.ui.planswap.selectissues

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson
import com.norbeto.analytics.issue_selection.IssueSelectionAnalyticsDispatcher
import com.norbeto.common.mvp.MvpErrorHandler
import com.norbeto.common.mvp.Presenter
import com.norbeto.common.mvp.plusAssign
import com.norbeto.data.Issue
import com.norbeto.data.models.RemoteConfigRegion
import com.norbeto.data.usecases.GetSelectedAssetCategoryCode
import com.norbeto.presentation.ui.lost.MissingItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

class IssueSelectionPresenter @Inject constructor(
    view: IssueSelectionView,
    private val getSelectedAssetCategoryCode: GetSelectedAssetCategoryCode,
    private val issueSelectionAnalyticsDispatcher: IssueSelectionAnalyticsDispatcher,
    private val mvpErrorHandler: MvpErrorHandler
) : Presenter<IssueSelectionView>(view) {

    /**
     * Issues are kept in tap order and submit reorders them; remove in deselectItem drops only the
     * first equal entry.
     */
    private val selectedIssues: MutableList<Issue> = mutableListOf()

    /**
     * Parsed from the remote config JSON on first access only, so later calls to submitLost reuse
     * the value read at that moment.
     */
    private val allowedNorsaLiaFlowRegions by lazy {
        Gson().fromJson(
            Firebase.remoteConfig.getString("show_lost_key_flow_region"),
            RemoteConfigRegion::class.java
        )
    }

    override fun onAttach() {
        super.onAttach()

        loadIssues()
    }

    fun onResume() {
        issueSelectionAnalyticsDispatcher.logScreenView()
    }

    fun onBackButtonSelected() {
        issueSelectionAnalyticsDispatcher.logBack()
    }

    private fun loadIssues() {
        // The category code is fetched on the io scheduler and results reach the view on the main
        // thread; the subscription joins compositeDisposable with the presenter's other work.
        compositeDisposable += getSelectedAssetCategoryCode.get()
            .map { assetCategoryCode ->
                Issue.values().toList()
                    .apply { forEach { it.configureImageName(assetCategoryCode) } }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { mvpView.displayIssues(it) },
                {
                    Timber.e(it)
                    mvpErrorHandler.handleError(it)
                }
            )
    }

    fun submit() {
        issueSelectionAnalyticsDispatcher.logPlanIssueContinue()
        // Sorting by ordinal sends issues in enum declaration order whatever the tap order, e.g.
        // tapping the third constant and then the first yields first, third.
        val chosenIssues = selectedIssues.sortedBy { it.ordinal }
        mvpView.navigateToIssueSpecification(chosenIssues)
    }

    fun submitLost(missingItem: MissingItem) {
        issueSelectionAnalyticsDispatcher.logPlanIssueSelection(missingItem.name)

        val regionId = getSelectedAssetCategoryCode.getSelectedSubscriptionRegionId()
        // Only the MissingItem with ordinal 1 can open the new key-lost flow, and only when the
        // subscription's region id is in the remote list; every other case goes to the lost
        // screen.
        if (missingItem.ordinal == 1 && allowedNorsaLiaFlowRegions.regionIdList.contains(regionId)) {
            mvpView.navigateToNewKeyLostFlow()
        } else {
            mvpView.navigateToLost(missingItem)
        }
    }

    fun selectItem(issue: Issue) {
        issueSelectionAnalyticsDispatcher.logPlanIssueSelection(issue.name)
        selectedIssues.add(issue)
        updateContinueButtonVisibility()
    }

    fun deselectItem(issue: Issue) {
        selectedIssues.remove(issue)
        updateContinueButtonVisibility()
    }

    private fun updateContinueButtonVisibility() {
        if (selectedIssues.isEmpty()) mvpView.hideContinueButton() else mvpView.showContinueButton()
    }
}
