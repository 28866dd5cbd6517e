/*
 * Supplies FrontendApi by passing a Retrofit from retrofitProvider to
 * NetworkModule.provideFrontendApi; get() goes through the static provideFrontendApi, which fails
 * with a NullPointerException when the module returns null.
 */
package modules;

import com.norbeto.data.api.FrontendApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class NetworkModule_ProvideFrontendApiFactory implements Factory<FrontendApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideFrontendApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FrontendApi get() {
    // No FrontendApi is kept, so every call fetches a Retrofit and asks the module again.
    return provideFrontendApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideFrontendApiFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideFrontendApiFactory(module, retrofitProvider);
  }

  public static FrontendApi provideFrontendApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideFrontendApi(retrofit));
  }
}
