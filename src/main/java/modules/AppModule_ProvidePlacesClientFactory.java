/*
 * Dagger factory for the PlacesClient binding that holds the module and a Context provider. Each
 * get() resolves the context and forwards it to the static method, which calls
 * AppModule.providePlacesClient.
 */
package modules;

import android.content.Context;
import com.google.android.libraries.places.api.net.PlacesClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvidePlacesClientFactory implements Factory<PlacesClient> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidePlacesClientFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PlacesClient get() {
    return providePlacesClient(module, contextProvider.get());
  }

  public static AppModule_ProvidePlacesClientFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvidePlacesClientFactory(module, contextProvider);
  }

  public static PlacesClient providePlacesClient(AppModule instance, Context context) {
    // A null from the module method raises an exception here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.providePlacesClient(context));
  }
}
