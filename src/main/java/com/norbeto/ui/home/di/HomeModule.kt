/*
 * Supplies the home screen's presenter and the use cases it needs, all tied to the HomeView passed
 * to the constructor. Dagger resolves repositories and the other use cases from elsewhere in the
 * graph, builds the use cases below and passes them, with the view, into HomePresenter. Each
 * provider is activity-scoped, so one HomeComponent reuses a single instance of each.
 */
package com.norbeto.ui.home.di

import android.content.Context
import android.content.SharedPreferences

import com.norbeto.app.App
import com.norbeto.common.mvp.MvpErrorHandler
import com.norbeto.data.repositories.AppointmentRepository
import com.norbeto.data.repositories.AssetRepository
import com.norbeto.data.repositories.SelectedSubscriptionRepository
import com.norbeto.data.usecases.GetBookedSwapBlocks
import com.norbeto.data.usecases.GetScannedAsset
import com.norbeto.data.usecases.GetSelectedSubscription
import com.norbeto.data.usecases.GetUser
import com.norbeto.data.usecases.ShowRatingDialog
import com.norbeto.data.usecases.StoreSelectedSubscription
import com.norbeto.data.usecases.UserIsLoggedIn
import com.norbeto.di.activity.ActivityScope
import com.norbeto.ui.home.HomePresenter
import com.norbeto.ui.home.HomeView

import dagger.Module
import dagger.Provides

@Module
class HomeModule(private val view: HomeView) {

  @ActivityScope
  @Provides
  internal fun provideGetBookedSwapBlocks(appointmentRepository: AppointmentRepository): GetBookedSwapBlocks {
    return GetBookedSwapBlocks(appointmentRepository)
  }

  @ActivityScope
  @Provides
  internal fun providesShowRatingDialog(sharedPreferences: SharedPreferences): ShowRatingDialog {
    return ShowRatingDialog(sharedPreferences)
  }

  @ActivityScope
  @Provides
  internal fun provideStoreSelectedSubscription(
    selectedSubscriptionRepository: SelectedSubscriptionRepository,
    getUser: GetUser
  ): StoreSelectedSubscription {
    // The subscription repository comes from the application component, reached through the view.
    // The view must therefore also be a Context, or the cast throws ClassCastException.
    return StoreSelectedSubscription(getUser, App.get(view as Context).applicationComponent.subscriptionRepository())
  }

  @ActivityScope
  @Provides
  internal fun provideErrorHandler(): MvpErrorHandler {
    // Errors are reported to the same view that the presenter drives.
    return MvpErrorHandler(view)
  }

  @ActivityScope
  @Provides
  internal fun providesHomePresenter(
    getUser: GetUser,
    userIsLoggedIn: UserIsLoggedIn,
    getBookedSwapBlocks: GetBookedSwapBlocks,
    showRatingDialog: ShowRatingDialog,
    getScannedAsset: GetScannedAsset,
    getSelectedSubscription: GetSelectedSubscription,
    storeSelectedSubscription: StoreSelectedSubscription,
    mvpErrorHandler: MvpErrorHandler
  ): HomePresenter {
    // Arguments are positional, so their order must match HomePresenter's constructor, with the
    // view first.
    return HomePresenter(
      view,
      getUser,
      userIsLoggedIn,
      getBookedSwapBlocks,
      showRatingDialog,
      getScannedAsset,
      getSelectedSubscription,
      storeSelectedSubscription,
      mvpErrorHandler
    )
  }

  @ActivityScope
  @Provides
  internal fun provideGetScannedAsset(assetRepository: AssetRepository): GetScannedAsset {
    return GetScannedAsset(assetRepository)
  }
}
