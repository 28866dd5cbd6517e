package com.norbeto.presentation.ui.start;

import app.analytics5.AuthAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

import login.LoginPresenter;

/**
 * MembersInjector 的实现类，负责将 LoginPresenter 和 AuthAnalytics 注入到 StartActivity 中。
 */
public final class StartActivity_MembersInjector implements MembersInjector<StartActivity> {
  private final Provider<LoginPresenter> presenterProvider;

  private final Provider<AuthAnalytics> analyticsProvider;

  public StartActivity_MembersInjector(Provider<LoginPresenter> presenterProvider,
      Provider<AuthAnalytics> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * 创建 MembersInjector 实例的静态方法。
   */
  public static MembersInjector<StartActivity> create(Provider<LoginPresenter> presenterProvider,
      Provider<AuthAnalytics> analyticsProvider) {
    return new StartActivity_MembersInjector(presenterProvider, analyticsProvider);
  }

  /**
   * 执行依赖注入的方法。
   * @param instance 需要注入依赖的 StartActivity 实例
   * 作用：调用 injectPresenter、injectAnalytics，将依赖注入到 StartActivity。
   */
  @Override
  public void injectMembers(StartActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * 注入 StartActivity 的 presenter 字段。
   * @param instance StartActivity 实例
   * @param presenter 要注入的 LoginPresenter 实例
   */
  public static void injectPresenter(StartActivity instance, LoginPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * 注入 StartActivity 的 analytics 字段。
   * @param instance StartActivity 实例
   * @param analytics 要注入的 AuthAnalytics 实例
   */
  public static void injectAnalytics(StartActivity instance, AuthAnalytics analytics) {
    instance.analytics = analytics;
  }
}
