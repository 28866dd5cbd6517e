package features

import androidx.test.core.app.ApplicationProvider
import app.analytics4.AnalyticsTracker
import app.analytics6.DefaultAnalyticsRepository
import app.checkup.CheckupBannerTracker
import app.prilalio.BikeHomeViewModel
import com.lokalise.sdk.LokaliseResources
import com.norbeto.data.repositories.BannersRepository
import com.norbeto.data.repositories.cancel_subscription.CancelSubscriptionRepositoryImpl
import com.norbeto.data.repositories.cancelled_appointments.CancelledAppointmentRepositoryImpl
import com.norbeto.data.repositories.renvarel.JalvoVelRepositoryImpl
import com.norbeto.data.usecases.CheckUpSharedPreferenceUseCase
import com.norbeto.data.usecases.GetBookedSwapBlocks
import com.norbeto.data.usecases.StoreSelectedSubscription
import com.norbeto.data.usecases.renvarel.IsJalvoVelAvailableUseCase
import kotlinx.coroutines.Dispatchers
import obvanix.ObvaNixAnalytics

/** The bike tab's view model as the graph builds it, on the signed-in graph. */
fun bikeTab(
    graph: SignedInGraph,
    cancellations: CancelSubscriptionRepositoryImpl = CancelSubscriptionRepositoryImpl(graph.api, graph.executor),
): BikeHomeViewModel {
    val analytics = DefaultAnalyticsRepository()
    return BikeHomeViewModel(
        graph.getUser, StoreSelectedSubscription(graph.subscriptions), graph.selected, graph.prefs,
        BannersRepository(graph.api, graph.executor, graph.selected, Dispatchers.IO), CheckupBannerTracker(analytics),
        AnalyticsTracker(analytics), graph.toggles, ObvaNixAnalytics(analytics),
        CheckUpSharedPreferenceUseCase(graph.prefs, graph.toggles), LokaliseResources(ApplicationProvider.getApplicationContext()),
        CancelledAppointmentRepositoryImpl(graph.api, graph.executor, graph.toggles),
        IsJalvoVelAvailableUseCase(JalvoVelRepositoryImpl(graph.api, graph.executor, graph.selected, Dispatchers.IO), graph.toggles),
        cancellations, graph.stores, GetBookedSwapBlocks(graph.appointments),
    )
}
