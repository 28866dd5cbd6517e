/*
 * Supplies a RetailStoreInfoFragment to Dagger by handing the current Fragment to
 * RetailStoreInfoModule.bindRetailStoreInfoFragment. get() takes a Fragment from fragmentProvider
 * and passes it with the stored module to the static binder. The binder rejects a null result from
 * the module.
 */
package com.norbeto.presentation.ui.retailstore.info.di;

import androidx.fragment.app.Fragment;

import com.norbeto.presentation.ui.retailstore.info.RetailStoreInfoFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetailStoreInfoModule_BindRetailStoreInfoFragmentFactory implements Factory<RetailStoreInfoFragment> {
  private final RetailStoreInfoModule module;

  private final Provider<Fragment> fragmentProvider;

  public RetailStoreInfoModule_BindRetailStoreInfoFragmentFactory(RetailStoreInfoModule module,
      Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public RetailStoreInfoFragment get() {
    return bindRetailStoreInfoFragment(module, fragmentProvider.get());
  }

  public static RetailStoreInfoModule_BindRetailStoreInfoFragmentFactory create(
      RetailStoreInfoModule module, Provider<Fragment> fragmentProvider) {
    return new RetailStoreInfoModule_BindRetailStoreInfoFragmentFactory(module, fragmentProvider);
  }

  public static RetailStoreInfoFragment bindRetailStoreInfoFragment(RetailStoreInfoModule instance,
      Fragment fragment) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null. The
    // module method, not this factory, decides how the plain Fragment is turned into a
    // RetailStoreInfoFragment.
    return Preconditions.checkNotNullFromProvides(instance.bindRetailStoreInfoFragment(fragment));
  }
}
