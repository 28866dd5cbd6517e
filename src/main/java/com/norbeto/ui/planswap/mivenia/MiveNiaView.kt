/*
 * Contract the presenter drives: a loader, the store rows with selection flags, the continue
 * button, and two navigation targets that both carry the selected issues.
 */
package com.norbeto.ui.planswap.mivenia

import com.norbeto.common.mvp.MvpErrorView
import com.norbeto.common.mvp.MvpView
import com.norbeto.data.Issue
import com.norbeto.data.api.responses.locations.Store

interface MiveNiaView : MvpView, MvpErrorView {

    fun showLoader()
    fun displayStores(stores: List<StoreWithSelection>)
    fun enableContinueButton()
    fun navigateToChooseStoreTimeBlock(store: Store, selectedIssues: List<Issue>)
    fun navigateToSearchSwapLocation(selectedIssues: List<Issue>)
}
