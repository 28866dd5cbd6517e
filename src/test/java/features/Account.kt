/*
 * Builds AccountViewModel from the shared parts of a SignedInGraph (api, executor, user, selected
 * subscription, users, prefs). Both auth-storing use cases in logout are given the backend rule's
 * auth storage.
 */
package features

import app.account.AccountAnalytics
import app.analytics6.DefaultAnalyticsRepository
import app.ui.account.AccountViewModel
import com.norbeto.data.repositories.VoucherRepository
import com.norbeto.data.repositories.account.AccountRepositoryImpl
import com.norbeto.data.repositories.payments.PaymentRepositoryImpl
import com.norbeto.data.usecases.LogoutUser
import com.norbeto.data.usecases.StoreAuthState
import com.norbeto.data.usecases.StoreAuthToken
import kotlinx.coroutines.Dispatchers

/** The account menu's view model as the graph builds it, on the signed-in graph. */
internal fun accountViewModel(graph: SignedInGraph, backend: BackendRule): AccountViewModel {
    // graph.getUser and graph.selected are each passed twice, so the repository and the view model
    // share the same instances.
    val auth = backend.backend.authStorage
    return AccountViewModel(
        AccountRepositoryImpl(graph.getUser, graph.selected, VoucherRepository(graph.api, graph.executor), Dispatchers.IO),
        graph.getUser,
        LogoutUser(graph.users, StoreAuthToken(auth), StoreAuthState(auth), graph.prefs),
        graph.selected,
        AccountAnalytics(DefaultAnalyticsRepository()),
        PaymentRepositoryImpl(graph.api, graph.executor),
    )
}
