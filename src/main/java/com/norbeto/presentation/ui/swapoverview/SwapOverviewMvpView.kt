/*
 * Contract the presenter uses to render a swap overview: the map position with a header that
 * depends on the flow, the store name and address, the date and time, and issues or remarks. It
 * also declares toggles for the issues section. It extends MvpView and MvpErrorView.
 */
package com.norbeto.presentation.ui.swapoverview

import com.google.android.gms.maps.model.LatLng
import com.norbeto.common.mvp.MvpErrorView
import com.norbeto.common.mvp.MvpView
import com.norbeto.data.Issue
import com.norbeto.data.models.Remark
import com.norbeto.data.models.UiFlowState

interface SwapOverviewMvpView : MvpView, MvpErrorView {
    fun displayStoreOnMap(storeLatLong: LatLng, state: UiFlowState)
    fun displayLocationOnMap(latLong: LatLng, state: UiFlowState)
    fun displayStoreName(name: String)
    fun displayAddress(address: String)
    fun displayAppointmentDate(dateText: String)
    fun displayAppointmentTime(fromTimeText: String, toTimeText: String)
    /**
     * Either the list or the single scooter/kick variant fills the same issues area, depending on
     * which one the presenter calls.
     */
    fun displayIssues(issues: List<Issue>)
    fun displayRemarks(remarks: List<Remark>)
    fun displayIssueForScooterOrKick(issue: Issue)
    fun displayRemarkForScooterOrKick(remark: Remark)
    fun showIssues()
    fun hideIssues()
}
