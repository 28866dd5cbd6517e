/*
 * Sets the appUpdateManager, rootDetection and featureToggleRepository fields of an existing
 * SplashActivity from three providers. The injector is built with the providers, either directly
 * or through create, and then injectMembers is called once per activity instance. At that moment
 * it reads each provider and hands the value to a static setter, which writes the field directly.
 * The static setters can also be called on their own to set one field without going through the
 * providers.
 */
package com.norbeto.presentation.ui.splash;

import com.norbeto.common.feature_toggle.FeatureToggleRepository;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.norbeto.data.repositories.root_detection.RootDetection;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * MembersInjector 的实现类，负责将 AppUpdateManager、RootDetection 和 FeatureToggleRepository 注入到 SplashActivity 中。
 */
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  /**
   * No provider is asked for a value until injectMembers runs; building this injector only stores
   * them.
   */
  private final Provider<AppUpdateManager> appUpdateManagerProvider;

  private final Provider<RootDetection> rootDetectionProvider;

  private final Provider<FeatureToggleRepository> featureToggleRepositoryProvider;

  public SplashActivity_MembersInjector(Provider<AppUpdateManager> appUpdateManagerProvider,
      Provider<RootDetection> rootDetectionProvider,
      Provider<FeatureToggleRepository> featureToggleRepositoryProvider) {
    this.appUpdateManagerProvider = appUpdateManagerProvider;
    this.rootDetectionProvider = rootDetectionProvider;
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
  }

  /**
   * 创建 MembersInjector 实例的静态方法。
   */
  public static MembersInjector<SplashActivity> create(
      Provider<AppUpdateManager> appUpdateManagerProvider,
      Provider<RootDetection> rootDetectionProvider,
      Provider<FeatureToggleRepository> featureToggleRepositoryProvider) {
    return new SplashActivity_MembersInjector(appUpdateManagerProvider, rootDetectionProvider, featureToggleRepositoryProvider);
  }

  /**
   * 执行依赖注入的方法。
   * @param instance 需要注入依赖的 SplashActivity 实例
   */
  @Override
  public void injectMembers(SplashActivity instance) {
    // Fields are set in this fixed order, so a provider that throws leaves the fields after it
    // unset.
    injectAppUpdateManager(instance, appUpdateManagerProvider.get());
    injectRootDetection(instance, rootDetectionProvider.get());
    injectFeatureToggleRepository(instance, featureToggleRepositoryProvider.get());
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

  /**
   * Assigns the field directly, so the activity's rootDetection must not be private for this
   * same-package write to compile.
   */
  public static void injectRootDetection(SplashActivity instance, RootDetection rootDetection) {
    instance.rootDetection = rootDetection;
  }

  public static void injectFeatureToggleRepository(SplashActivity instance,
      FeatureToggleRepository featureToggleRepository) {
    instance.featureToggleRepository = featureToggleRepository;
  }
}
