package backend

import android.app.Application
import app.config.RequestResult
import app.config.RequestResult.NetworkCallExecutor
import com.norbeto.data.api.network.TestBackend
import com.norbeto.data.repositories.device.DeviceRepositoryImpl
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The push token reaches the backend, on the signed-in user (read from the replacement's state, hence this package). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushTokenTest {

    @Test
    fun pushTokenIsStoredOnTheSignedInUser() {
        TestBackend("token-ben").use { backend ->
            val result = runBlocking { DeviceRepositoryImpl(backend.frontendApi, NetworkCallExecutor()).updateDeviceId("fcm-ben-2").last() }

            assertEquals(RequestResult.Success(Unit), result)
            val ben = backend.server.state.getAsJsonArray("users").map { it.asJsonObject }.single { it["accessToken"].asString == "token-ben" }
            assertEquals("fcm-ben-2", ben["deviceId"].asString)
        }
    }
}
