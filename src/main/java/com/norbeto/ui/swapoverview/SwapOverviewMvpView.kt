/*
 * Contract the swap overview presenter uses to fill the screen. It covers placing the map on a
 * store or a plain location, and setting store, address, date and time text. It also covers issues
 * or remarks as a list or as a single scooter/kick entry, and toggling the issues section, and it
 * adds the general MVP and error view behaviour.
 */
package com.norbeto.ui.swapoverview

import com.google.android.gms.maps.model.LatLng
import com.norbeto.common.mvp.MvpErrorView
import com.norbeto.common.mvp.MvpView
import com.norbeto.data.Issue
import com.norbeto.ui.home.swapdetail.Remark

interface SwapOverviewMvpView : MvpView, MvpErrorView {

    fun displayStoreOnMap(storeLatLong: LatLng)

    fun displayLocationOnMap(latLong: LatLng)

    fun displayStoreName(name: String)

    fun displayAddress(address: String)

    fun displayAppointmentDate(dateText: String)

    fun displayAppointmentTime(fromTimeText: String, toTimeText: String)

    fun displayIssues(issues: List<Issue>)

    fun displayRemarks(remarks: List<Remark>)

    fun displayIssueForScooterOrKick(issue: Issue)

    fun displayRemarkForScooterOrKick(remark: Remark)

    fun showIssues()

    fun hideIssues()
}
