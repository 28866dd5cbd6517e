package com.norbeto.presentation.ui.start;

/**
 * 依赖注入接口，用于向 StartActivity 注入依赖。
 */
public interface StartActivity_GeneratedInjector {
  /**
   * 声明注入方法，用于为 StartActivity 注入依赖。
   * @param startActivity 需要注入依赖的 StartActivity 实例
   */
  void injectStartActivity(StartActivity startActivity);
}
