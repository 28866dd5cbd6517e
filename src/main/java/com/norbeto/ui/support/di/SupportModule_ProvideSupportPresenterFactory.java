/*
 * Builds a SupportPresenter by giving SupportModule.provideSupportPresenter the GetUser taken from
 * its provider. In DaggerSupportComponent, that provider and this factory are both wrapped in
 * DoubleCheck, so the module method runs once per component instance.
 */
package com.norbeto.ui.support.di;

import com.norbeto.data.usecases.GetUser;
import com.norbeto.ui.support.SupportPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SupportModule_ProvideSupportPresenterFactory implements Factory<SupportPresenter> {
  private final SupportModule module;
  
  private final Provider<GetUser> getUserProvider;

  public SupportModule_ProvideSupportPresenterFactory(SupportModule module,
      Provider<GetUser> getUserProvider) {
    this.module = module;
    this.getUserProvider = getUserProvider;
  }

  @Override
  public SupportPresenter get() {
    return provideSupportPresenter(module, getUserProvider.get());
  }

  public static SupportModule_ProvideSupportPresenterFactory create(SupportModule module,
      Provider<GetUser> getUserProvider) {
    return new SupportModule_ProvideSupportPresenterFactory(module, getUserProvider);
  }

  public static SupportPresenter provideSupportPresenter(SupportModule instance, GetUser getUser) {
    // A null presenter from the module causes a NullPointerException here rather than being
    // injected into the activity.
    return Preconditions.checkNotNullFromProvides(instance.provideSupportPresenter(getUser));
  }
}
