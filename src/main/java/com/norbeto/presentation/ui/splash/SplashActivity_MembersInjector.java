package com.norbeto.presentation.ui.splash;

import com.google.android.play.core.appupdate.AppUpdateManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * MembersInjector 的实现类，负责将 AppUpdateManager 注入到 SplashActivity 中。
 */
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<AppUpdateManager> appUpdateManagerProvider;

  public SplashActivity_MembersInjector(Provider<AppUpdateManager> appUpdateManagerProvider) {
    this.appUpdateManagerProvider = appUpdateManagerProvider;
  }

  /**
   * 创建 MembersInjector 实例的静态方法。
   */
  public static MembersInjector<SplashActivity> create(
      Provider<AppUpdateManager> appUpdateManagerProvider) {
    return new SplashActivity_MembersInjector(appUpdateManagerProvider);
  }

  /**
   * 执行依赖注入的方法。
   * @param instance 需要注入依赖的 SplashActivity 实例
   * 作用：调用 injectAppUpdateManager，将 AppUpdateManager 注入到 SplashActivity。
   */
  @Override
  public void injectMembers(SplashActivity instance) {
    injectAppUpdateManager(instance, appUpdateManagerProvider.get());
  }

  /**
   * 注入 SplashActivity 的 appUpdateManager 字段。
   * @param instance SplashActivity 实例
   * @param appUpdateManager 要注入的 AppUpdateManager 实例
   */
  public static void injectAppUpdateManager(SplashActivity instance,
      AppUpdateManager appUpdateManager) {
    instance.appUpdateManager = appUpdateManager;
  }
}
