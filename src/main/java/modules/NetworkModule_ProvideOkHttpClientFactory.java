/*
 * Supplies an OkHttpClient from NetworkModule.provideOkHttpClient, which takes both a Context and
 * SharedPreferences. get() draws one of each from its two providers and delegates to the static
 * provideOkHttpClient, which throws a NullPointerException on a null client; create() takes the
 * same three arguments as the constructor, in the same order.
 */
package modules;

import android.content.Context;
import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module, Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates arguments left to right, so the context is requested before the preferences;
    // each call makes a fresh module call and nothing is cached.
    return provideOkHttpClient(module, contextProvider.get(), sharedPreferencesProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module, Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, contextProvider, sharedPreferencesProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule instance, Context context, SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(context, sharedPreferences));
  }
}
