/*
 * Lists what the presenter asks the location screen to do, on top of loader and error display from
 * the two inherited views. A tapped result ends in showInvalidAddressError,
 * showLocationOutsideServiceAreaError or showSelectedLocation, while
 * showHomeAddressOutsideServiceArea covers both a home address outside the area and one with no
 * match.
 */
package com.norbeto.ui.planswap.searchswaplocation

import com.norbeto.common.mvp.MvpErrorView
import com.norbeto.common.mvp.MvpLoaderView
import com.norbeto.data.Issue
import com.norbeto.data.models.Location

interface SearchSwapLocationView : MvpLoaderView, MvpErrorView {

    fun showHomeAddress(homeAddress: String)

    fun showSearchResults(searchResults: List<LocationSearchItem>)

    fun showNoSearchResults()

    fun showSelectedLocation(location: Location)

    fun showInvalidAddressError(location: Location)

    fun showLocationOutsideServiceAreaError(location: Location)

    fun showHomeAddressOutsideServiceArea()

    fun navigateToChooseAppointmentTimeBlock(selectedIssues: List<Issue>, selectedLocation: Location)
}
