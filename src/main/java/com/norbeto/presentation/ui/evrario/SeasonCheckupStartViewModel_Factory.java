/*
 * Builds SeasonCheckupStartViewModel instances for Dagger. The factory holds a provider for the
 * planning-swap repository, and each get() pulls a repository from it and passes it to the view
 * model constructor through newInstance.
 */
package com.norbeto.presentation.ui.evrario;

import com.norbeto.data.repositories.planning_swap.PlanningSwapRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeasonCheckupStartViewModel_Factory implements Factory<SeasonCheckupStartViewModel> {
  private final Provider<PlanningSwapRepository> planningSwapRepositoryProvider;

  public SeasonCheckupStartViewModel_Factory(
      Provider<PlanningSwapRepository> planningSwapRepositoryProvider) {
    this.planningSwapRepositoryProvider = planningSwapRepositoryProvider;
  }

  @Override
  public SeasonCheckupStartViewModel get() {
    // Each call builds a new view model. Whether the repository instance is shared between view
    // models depends on how its provider is scoped.
    return newInstance(planningSwapRepositoryProvider.get());
  }

  public static SeasonCheckupStartViewModel_Factory create(
          Provider<PlanningSwapRepository> planningSwapRepositoryProvider) {
    return new SeasonCheckupStartViewModel_Factory(planningSwapRepositoryProvider);
  }

  public static SeasonCheckupStartViewModel newInstance(
          PlanningSwapRepository planningSwapRepository) {
    return new SeasonCheckupStartViewModel(planningSwapRepository);
  }
}
