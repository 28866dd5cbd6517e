package app.baddebt;

import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BadDebtViewModel_HiltModules {
  private BadDebtViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Puts the view model's class into the key set that HiltViewModelFactory consults.
     */
    @Provides
    @IntoMap
    @LazyClassKey(BadDebtViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
