/*
 * Checks against a TestBackend that changePasswordFlow succeeds only with the user's current
 * password, and that after a successful change the old password no longer counts as current.
 */
package com.norbeto.data.repositories

import android.app.Application
import app.config.RequestResult
import app.config.RequestResult.NetworkCallExecutor
import com.norbeto.data.api.network.TestBackend
import com.norbeto.data.usecases.changepassword.ChangePasswordError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthRepositoryTest {

    @Test
    fun passwordChangesOnlyWithTheCurrentPassword() = runBlocking {
        TestBackend("token-anna").use { backend ->
            val repository = AuthRepository(backend.authApi, NetworkCallExecutor(), Dispatchers.IO)

            // last() takes the flow's final emission; a wrong current password ends in an Error
            // carrying PasswordMismatch.
            val wrong = repository.changePasswordFlow("Wrong-Pass1!", "Fresh-Velo9!", "Fresh-Velo9!").last()
            assertEquals(ChangePasswordError.PasswordMismatch, (wrong as RequestResult.Error).throwable)

            val right = repository.changePasswordFlow("Anna-Velo1!", "Fresh-Velo9!", "Fresh-Velo9!").last()
            assertEquals(RequestResult.Success(Unit), right)

            // The password that worked a moment ago is now refused, so the backend stored the new
            // one.
            val old = repository.changePasswordFlow("Anna-Velo1!", "Other-Velo8!", "Other-Velo8!").last()
            assertEquals(ChangePasswordError.PasswordMismatch, (old as RequestResult.Error).throwable)
        }
    }
}
