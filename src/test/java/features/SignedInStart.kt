package features

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.norbeto.data.api.network.interceptors.AuthStorageImpl
import com.norbeto.start.TestKeyStore
import modules.AppModule

/** The app's own auth storage (on the test key store) holding [token], as for a signed-in user before the app starts. */
fun signedIn(token: String): AuthStorageImpl {
    TestKeyStore.install()
    return AuthStorageImpl(AppModule().provideSharedPreferences(ApplicationProvider.getApplicationContext<Application>()))
        .apply { storeAuthToken(token) }
}
