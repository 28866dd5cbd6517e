/*
 * Builds the drawer menu's use cases and presenter for one screen component. Every provider is
 * activity-scoped, so the presenter and the use cases passed into it are one instance each per
 * component. Repositories and AuthStorage come from the graph this module is installed in. The
 * preference and subscription repositories come from the application component, which is reached
 * by casting the view to Context, so the view must be a Context or the first provider that touches
 * applicationComponent throws ClassCastException.
 */
package com.norbeto.ui.base.menu.di

import android.app.Application
import android.content.Context
import com.norbeto.app.App
import com.norbeto.data.api.network.interceptors.AuthStorage
import com.norbeto.data.repositories.SelectedSubscriptionRepository
import com.norbeto.data.repositories.UserRepository
import com.norbeto.data.usecases.GetAuthState
import com.norbeto.data.usecases.GetContract
import com.norbeto.data.usecases.GetSelectedSubscription
import com.norbeto.data.usecases.GetUser
import com.norbeto.data.usecases.LogoutUser
import com.norbeto.data.usecases.StoreAuthState
import com.norbeto.data.usecases.StoreAuthToken
import com.norbeto.data.usecases.UserIsLoggedIn
import com.norbeto.di.activity.ActivityScope
import com.norbeto.ui.base.menu.BaseMenuPresenter
import com.norbeto.ui.base.menu.BaseMenuView
import dagger.Module
import dagger.Provides

/**
 * The drawer menu's bindings, installed in every screen component that has the menu. The view is
 * the screen itself; each binding is created once per component.
 */
@Module
class BaseMenuModule(private val view: BaseMenuView) {

    /**
     * The shared preferences and the subscription store that the use cases read come from the
     * application graph.
     */
    private val applicationComponent by lazy { App.get(view as Context).applicationComponent }

    /**
     * Calling this is one of the points where the lazy application-component lookup, and with it
     * the Context cast, first runs.
     */
    @Provides
    @ActivityScope
    internal fun providesGetUser(userRepository: UserRepository): GetUser =
        GetUser(userRepository, applicationComponent.sharedPreferenceRepository())

    @Provides
    @ActivityScope
    internal fun providesGetAuthState(authStorage: AuthStorage): GetAuthState = GetAuthState(authStorage)

    /**
     * Built on the scoped GetAuthState from the provider above rather than on a new one.
     */
    @Provides
    @ActivityScope
    internal fun provideUserIsLoggedIn(getAuthState: GetAuthState): UserIsLoggedIn = UserIsLoggedIn(getAuthState)

    @Provides
    @ActivityScope
    internal fun providesStoreAuthToken(authStorage: AuthStorage): StoreAuthToken = StoreAuthToken(authStorage)

    @Provides
    @ActivityScope
    internal fun providesStoreAuthState(authStorage: AuthStorage): StoreAuthState = StoreAuthState(authStorage)

    /**
     * Reuses the scoped StoreAuthToken and StoreAuthState instances, adding the application's
     * preference repository.
     */
    @Provides
    @ActivityScope
    internal fun providesLogoutUser(
        userRepository: UserRepository,
        storeAuthToken: StoreAuthToken,
        storeAuthState: StoreAuthState
    ): LogoutUser = LogoutUser(userRepository, storeAuthToken, storeAuthState, applicationComponent.sharedPreferenceRepository())

    @Provides
    @ActivityScope
    internal fun providesGetSelectedSubscription(
        selectedSubscriptionRepository: SelectedSubscriptionRepository
    ): GetSelectedSubscription = GetSelectedSubscription(applicationComponent.subscriptionRepository())

    @Provides
    @ActivityScope
    internal fun providesGetContract(
        app: Application,
        selectedSubscriptionRepository: SelectedSubscriptionRepository
    ): GetContract = GetContract(app, selectedSubscriptionRepository)

    /**
     * The screen itself is the presenter's view. Because the binding is scoped, injecting
     * BaseMenuPresenter twice in one component yields the same instance.
     */
    @Provides
    @ActivityScope
    internal fun providesBaseMenuPresenter(
        getUser: GetUser,
        userIsLoggedIn: UserIsLoggedIn,
        logoutUser: LogoutUser,
        getSelectedSubscription: GetSelectedSubscription
    ): BaseMenuPresenter = BaseMenuPresenter(view, getUser, userIsLoggedIn, logoutUser, getSelectedSubscription)
}
