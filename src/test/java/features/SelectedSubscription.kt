package features

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.config.RequestResult
import com.norbeto.data.api.FrontendApi
import com.norbeto.data.repositories.SharedPreferenceRepository
import com.norbeto.data.repositories.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import modules.AppModule
import modules.NetworkModule

private val app get() = ApplicationProvider.getApplicationContext<Application>()

/** The backend as the app's graph reaches it (NetworkModule, the stored token), for a test to read its state. */
fun appApi(): FrontendApi = NetworkModule().run { provideFrontendApi(provideRetrofit(provideOkHttpClient(app, AppModule().provideSharedPreferences(app)))) }

/**
 * The subscription a signed-in user picked, kept in the app's preferences (log-in stores a lone
 * subscription, the picker one of several): the user's subscription at [index].
 */
fun selectSubscription(index: Int = 0) {
    val user = runBlocking { UserRepository(appApi(), RequestResult.NetworkCallExecutor(), Dispatchers.IO).getUserSuspend() }
    SharedPreferenceRepository(AppModule().provideSharedPreferences(app)).saveSelectedSubscription(user.subscriptions[index])
}
