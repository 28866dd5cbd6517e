/*
 * Supplies a Retrofit built by NetworkModule.provideAuthRetrofit from an OkHttpClient taken from
 * okHttpClientProvider on each get(); the static create() builds the factory, and the static
 * provideAuthRetrofit calls the module directly, rejecting a null result with a
 * NullPointerException.
 */
package modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class NetworkModule_ProvideAuthRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideAuthRetrofitFactory(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Nothing is cached here, so each call requests a client and builds a Retrofit through the
    // module again.
    return provideAuthRetrofit(module, okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideAuthRetrofitFactory create(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideAuthRetrofitFactory(module, okHttpClientProvider);
  }

  public static Retrofit provideAuthRetrofit(NetworkModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthRetrofit(okHttpClient));
  }
}
