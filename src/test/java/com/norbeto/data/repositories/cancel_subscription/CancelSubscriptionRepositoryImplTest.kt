/*
 * Cancels a subscription through the repository, re-reads the user from the same TestBackend to
 * see the subscription marked cancelled, and checks that a second cancel is refused with status
 * 400.
 */
package com.norbeto.data.repositories.cancel_subscription

import android.app.Application
import app.config.RequestResult
import app.config.RequestResult.NetworkCallExecutor
import com.norbeto.data.api.network.TestBackend
import com.norbeto.data.repositories.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CancelSubscriptionRepositoryImplTest {

    @Test
    fun cancelledSubscriptionGetsAnEndDate() = runBlocking {
        TestBackend("token-anna").use { backend ->
            val repository = CancelSubscriptionRepositoryImpl(backend.frontendApi, NetworkCallExecutor())
            // Each call builds a fresh UserRepository and fetches the user again, so it reflects
            // the backend's state at that moment; runBlocking lets the assertions call it
            // directly.
            fun subscription() = runBlocking {
                val user = UserRepository(backend.frontendApi, NetworkCallExecutor(), Dispatchers.IO).getUserWithFlow().last()
                (user as RequestResult.Success).data.subscriptions.first { it.uuid == "sub-anna-1" }
            }
            assertFalse(subscription().isCancelled())

            val cancelled = repository.cancelSubscription("sub-anna-1").last() as RequestResult.Success
            // The call succeeded as a request; the HTTP outcome is in the wrapped Retrofit
            // Response.
            assertTrue((cancelled.data as Response<*>).isSuccessful)
            // Read after the cancel, the same subscription now reports itself cancelled.
            assertTrue(subscription().isCancelled())

            // A subscription already cancelled cannot be cancelled again; the refusal is an
            // unsuccessful response, not an exception.
            val again = repository.cancelSubscription("sub-anna-1").last() as RequestResult.Success
            assertEquals(400, (again.data as Response<*>).code())
        }
    }
}
