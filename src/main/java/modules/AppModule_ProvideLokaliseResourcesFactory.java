/*
 * Builds LokaliseResources for Dagger from an AppModule instance and a Context provider. get()
 * resolves the context on each call and passes it with the module to the static
 * provideLokaliseResources, which can also be called directly.
 */
package modules;

import android.content.Context;
import com.lokalise.sdk.LokaliseResources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideLokaliseResourcesFactory implements Factory<LokaliseResources> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideLokaliseResourcesFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LokaliseResources get() {
    return provideLokaliseResources(module, contextProvider.get());
  }

  public static AppModule_ProvideLokaliseResourcesFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideLokaliseResourcesFactory(module, contextProvider);
  }

  public static LokaliseResources provideLokaliseResources(AppModule instance, Context context) {
    // Throws if the module method returns null, so a null never reaches an injection point.
    return Preconditions.checkNotNullFromProvides(instance.provideLokaliseResources(context));
  }
}
