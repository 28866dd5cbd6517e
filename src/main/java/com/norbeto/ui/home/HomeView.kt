/*
 * Contract the home presenter uses to drive the screen: greeting and state layouts, home cards,
 * the subscription bottom sheet, and navigation to swap, subscription and issue screens. Loader
 * and error display come from the two inherited MVP interfaces.
 */
package com.norbeto.ui.home

import com.norbeto.common.mvp.MvpErrorView
import com.norbeto.common.mvp.MvpLoaderView
import com.norbeto.data.Issue
import com.norbeto.data.models.BookedSwapBlock
import com.norbeto.ui.home.cards.HomeCard
import com.norbeto.ui.selectsubscription.bottomsheet.adapter.SelectSubscriptionBottomSheetItem

interface HomeView : MvpLoaderView, MvpErrorView {
    fun setNoSubscriptionsUI(timeOfTheDay: HomePresenter.TimeOfTheDay, firstName: String)
    fun setSubscriptionDetailUI()

    fun navigateToChangePlannedSwap(swapBlock: BookedSwapBlock)

    fun navigateToSelectSubscription()
    fun navigateToSpecifyIssue(issues: List<Issue>, assetCategory: String)
    fun navigateToIssueSelector()
    fun setPendingDeliveryUI(
        timeOfTheDay: HomePresenter.TimeOfTheDay,
        firstName: String,
        businessUnitName: String,
        supportPhoneNumberStringKey: String
    )

    fun displayUserGreeting(
        timeOfTheDay: HomePresenter.TimeOfTheDay,
        firstName: String
    )

    /**
     * Despite the is- prefix, this is a setter. It receives whether the swap button should be
     * enabled.
     */
    fun isSwapButtonEnabled(enabled: Boolean)

    /**
     * The URL may be null.
     */
    fun showBottomSheetImage(imageUrl: String?)
    fun setBottomSheetItems(subscriptions: List<SelectSubscriptionBottomSheetItem>)
    fun openBottomSheet()

    fun showCard(card: HomeCard)
    fun onShowRatingDialog()

    /**
     * Takes the presenter's nested state type, so HomeView and HomePresenter must change together.
     */
    fun updateHomeScreenState(homeScreenState: HomePresenter.HomeScreenStateType)

    fun openGeneralMessage()
}
