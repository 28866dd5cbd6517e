/*
 * Supplies a SearchSwapLocationPresenter by handing six use-case and error-handler dependencies to
 * the module's provideSearchSwapLocationPresenter method. The constructor, or create, stores the
 * module and one Provider per dependency. get() pulls a value from every provider and passes them
 * to the static provideSearchSwapLocationPresenter, which calls the module and rejects a null
 * result. Nothing is cached, so each get() reaches the module again and asks each provider again;
 * sharing one presenter needs a caching wrapper such as DoubleCheck around this factory.
 */
package com.norbeto.ui.planswap.searchswaplocation.di;

import com.norbeto.common.mvp.MvpErrorHandler;
import com.norbeto.data.usecases.GetAutocompleteLocation;
import com.norbeto.data.usecases.GetPlaceById;
import com.norbeto.data.usecases.GetUser;
import com.norbeto.data.usecases.LocationIsInsideServiceArea;
import com.norbeto.data.usecases.UserIsLoggedIn;
import com.norbeto.ui.planswap.searchswaplocation.SearchSwapLocationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchSwapLocationModule_ProvideSearchSwapLocationPresenterFactory implements Factory<SearchSwapLocationPresenter> {
  /**
   * Module whose provideSearchSwapLocationPresenter method builds the presenter; it is held so
   * that get() can call it on demand.
   */
  private final SearchSwapLocationModule module;

  private final Provider<GetAutocompleteLocation> getAutocompleteLocationProvider;

  private final Provider<GetPlaceById> getPlaceByIdProvider;

  private final Provider<UserIsLoggedIn> userIsLoggedInProvider;

  private final Provider<GetUser> getUserProvider;

  private final Provider<LocationIsInsideServiceArea> getLocationIsInsideServiceAreaProvider;

  private final Provider<MvpErrorHandler> mvpErrorHandlerProvider;

  public SearchSwapLocationModule_ProvideSearchSwapLocationPresenterFactory(
      SearchSwapLocationModule module,
      Provider<GetAutocompleteLocation> getAutocompleteLocationProvider,
      Provider<GetPlaceById> getPlaceByIdProvider, Provider<UserIsLoggedIn> userIsLoggedInProvider,
      Provider<GetUser> getUserProvider,
      Provider<LocationIsInsideServiceArea> getLocationIsInsideServiceAreaProvider,
      Provider<MvpErrorHandler> mvpErrorHandlerProvider) {
    this.module = module;
    this.getAutocompleteLocationProvider = getAutocompleteLocationProvider;
    this.getPlaceByIdProvider = getPlaceByIdProvider;
    this.userIsLoggedInProvider = userIsLoggedInProvider;
    this.getUserProvider = getUserProvider;
    this.getLocationIsInsideServiceAreaProvider = getLocationIsInsideServiceAreaProvider;
    this.mvpErrorHandlerProvider = mvpErrorHandlerProvider;
  }

  @Override
  public SearchSwapLocationPresenter get() {
    // Providers are read left to right in the module method's parameter order, so a provider that
    // throws stops the later ones from being asked. Each call uses whatever the providers return
    // at that moment, with no reuse between calls.
    return provideSearchSwapLocationPresenter(module, getAutocompleteLocationProvider.get(), getPlaceByIdProvider.get(), userIsLoggedInProvider.get(), getUserProvider.get(), getLocationIsInsideServiceAreaProvider.get(), mvpErrorHandlerProvider.get());
  }

  /**
   * Builds the same factory as the constructor, as a static entry point for callers.
   */
  public static SearchSwapLocationModule_ProvideSearchSwapLocationPresenterFactory create(
      SearchSwapLocationModule module,
      Provider<GetAutocompleteLocation> getAutocompleteLocationProvider,
      Provider<GetPlaceById> getPlaceByIdProvider, Provider<UserIsLoggedIn> userIsLoggedInProvider,
      Provider<GetUser> getUserProvider,
      Provider<LocationIsInsideServiceArea> getLocationIsInsideServiceAreaProvider,
      Provider<MvpErrorHandler> mvpErrorHandlerProvider) {
    return new SearchSwapLocationModule_ProvideSearchSwapLocationPresenterFactory(module, getAutocompleteLocationProvider, getPlaceByIdProvider, userIsLoggedInProvider, getUserProvider, getLocationIsInsideServiceAreaProvider, mvpErrorHandlerProvider);
  }

  public static SearchSwapLocationPresenter provideSearchSwapLocationPresenter(
      SearchSwapLocationModule instance, GetAutocompleteLocation getAutocompleteLocation,
      GetPlaceById getPlaceById, UserIsLoggedIn userIsLoggedIn, GetUser getUser,
      LocationIsInsideServiceArea getLocationIsInsideServiceArea,
      MvpErrorHandler mvpErrorHandler) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchSwapLocationPresenter(getAutocompleteLocation, getPlaceById, userIsLoggedIn, getUser, getLocationIsInsideServiceArea, mvpErrorHandler));
  }
}
