/*
 * Builds LoginPresenter for Dagger from StartModule and seven providers, one for each parameter of
 * StartModule.providePresenter. The constructor and create only store the module and providers,
 * and nothing is resolved until get(). get() pulls one instance from each provider and passes them
 * in order to the static providePresenter, which calls the module and null-checks the result.
 * Since the module constructs the presenter on every call, each get() of this factory yields a new
 * LoginPresenter with its own NetworkErrorHandler2.
 */
package startmodule;

import analytics.user.NewRelicUserTracker;
import com.norbeto.data.usecases.GetUser;
import com.norbeto.data.usecases.LogoutUser;
import com.norbeto.data.usecases.StoreAuthState;
import com.norbeto.data.usecases.StoreAuthToken;
import com.norbeto.data.usecases.StoreSelectedSubscription;
import com.norbeto.presentation.ui.start.StartActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import login.LoginPresenter;

public final class StartModule_ProvidePresenterFactory implements Factory<LoginPresenter> {
  private final StartModule module;

  /**
   * Supplies the activity that the module also wraps in the presenter's error handler, so both
   * share one screen.
   */
  private final Provider<StartActivity> activityProvider;

  private final Provider<GetUser> getUserProvider;

  private final Provider<StoreAuthToken> storeAuthTokenProvider;

  private final Provider<StoreAuthState> storeAuthStateProvider;

  private final Provider<LogoutUser> logoutUserProvider;

  private final Provider<StoreSelectedSubscription> storeSelectedSubscriptionProvider;

  private final Provider<NewRelicUserTracker> newRelicUserTrackerProvider;

  /**
   * Providers are stored as given, without null checks; a null provider surfaces only when get()
   * dereferences it.
   */
  public StartModule_ProvidePresenterFactory(StartModule module, Provider<StartActivity> activityProvider, Provider<GetUser> getUserProvider, Provider<StoreAuthToken> storeAuthTokenProvider, Provider<StoreAuthState> storeAuthStateProvider, Provider<LogoutUser> logoutUserProvider, Provider<StoreSelectedSubscription> storeSelectedSubscriptionProvider, Provider<NewRelicUserTracker> newRelicUserTrackerProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.getUserProvider = getUserProvider;
    this.storeAuthTokenProvider = storeAuthTokenProvider;
    this.storeAuthStateProvider = storeAuthStateProvider;
    this.logoutUserProvider = logoutUserProvider;
    this.storeSelectedSubscriptionProvider = storeSelectedSubscriptionProvider;
    this.newRelicUserTrackerProvider = newRelicUserTrackerProvider;
  }

  @Override
  public LoginPresenter get() {
    // The get() calls follow providePresenter's parameter order; the error handler is not injected
    // but built inside the module from the same activity.
    return providePresenter(module, activityProvider.get(), getUserProvider.get(), storeAuthTokenProvider.get(), storeAuthStateProvider.get(), logoutUserProvider.get(), storeSelectedSubscriptionProvider.get(), newRelicUserTrackerProvider.get());
  }

  public static StartModule_ProvidePresenterFactory create(StartModule module, Provider<StartActivity> activityProvider, Provider<GetUser> getUserProvider, Provider<StoreAuthToken> storeAuthTokenProvider, Provider<StoreAuthState> storeAuthStateProvider, Provider<LogoutUser> logoutUserProvider, Provider<StoreSelectedSubscription> storeSelectedSubscriptionProvider, Provider<NewRelicUserTracker> newRelicUserTrackerProvider) {
    return new StartModule_ProvidePresenterFactory(module, activityProvider, getUserProvider, storeAuthTokenProvider, storeAuthStateProvider, logoutUserProvider, storeSelectedSubscriptionProvider, newRelicUserTrackerProvider);
  }

  public static LoginPresenter providePresenter(StartModule instance, StartActivity activity, GetUser getUser, StoreAuthToken storeAuthToken, StoreAuthState storeAuthState, LogoutUser logoutUser, StoreSelectedSubscription storeSelectedSubscription, NewRelicUserTracker newRelicUserTracker) {
    // A null presenter from the module raises an exception here rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(activity, getUser, storeAuthToken, storeAuthState, logoutUser, storeSelectedSubscription, newRelicUserTracker));
  }
}
