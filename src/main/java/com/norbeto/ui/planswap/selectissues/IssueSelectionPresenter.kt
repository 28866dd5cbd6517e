/*
 * Keeps the user's chosen issues and drives the selection screen. On attach it loads every Issue,
 * with images configured for the selected asset category. Toggling issues shows or hides the
 * continue button, and submit passes the selection on in declaration order.
 */
package com.norbeto.ui.planswap.selectissues

import com.norbeto.common.mvp.MvpErrorHandler
import com.norbeto.common.mvp.Presenter
import com.norbeto.common.mvp.plusAssign
import com.norbeto.data.Issue
import com.norbeto.data.usecases.GetSelectedAssetCategoryCode
import com.norbeto.ui.lost.MissingItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class IssueSelectionPresenter(
    view: IssueSelectionView,
    private val getSelectedAssetCategoryCode: GetSelectedAssetCategoryCode,
    private val mvpErrorHandler: MvpErrorHandler
) : Presenter<IssueSelectionView>(view) {

    /**
     * Because this is a list, a repeated selectItem adds the issue again, and deselectItem removes
     * only one occurrence.
     */
    private val selectedIssues: MutableList<Issue> = mutableListOf()

    override fun onAttach() {
        super.onAttach()
        loadIssues()
    }

    private fun loadIssues() {
        // Each Issue value is configured in place with the category code. The mapping runs on the
        // io scheduler, and the result reaches the view on the main thread.
        compositeDisposable += getSelectedAssetCategoryCode.get()
            .map { assetCategoryCode ->
                Issue.values().toList().onEach { issue ->
                    issue.configureImageName(assetCategoryCode)
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { issues -> mvpView.displayIssues(issues) },
                {
                    Timber.e(it)
                    mvpErrorHandler.handleError(it)
                }
            )
    }

    fun submit() {
        // Sorting by ordinal sends issues in enum order rather than tap order. For example,
        // tapping the third value and then the first submits the first, then the third.
        mvpView.navigateToIssueSpecification(selectedIssues.sortedBy { it.ordinal })
    }

    fun submitLost(missingItem: MissingItem) {
        mvpView.navigateToLost(missingItem)
    }

    fun selectItem(issue: Issue) {
        selectedIssues.add(issue)
        updateContinueButtonVisibility()
    }

    fun deselectItem(issue: Issue) {
        selectedIssues.remove(issue)
        updateContinueButtonVisibility()
    }

    private fun updateContinueButtonVisibility() {
        // Checked after every change, so the button appears with the first selection and hides
        // once the last one is removed.
        if (selectedIssues.isEmpty()) {
            mvpView.hideContinueButton()
        } else {
            mvpView.showContinueButton()
        }
    }
}
