/*
 * Registers ChooseSubscriptionViewModel with Hilt's view model lookup through one static Dagger
 * provider; both classes have private constructors, so only that provider is used.
 */
package renvarel.choose_subscription;

import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChooseSubscriptionViewModel_HiltModules {
  private ChooseSubscriptionViewModel_HiltModules() {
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
    @LazyClassKey(ChooseSubscriptionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean carries no meaning; only the entry's class key counts.
      return true;
    }
  }
}
