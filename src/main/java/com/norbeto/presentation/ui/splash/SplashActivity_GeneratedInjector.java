package com.norbeto.presentation.ui.splash;

/**
 * 依赖注入接口，用于向 SplashActivity 注入依赖。
 */
public interface SplashActivity_GeneratedInjector {
  /**
   * 声明注入方法，用于为 SplashActivity 注入成员变量。
   * @param splashActivity 需要注入依赖的 SplashActivity 实例
   */
  void injectSplashActivity(SplashActivity splashActivity);
}
