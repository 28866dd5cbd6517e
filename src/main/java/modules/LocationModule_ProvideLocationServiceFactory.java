/*
 * Dagger factory for LocationService. LocationModule is a Kotlin object, so the factory holds no
 * module instance and reaches the provider method through INSTANCE.
 */
package modules;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import location.flow.LocationService;

public final class LocationModule_ProvideLocationServiceFactory implements Factory<LocationService> {
  private final Provider<Context> contextProvider;

  public LocationModule_ProvideLocationServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationService get() {
    // The context is taken from its provider on each call, not captured when the factory is built.
    return provideLocationService(contextProvider.get());
  }

  public static LocationModule_ProvideLocationServiceFactory create(Provider<Context> contextProvider) {
    return new LocationModule_ProvideLocationServiceFactory(contextProvider);
  }

  public static LocationService provideLocationService(Context context) {
    // A null result throws here rather than being injected.
    return Preconditions.checkNotNullFromProvides(LocationModule.INSTANCE.provideLocationService(context));
  }
}
