/*
 * Fills the three injectable fields of an existing MainActivity. The injector stores providers for
 * a navigator repository, an analytics repository and a network monitor. injectMembers asks each
 * provider for a value and writes it into the matching field through a static helper.
 */
package com.norbeto.presentation.ui.main;

import com.norbeto.data.repositories.AnalyticsRepository;
import com.norbeto.data.repositories.navigattion.NavigatorRepository;
import com.norbeto.data.util.NetworkMonitor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<NavigatorRepository> navigatorRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  public MainActivity_MembersInjector(Provider<NavigatorRepository> navigatorRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<NetworkMonitor> networkMonitorProvider) {
    this.navigatorRepositoryProvider = navigatorRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.networkMonitorProvider = networkMonitorProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<NavigatorRepository> navigatorRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<NetworkMonitor> networkMonitorProvider) {
    return new MainActivity_MembersInjector(navigatorRepositoryProvider, analyticsRepositoryProvider, networkMonitorProvider);
  }

  /**
   * The three assignments run in a fixed order, and a provider that throws leaves the later fields
   * unset. Calling this again overwrites all three fields with new provider results.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    injectNavigatorRepository(instance, navigatorRepositoryProvider.get());
    injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
    injectNetworkMonitor(instance, networkMonitorProvider.get());
  }

  /**
   * Assigns the field directly, so the field has to be visible to this class in the same package.
   * Each static helper lets a caller set one field without building an injector.
   */
  public static void injectNavigatorRepository(MainActivity instance,
      NavigatorRepository navigatorRepository) {
    instance.navigatorRepository = navigatorRepository;
  }

  public static void injectAnalyticsRepository(MainActivity instance,
      AnalyticsRepository analyticsRepository) {
    instance.analyticsRepository = analyticsRepository;
  }

  public static void injectNetworkMonitor(MainActivity instance, NetworkMonitor networkMonitor) {
    instance.networkMonitor = networkMonitor;
  }
}
