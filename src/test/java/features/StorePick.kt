package features

import androidx.test.core.app.ApplicationProvider
import com.lokalise.sdk.LokaliseResources
import com.norbeto.data.api.responses.locations.Store
import com.norbeto.data.repositories.StepHandler
import com.norbeto.data.repositories.missing_bike.DorleNoRepositoryImpl
import com.norbeto.data.repositories.renvarel.JalvoVelRepositoryImpl
import com.norbeto.data.usecases.planning_engine.CreatePlanningEngineAppointmentUseCase
import mivenia.MiveNiaViewModel

/** On the store picker, the member picks the first store and continues to its time slots; returns that store. */
fun pickFirstStore(graph: SignedInGraph, jalvoVel: JalvoVelRepositoryImpl): Store {
    val stores = MiveNiaViewModel(
        graph.selected, graph.getUser, graph.stores,
        CreatePlanningEngineAppointmentUseCase(
            graph.selected, graph.planningSwap, graph.planningEngine, graph.getUser,
            DorleNoRepositoryImpl(graph.bikes, LokaliseResources(ApplicationProvider.getApplicationContext())), jalvoVel, graph.toggles, graph.stores,
        ),
        graph.planningEngine, graph.toggles, StepHandler(graph.planningSwap),
    )
    awaitMain { stores.viewState.value.storeList != null }
    val store = stores.viewState.value.storeList!!.first()
    stores.setSelectedStore(store)
    var toTimeSlots = false
    stores.onContinue({ toTimeSlots = true }, {})
    awaitMain { toTimeSlots }
    return store
}
