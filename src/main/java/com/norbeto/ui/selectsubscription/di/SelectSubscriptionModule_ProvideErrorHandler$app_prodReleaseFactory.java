/*
 * Supplies the MvpErrorHandler from SelectSubscriptionModule's provides method and needs nothing
 * else. get calls the static method each time, so any caching comes from whatever wraps this
 * factory, such as DoubleCheck in the select subscription component.
 */
package com.norbeto.ui.selectsubscription.di;

import com.norbeto.common.mvp.MvpErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectSubscriptionModule_ProvideErrorHandler$app_prodReleaseFactory implements Factory<MvpErrorHandler> {
  private final SelectSubscriptionModule module;

  public SelectSubscriptionModule_ProvideErrorHandler$app_prodReleaseFactory(
      SelectSubscriptionModule module) {
    this.module = module;
  }

  @Override
  public MvpErrorHandler get() {
    return provideErrorHandler$app_prodRelease(module);
  }

  public static SelectSubscriptionModule_ProvideErrorHandler$app_prodReleaseFactory create(
      SelectSubscriptionModule module) {
    return new SelectSubscriptionModule_ProvideErrorHandler$app_prodReleaseFactory(module);
  }

  /**
   * Throws a NullPointerException if the module's method returns null.
   */
  public static MvpErrorHandler provideErrorHandler$app_prodRelease(SelectSubscriptionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideErrorHandler$app_prodRelease());
  }
}
