/*
 * Supplies a RequestResult.NetworkCallExecutor from NetworkModule.provideSerializer, which takes
 * no inputs, so the factory holds only the module. get() delegates to the static
 * provideSerializer, which throws a NullPointerException on a null result.
 */
package modules;

import app.config.RequestResult;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideSerializerFactory implements Factory<RequestResult.NetworkCallExecutor> {
  private final NetworkModule module;

  public NetworkModule_ProvideSerializerFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public RequestResult.NetworkCallExecutor get() {
    // Calls the module on each request; no executor is kept here.
    return provideSerializer(module);
  }

  public static NetworkModule_ProvideSerializerFactory create(NetworkModule module) {
    return new NetworkModule_ProvideSerializerFactory(module);
  }

  public static RequestResult.NetworkCallExecutor provideSerializer(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSerializer());
  }
}
