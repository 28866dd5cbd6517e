/*
 * Builds the service-area check by handing the module three use cases: scanned asset lookup,
 * geofence polygons and selected subscription. The three providers are only stored at construction
 * and resolved on each get, so the factory can be created before their values exist. When the
 * component passes DoubleCheck providers, every get receives the same three instances even though
 * this factory caches nothing. The static method performs the actual call and rejects a null
 * result, and get simply resolves the providers and delegates to it.
 */
package com.norbeto.ui.planswap.searchswaplocation.di;

import com.norbeto.data.usecases.GetGeofencePolygons;
import com.norbeto.data.usecases.GetScannedAsset;
import com.norbeto.data.usecases.GetSelectedSubscription;
import com.norbeto.data.usecases.LocationIsInsideServiceArea;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchSwapLocationModule_ProvideLocationIsInsideServiceArea$app_prodReleaseFactory implements Factory<LocationIsInsideServiceArea> {
  private final SearchSwapLocationModule module;

  // Stored as providers rather than values so resolution is deferred to each get.
  private final Provider<GetScannedAsset> getScannedAssetProvider;

  private final Provider<GetGeofencePolygons> geofencePolygonsProvider;

  private final Provider<GetSelectedSubscription> getSelectedSubscriptionProvider;

  public SearchSwapLocationModule_ProvideLocationIsInsideServiceArea$app_prodReleaseFactory(
      SearchSwapLocationModule module, Provider<GetScannedAsset> getScannedAssetProvider,
      Provider<GetGeofencePolygons> geofencePolygonsProvider,
      Provider<GetSelectedSubscription> getSelectedSubscriptionProvider) {
    this.module = module;
    this.getScannedAssetProvider = getScannedAssetProvider;
    this.geofencePolygonsProvider = geofencePolygonsProvider;
    this.getSelectedSubscriptionProvider = getSelectedSubscriptionProvider;
  }

  @Override
  public LocationIsInsideServiceArea get() {
    // Arguments are evaluated left to right: scanned asset, then geofence polygons, then selected
    // subscription. If any provider throws, the later ones are not asked.
    return provideLocationIsInsideServiceArea$app_prodRelease(module, getScannedAssetProvider.get(), geofencePolygonsProvider.get(), getSelectedSubscriptionProvider.get());
  }

  public static SearchSwapLocationModule_ProvideLocationIsInsideServiceArea$app_prodReleaseFactory create(
      SearchSwapLocationModule module, Provider<GetScannedAsset> getScannedAssetProvider,
      Provider<GetGeofencePolygons> geofencePolygonsProvider,
      Provider<GetSelectedSubscription> getSelectedSubscriptionProvider) {
    return new SearchSwapLocationModule_ProvideLocationIsInsideServiceArea$app_prodReleaseFactory(module, getScannedAssetProvider, geofencePolygonsProvider, getSelectedSubscriptionProvider);
  }

  // Lets a caller that already holds the three use cases build the check without providers. A null
  // from the module throws a NullPointerException.
  public static LocationIsInsideServiceArea provideLocationIsInsideServiceArea$app_prodRelease(
      SearchSwapLocationModule instance, GetScannedAsset getScannedAsset,
      GetGeofencePolygons getGeofencePolygons, GetSelectedSubscription getSelectedSubscription) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocationIsInsideServiceArea$app_prodRelease(getScannedAsset, getGeofencePolygons, getSelectedSubscription));
  }
}
