package features

import app.config.RequestResult
import com.norbeto.common.feature_toggle.FeatureToggleImpl
import com.norbeto.data.repositories.AppointmentRepository
import com.norbeto.data.repositories.BikeSpecsRepository
import com.norbeto.data.repositories.SharedPreferenceRepository
import com.norbeto.data.repositories.StoreLocationsCacheRepository
import com.norbeto.data.repositories.StoreRepository
import com.norbeto.data.repositories.SubscriptionRepository
import com.norbeto.data.repositories.UserRepository
import com.norbeto.data.repositories.planning_engine.PlanningEngineRepositoryImpl
import com.norbeto.data.repositories.planning_swap.PlanningSwapRepositoryImpl
import com.norbeto.data.usecases.GetSelectedSubscription
import com.norbeto.data.usecases.GetUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/** The app's repositories for the rule's signed-in user, with the user's first subscription selected (as after log-in). */
class SignedInGraph(backend: BackendRule) {
    val api = backend.api
    val executor = RequestResult.NetworkCallExecutor()
    val prefs = SharedPreferenceRepository(backend.prefs)
    val users = UserRepository(api, executor, Dispatchers.IO)
    val subscriptions = SubscriptionRepository(api, executor, prefs, Dispatchers.IO)
    val user = runBlocking { users.getUserSuspend() }.also {
        subscriptions.storeSelectedSubscription(it.subscriptions.first())
        prefs.saveUserCountryCode(it.country)
    }
    val selected = GetSelectedSubscription(subscriptions)
    val getUser = GetUser(users, prefs)
    val toggles = FeatureToggleImpl(selected, getUser)
    val bikes = BikeSpecsRepository(selected)
    val planningEngine = PlanningEngineRepositoryImpl(api, executor, Dispatchers.IO)
    val planningSwap = PlanningSwapRepositoryImpl()
    val stores = StoreRepository(api, StoreLocationsCacheRepository(Dispatchers.IO, executor), executor, selected, Dispatchers.IO)
    val appointments = AppointmentRepository(api, executor, selected, Dispatchers.IO)
}
