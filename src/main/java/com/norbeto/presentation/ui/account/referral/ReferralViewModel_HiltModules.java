/*
 * Adds ReferralViewModel to Dagger's ViewModel map under its fully qualified class name through
 * BindsModule, and adds the same name to a string set through KeyModule.
 */
package com.norbeto.presentation.ui.account.referral;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ReferralViewModel_HiltModules {
  private ReferralViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norbeto.presentation.ui.account.referral.ReferralViewModel")
    public abstract ViewModel binds(ReferralViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This is kept identical to the @StringKey value above so that the set entry and the map key
      // name one class.
      return "com.norbeto.presentation.ui.account.referral.ReferralViewModel";
    }
  }
}
