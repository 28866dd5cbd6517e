package com.norbeto.data.repositories

import android.app.Application
import app.config.RequestResult
import app.config.RequestResult.NetworkCallExecutor
import com.norbeto.data.api.network.TestBackend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserRepositoryTest {

    @Test
    fun signedInUserIsFetched() = runBlocking {
        TestBackend("token-anna").use { backend ->
            val result = UserRepository(backend.frontendApi, NetworkCallExecutor(), Dispatchers.IO).getUserWithFlow().last()

            val user = (result as RequestResult.Success).data
            assertEquals("anna@example.com", user.email)
            assertEquals(listOf("sub-anna-1", "sub-anna-2"), user.subscriptions.map { it.uuid })
            assertTrue(user.hasMultipleSubscriptions)
        }
    }

    /** No auth state to refresh, so the authenticator gives up and the 401 reaches the caller. */
    @Test
    fun unknownTokenEndsInUnauthorized() = runBlocking {
        TestBackend("token-nobody").use { backend ->
            val result = UserRepository(backend.frontendApi, NetworkCallExecutor(), Dispatchers.IO).getUserWithFlow().last()

            assertEquals(401, ((result as RequestResult.Error).throwable as HttpException).code())
        }
    }
}
