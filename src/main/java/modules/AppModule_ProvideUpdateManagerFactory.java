/*
 * Dagger factory for the AppUpdateManager binding. create() and the constructor only store the
 * module and the Context provider; the module builds the manager each time get() runs.
 */
package modules;

import android.content.Context;
import com.google.android.play.core.appupdate.AppUpdateManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideUpdateManagerFactory implements Factory<AppUpdateManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideUpdateManagerFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppUpdateManager get() {
    return provideUpdateManager(module, contextProvider.get());
  }

  public static AppModule_ProvideUpdateManagerFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideUpdateManagerFactory(module, contextProvider);
  }

  public static AppUpdateManager provideUpdateManager(AppModule instance, Context context) {
    // Wraps AppModule.provideUpdateManager so that a null return fails at once with an exception
    // rather than reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateManager(context));
  }
}
