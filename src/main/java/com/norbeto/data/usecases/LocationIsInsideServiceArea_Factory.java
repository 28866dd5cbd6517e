/*
 * Builds LocationIsInsideServiceArea from three use cases: GetScannedAsset, GetGeofencePolygons
 * and GetSelectedSubscription. The factory keeps one provider for each and resolves them only
 * inside get(), in that order, before passing the results to newInstance. Every get() call
 * therefore produces a new LocationIsInsideServiceArea with freshly requested dependencies.
 */
package com.norbeto.data.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationIsInsideServiceArea_Factory implements Factory<LocationIsInsideServiceArea> {
  private final Provider<GetScannedAsset> getScannedAssetProvider;

  private final Provider<GetGeofencePolygons> geofencePolygonsProvider;

  private final Provider<GetSelectedSubscription> getSelectedSubscriptionProvider;

  public LocationIsInsideServiceArea_Factory(Provider<GetScannedAsset> getScannedAssetProvider,
      Provider<GetGeofencePolygons> geofencePolygonsProvider,
      Provider<GetSelectedSubscription> getSelectedSubscriptionProvider) {
    this.getScannedAssetProvider = getScannedAssetProvider;
    this.geofencePolygonsProvider = geofencePolygonsProvider;
    this.getSelectedSubscriptionProvider = getSelectedSubscriptionProvider;
  }

  @Override
  public LocationIsInsideServiceArea get() {
    // Arguments are evaluated left to right, so the scanned asset use case is requested first and
    // the subscription use case last.
    return newInstance(getScannedAssetProvider.get(), geofencePolygonsProvider.get(), getSelectedSubscriptionProvider.get());
  }

  public static LocationIsInsideServiceArea_Factory create(
      Provider<GetScannedAsset> getScannedAssetProvider,
      Provider<GetGeofencePolygons> geofencePolygonsProvider,
      Provider<GetSelectedSubscription> getSelectedSubscriptionProvider) {
    return new LocationIsInsideServiceArea_Factory(getScannedAssetProvider, geofencePolygonsProvider, getSelectedSubscriptionProvider);
  }

  /**
   * Parameter order follows the LocationIsInsideServiceArea constructor, with the geofence use
   * case in the middle.
   */
  public static LocationIsInsideServiceArea newInstance(GetScannedAsset getScannedAsset,
      GetGeofencePolygons geofencePolygons, GetSelectedSubscription getSelectedSubscription) {
    return new LocationIsInsideServiceArea(getScannedAsset, geofencePolygons, getSelectedSubscription);
  }
}
