package modules;

import core.NetworkResult;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideSerializerFactory implements Factory<NetworkResult.NetworkCallExecutor> {
  private final NetworkModule module;

  public NetworkModule_ProvideSerializerFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public NetworkResult.NetworkCallExecutor get() {
    return provideSerializer(module);
  }

  public static NetworkModule_ProvideSerializerFactory create(NetworkModule module) {
    return new NetworkModule_ProvideSerializerFactory(module);
  }

  public static NetworkResult.NetworkCallExecutor provideSerializer(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSerializer());
  }
}
