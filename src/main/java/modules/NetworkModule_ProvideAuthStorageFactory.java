/*
 * Supplies the AuthStorage from NetworkModule.provideAuthStorage, built on the SharedPreferences
 * that sharedPreferencesProvider yields. get() fetches the preferences and delegates to the static
 * provideAuthStorage, which can also be called without a factory and throws a NullPointerException
 * if the module returns null; create() is the constructor under a static name.
 */
package modules;

import android.content.SharedPreferences;
import com.norbeto.data.api.network.interceptors.AuthStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NetworkModule_ProvideAuthStorageFactory implements Factory<AuthStorage> {
  private final NetworkModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public NetworkModule_ProvideAuthStorageFactory(NetworkModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public AuthStorage get() {
    // Each call builds through the module again; this factory holds no AuthStorage.
    return provideAuthStorage(module, sharedPreferencesProvider.get());
  }

  public static NetworkModule_ProvideAuthStorageFactory create(NetworkModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new NetworkModule_ProvideAuthStorageFactory(module, sharedPreferencesProvider);
  }

  public static AuthStorage provideAuthStorage(NetworkModule instance, SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthStorage(sharedPreferences));
  }
}
