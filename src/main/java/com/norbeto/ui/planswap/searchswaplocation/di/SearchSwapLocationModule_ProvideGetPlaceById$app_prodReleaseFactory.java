/*
 * Supplies GetPlaceById by calling the module's provider method on the stored module, or on one
 * passed to the static method. It does no caching itself, so each get asks the module again; the
 * component wraps it in DoubleCheck to keep a single instance.
 */
package com.norbeto.ui.planswap.searchswaplocation.di;

import com.norbeto.data.usecases.GetPlaceById;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchSwapLocationModule_ProvideGetPlaceById$app_prodReleaseFactory implements Factory<GetPlaceById> {
  private final SearchSwapLocationModule module;

  public SearchSwapLocationModule_ProvideGetPlaceById$app_prodReleaseFactory(
      SearchSwapLocationModule module) {
    this.module = module;
  }

  @Override
  public GetPlaceById get() {
    return provideGetPlaceById$app_prodRelease(module);
  }

  public static SearchSwapLocationModule_ProvideGetPlaceById$app_prodReleaseFactory create(
      SearchSwapLocationModule module) {
    return new SearchSwapLocationModule_ProvideGetPlaceById$app_prodReleaseFactory(module);
  }

  public static GetPlaceById provideGetPlaceById$app_prodRelease(
      SearchSwapLocationModule instance) {
    // Rejects a null from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGetPlaceById$app_prodRelease());
  }
}
