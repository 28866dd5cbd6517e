/*
 * Defines what the presenter asks of the screen: it shows the loader and the store list, enables
 * continuing, limits appointment types, and has two navigation targets that carry the selected
 * issues.
 */
package com.norbeto.presentation.ui.planswap.mivenia

import com.norbeto.common.mvp.MvpErrorView
import com.norbeto.common.mvp.MvpView
import com.norbeto.data.Issue
import com.norbeto.data.api.responses.locations.Store

interface MiveNiaView : MvpView, MvpErrorView {
    fun displayStores(storeList: List<StoreWithSelection>)
    fun enableContinueButton()
    fun showLoader()
    fun navigateToChooseStoreTimeBlock(store: Store, selectedIssues: List<Issue>)
    fun allowOnlyStoreAppointments(allowOnlyStoreAppointments: Boolean)
    fun navigateToSearchSwapLocation(selectedIssues: List<Issue>, plannerEngine: Boolean)
}
