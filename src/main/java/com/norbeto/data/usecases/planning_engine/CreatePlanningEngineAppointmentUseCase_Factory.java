/*
 * Wires CreatePlanningEngineAppointmentUseCase from eight dependencies: two use cases
 * (GetSelectedSubscription and GetUser), five repositories and a FeatureToggleRepository. The
 * constructor and create only store providers, and nothing is resolved until get(), which calls
 * every provider once per call and hands the results to newInstance. The order subscription, swap,
 * engine, user, DorleNo, JalvoVel, toggle, store must stay the same in the constructor, create,
 * newInstance and the use case's own constructor.
 */
package com.norbeto.data.usecases.planning_engine;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.norbeto.data.repositories.StoreRepository;
import com.norbeto.data.repositories.renvarel.JalvoVelRepository;
import com.norbeto.data.repositories.missing_bike.DorleNoRepository;
import com.norbeto.data.repositories.planning_engine.PlanningEngineRepository;
import com.norbeto.data.repositories.planning_swap.PlanningSwapRepository;
import com.norbeto.data.usecases.GetSelectedSubscription;
import com.norbeto.data.usecases.GetUser;

import com.norbeto.common.feature_toggle.FeatureToggleRepository;

public final class CreatePlanningEngineAppointmentUseCase_Factory implements Factory {
    private final Provider jalvoVelRepositoryProvider;
    /**
     * This provider supplies the FeatureToggleRepository, which is the seventh argument everywhere
     * in this class.
     */
    private final Provider featureToggleProvider;
    private final Provider getSelectedSubscriptionProvider;
    private final Provider getUserProvider;
    private final Provider dorleNoRepositoryProvider;
    private final Provider planningEngineRepositoryProvider;
    private final Provider planningSwapRepositoryProvider;
    private final Provider storeRepositoryProvider;

    /**
     * Each of the eight arguments is a raw Provider, so the compiler cannot catch a misordered
     * call. A swap only surfaces as a ClassCastException the first time get() runs, not at
     * construction.
     */
    public CreatePlanningEngineAppointmentUseCase_Factory(Provider getSelectedSubscriptionProvider, Provider planningSwapRepositoryProvider, Provider planningEngineRepositoryProvider, Provider getUserProvider, Provider dorleNoRepositoryProvider, Provider jalvoVelRepositoryProvider, Provider featureToggleProvider, Provider storeRepositoryProvider) {
        this.getSelectedSubscriptionProvider = getSelectedSubscriptionProvider;
        this.planningSwapRepositoryProvider = planningSwapRepositoryProvider;
        this.planningEngineRepositoryProvider = planningEngineRepositoryProvider;
        this.getUserProvider = getUserProvider;
        this.dorleNoRepositoryProvider = dorleNoRepositoryProvider;
        this.jalvoVelRepositoryProvider = jalvoVelRepositoryProvider;
        this.featureToggleProvider = featureToggleProvider;
        this.storeRepositoryProvider = storeRepositoryProvider;
    }

    /**
     * Adds nothing beyond the constructor: the same eight providers pass through unchanged and in
     * the same order.
     */
    public static CreatePlanningEngineAppointmentUseCase_Factory create(Provider getSelectedSubscriptionProvider, Provider planningSwapRepositoryProvider, Provider planningEngineRepositoryProvider, Provider getUserProvider, Provider dorleNoRepositoryProvider, Provider jalvoVelRepositoryProvider, Provider featureToggleProvider, Provider storeRepositoryProvider) {
        return new CreatePlanningEngineAppointmentUseCase_Factory(getSelectedSubscriptionProvider, planningSwapRepositoryProvider, planningEngineRepositoryProvider, getUserProvider, dorleNoRepositoryProvider, jalvoVelRepositoryProvider, featureToggleProvider, storeRepositoryProvider);
    }

    /**
     * Takes dependencies that are already resolved, so the use case can be built by hand without
     * any providers.
     */
    public static CreatePlanningEngineAppointmentUseCase newInstance(GetSelectedSubscription getSelectedSubscription, PlanningSwapRepository planningSwapRepository, PlanningEngineRepository planningEngineRepository, GetUser getUser, DorleNoRepository dorleNoRepository, JalvoVelRepository jalvoVelRepository, FeatureToggleRepository featureToggleRepository, StoreRepository storeRepository) {
        return new CreatePlanningEngineAppointmentUseCase(getSelectedSubscription, planningSwapRepository, planningEngineRepository, getUser, dorleNoRepository, jalvoVelRepository, featureToggleRepository, storeRepository);
    }

    @Override
    public CreatePlanningEngineAppointmentUseCase get() {
        // Every get() resolves all eight providers. Unscoped bindings yield new objects each time,
        // while scoped ones return a shared instance. Because arguments are evaluated left to
        // right, a failure in the subscription provider stops resolution before any later provider
        // is called.
        return newInstance((GetSelectedSubscription) this.getSelectedSubscriptionProvider.get(), (PlanningSwapRepository) this.planningSwapRepositoryProvider.get(), (PlanningEngineRepository) this.planningEngineRepositoryProvider.get(), (GetUser) this.getUserProvider.get(), (DorleNoRepository) this.dorleNoRepositoryProvider.get(), (JalvoVelRepository) this.jalvoVelRepositoryProvider.get(), (FeatureToggleRepository) this.featureToggleProvider.get(), (StoreRepository) this.storeRepositoryProvider.get());
    }
}
