/*
 * Supplies a StartActivity by reading an Activity from its provider and passing it to
 * StartModule.bindStartActivity. The module's result is returned only if it is non-null.
 */
package com.norbeto.presentation.ui.start.di;

import android.app.Activity;

import com.norbeto.presentation.ui.start.StartActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * 提供 StartActivity 的工厂类。
 */
public final class StartModule_BindStartActivityFactory implements Factory<StartActivity> {
  private final StartModule module;

  /**
   * Read anew on each get call, while the module object stays the same across calls.
   */
  private final Provider<Activity> activityProvider;

  public StartModule_BindStartActivityFactory(StartModule module,
      Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  /**
   * 返回 StartActivity 实例。
   * @return StartActivity 实例
   */
  @Override
  public StartActivity get() {
    return bindStartActivity(module, activityProvider.get());
  }

  /**
   * 静态方法，用于创建工厂实例。
   */
  public static StartModule_BindStartActivityFactory create(StartModule module,
      Provider<Activity> activityProvider) {
    return new StartModule_BindStartActivityFactory(module, activityProvider);
  }

  /**
   * 通过 module.bindStartActivity(activity) 获取 StartActivity，结果不得为 null。
   */
  public static StartActivity bindStartActivity(StartModule instance, Activity activity) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so get
    // never hands null to its callers.
    return Preconditions.checkNotNullFromProvides(instance.bindStartActivity(activity));
  }
}
