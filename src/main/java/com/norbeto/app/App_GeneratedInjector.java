package com.norbeto.app;

public interface App_GeneratedInjector {
  /**
   * The singleton component implements this to fill App's injected fields.
   */
  void injectApp(App app);
}
