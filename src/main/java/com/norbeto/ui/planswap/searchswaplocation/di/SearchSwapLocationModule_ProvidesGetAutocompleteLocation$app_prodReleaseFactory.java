/*
 * Supplies a GetAutocompleteLocation by calling the module's
 * providesGetAutocompleteLocation$app_prodRelease method, which takes no arguments. get()
 * delegates to the static method, which rejects a null result, and nothing is cached between
 * calls.
 */
package com.norbeto.ui.planswap.searchswaplocation.di;

import com.norbeto.data.usecases.GetAutocompleteLocation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchSwapLocationModule_ProvidesGetAutocompleteLocation$app_prodReleaseFactory implements Factory<GetAutocompleteLocation> {
  private final SearchSwapLocationModule module;

  public SearchSwapLocationModule_ProvidesGetAutocompleteLocation$app_prodReleaseFactory(
      SearchSwapLocationModule module) {
    this.module = module;
  }

  @Override
  public GetAutocompleteLocation get() {
    return providesGetAutocompleteLocation$app_prodRelease(module);
  }

  public static SearchSwapLocationModule_ProvidesGetAutocompleteLocation$app_prodReleaseFactory create(
      SearchSwapLocationModule module) {
    return new SearchSwapLocationModule_ProvidesGetAutocompleteLocation$app_prodReleaseFactory(module);
  }

  public static GetAutocompleteLocation providesGetAutocompleteLocation$app_prodRelease(
      SearchSwapLocationModule instance) {
    // A null from the module method becomes a NullPointerException here, so it is never handed to
    // the caller.
    return Preconditions.checkNotNullFromProvides(instance.providesGetAutocompleteLocation$app_prodRelease());
  }
}
