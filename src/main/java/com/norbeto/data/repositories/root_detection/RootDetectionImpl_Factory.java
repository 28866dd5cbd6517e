/*
 * Builds RootDetectionImpl for injection, handing it the Android Context drawn from the provider
 * on each get call.
 */
package com.norbeto.data.repositories.root_detection;

import dagger.internal.Factory;

import javax.inject.Provider;

import android.content.Context;

public final class RootDetectionImpl_Factory implements Factory<RootDetectionImpl> {
  private final Provider<Context> mContextProvider;

  public RootDetectionImpl_Factory(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  @Override
  public RootDetectionImpl get() {
    return newInstance(mContextProvider.get());
  }

  public static RootDetectionImpl_Factory create(Provider<Context> mContextProvider) {
    return new RootDetectionImpl_Factory(mContextProvider);
  }

  /**
   * This factory holds only the Context provider, never a Context itself; get obtains the Context
   * again on each call.
   */
  public static RootDetectionImpl newInstance(Context mContext) {
    return new RootDetectionImpl(mContext);
  }
}
