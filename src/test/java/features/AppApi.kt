package features

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.norbeto.data.api.FrontendApi
import modules.AppModule
import modules.NetworkModule

private val app get() = ApplicationProvider.getApplicationContext<Application>()

/** The backend as the app's graph reaches it (NetworkModule, the stored token), for a test to read its state. */
fun appApi(): FrontendApi = NetworkModule().run { provideFrontendApi(provideRetrofit(provideOkHttpClient(app, AppModule().provideSharedPreferences(app)))) }

