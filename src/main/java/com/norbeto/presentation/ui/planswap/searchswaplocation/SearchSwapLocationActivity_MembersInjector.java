/*
 * Fills the presenter field of a SearchSwapLocationActivity through a Dagger MembersInjector:
 * injectMembers asks the stored provider for a presenter and hands it to the static
 * injectPresenter, which writes the field.
 */
package com.norbeto.presentation.ui.planswap.searchswaplocation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchSwapLocationActivity_MembersInjector implements MembersInjector<SearchSwapLocationActivity> {
  private final Provider<SearchSwapLocationPresenter> presenterProvider;

  public SearchSwapLocationActivity_MembersInjector(
      Provider<SearchSwapLocationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchSwapLocationActivity> create(
      Provider<SearchSwapLocationPresenter> presenterProvider) {
    return new SearchSwapLocationActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SearchSwapLocationActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so presenter must stay reachable from this package; callers that
   * already hold a presenter can use this without a provider.
   */
  public static void injectPresenter(SearchSwapLocationActivity instance,
      SearchSwapLocationPresenter presenter) {
    instance.presenter = presenter;
  }
}
