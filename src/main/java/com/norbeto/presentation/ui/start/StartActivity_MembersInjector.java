package com.norbeto.presentation.ui.start;

import com.norbeto.analytics.start.AnalyticsStartDispatcher;
import com.norbeto.common.feature_toggle.FeatureToggleRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * MembersInjector 的实现类，负责将 StartPresenter、AnalyticsStartDispatcher 和 FeatureToggleRepository 注入到 StartActivity 中。
 */
public final class StartActivity_MembersInjector implements MembersInjector<StartActivity> {
  private final Provider<StartPresenter> presenterProvider;

  private final Provider<AnalyticsStartDispatcher> analyticsStartDispatcherProvider;

  private final Provider<FeatureToggleRepository> featureToggleProvider;

  public StartActivity_MembersInjector(Provider<StartPresenter> presenterProvider,
      Provider<AnalyticsStartDispatcher> analyticsStartDispatcherProvider,
      Provider<FeatureToggleRepository> featureToggleProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsStartDispatcherProvider = analyticsStartDispatcherProvider;
    this.featureToggleProvider = featureToggleProvider;
  }

  /**
   * 创建 MembersInjector 实例的静态方法。
   */
  public static MembersInjector<StartActivity> create(Provider<StartPresenter> presenterProvider,
      Provider<AnalyticsStartDispatcher> analyticsStartDispatcherProvider,
      Provider<FeatureToggleRepository> featureToggleProvider) {
    return new StartActivity_MembersInjector(presenterProvider, analyticsStartDispatcherProvider, featureToggleProvider);
  }

  /**
   * 执行依赖注入的方法。
   * @param instance 需要注入依赖的 StartActivity 实例
   * 作用：调用 injectPresenter、injectAnalyticsStartDispatcher、injectFeatureToggle，将依赖注入到 StartActivity。
   */
  @Override
  public void injectMembers(StartActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsStartDispatcher(instance, analyticsStartDispatcherProvider.get());
    injectFeatureToggle(instance, featureToggleProvider.get());
  }

  /**
   * 注入 StartActivity 的 presenter 字段。
   * @param instance StartActivity 实例
   * @param presenter 要注入的 StartPresenter 实例
   */
  public static void injectPresenter(StartActivity instance, StartPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * 注入 StartActivity 的 analyticsStartDispatcher 字段。
   * @param instance StartActivity 实例
   * @param analyticsStartDispatcher 要注入的 AnalyticsStartDispatcher 实例
   */
  public static void injectAnalyticsStartDispatcher(StartActivity instance,
      AnalyticsStartDispatcher analyticsStartDispatcher) {
    instance.analyticsStartDispatcher = analyticsStartDispatcher;
  }

  /**
   * 注入 StartActivity 的 featureToggle 字段。
   * @param instance StartActivity 实例
   * @param featureToggle 要注入的 FeatureToggleRepository 实例
   */
  public static void injectFeatureToggle(StartActivity instance,
      FeatureToggleRepository featureToggle) {
    instance.featureToggle = featureToggle;
  }
}
