package com.norbeto.data.api.network

import android.app.Application
import app.config.RequestResult
import app.config.RequestResult.NetworkCallExecutor
import com.norbeto.data.models.User
import com.norbeto.data.repositories.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The stored token goes out as a bearer token (the refresh on a 401: TokenRefreshJobTest). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SwapAuthenticatorTest {

    /** Fetches the user on an IO thread while the main looper runs AppAuth's answer. */
    private fun fetchUser(backend: TestBackend): RequestResult<User> = runBlocking {
        val result = async(Dispatchers.IO) {
            UserRepository(backend.frontendApi, NetworkCallExecutor(), Dispatchers.IO).getUserWithFlow().last()
        }
        awaitMain { result.isCompleted }
        result.await()
    }

    @Test
    fun storedTokenIdentifiesTheUser() {
        TestBackend("token-anna").use { backend ->
            val user = (fetchUser(backend) as RequestResult.Success).data
            assertEquals("anna@example.com", user.email)
            assertEquals(listOf("sub-anna-1", "sub-anna-2"), user.subscriptions.map { it.uuid })
        }
    }
}
