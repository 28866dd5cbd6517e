package com.norbeto.presentation.ui.splash;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Hilt 模块类，用于将 SplashViewModel 绑定到依赖注入系统中。
 */
public final class SplashViewModel_HiltModules {
  private SplashViewModel_HiltModules() {
  }

  /**
   * 该模块类用于将 SplashViewModel 的 key 添加到 key 集合中。
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * 返回 SplashViewModel 的全限定类名，作为 ViewModel 的 key。
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.norbeto.presentation.ui.splash.SplashViewModel";
    }
  }

  /**
   * 抽象模块，以 SplashViewModel 的类名为 key 将其绑定为 ViewModel。
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norbeto.presentation.ui.splash.SplashViewModel")
    public abstract ViewModel binds(SplashViewModel splashViewModel);
  }
}
