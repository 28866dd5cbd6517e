/*
 * Defines how the splash screen's use cases and presenter are built. GetUser and GetAuthState come
 * from application-level objects, StoreSelectedSubscription reuses the GetUser, and the presenter
 * combines all three with the view passed to the constructor. Every binding is ActivityScope, so a
 * component caches one instance of each.
 */
package com.norbeto.ui.splash.di;

import com.norbeto.data.api.network.interceptors.AuthStorage;
import com.norbeto.data.repositories.SelectedSubscriptionRepository;
import com.norbeto.data.repositories.UserRepository;
import com.norbeto.data.usecases.GetAuthState;
import com.norbeto.data.usecases.GetUser;
import com.norbeto.data.usecases.StoreSelectedSubscription;
import com.norbeto.di.activity.ActivityScope;
import com.norbeto.ui.splash.SplashPresenter;
import com.norbeto.ui.splash.SplashView;

import dagger.Module;
import dagger.Provides;

@Module
public class SplashModule {

  /**
   * The view is fixed for each module instance, so a different SplashView needs a new module and
   * therefore a new component.
   */
  private final SplashView view;

  public SplashModule(SplashView view) {
    this.view = view;
  }

  @ActivityScope
  @Provides
  GetUser providesGetUser(UserRepository userRepository) {
    return new GetUser(userRepository);
  }

  @ActivityScope
  @Provides
  GetAuthState providesGetAuthState(AuthStorage authStorage) {
    return new GetAuthState(authStorage);
  }

  @ActivityScope
  @Provides
  StoreSelectedSubscription providesStoreSelectedSubscription(GetUser getUser, SelectedSubscriptionRepository selectedSubscriptionRepository) {
    return new StoreSelectedSubscription(getUser, selectedSubscriptionRepository);
  }

  @ActivityScope
  @Provides
  SplashPresenter providesSplashPresenter(GetUser getUser, GetAuthState getAuthState, StoreSelectedSubscription storeSelectedSubscription) {
    return new SplashPresenter(view, getUser, getAuthState, storeSelectedSubscription);
  }

}
