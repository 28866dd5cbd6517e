package features

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.norbeto.data.api.responses.user.Subscription
import com.norbeto.data.repositories.SharedPreferenceRepository
import modules.AppModule

/** What log-in and the app's start leave on a signed-in phone besides the token: the chosen subscription and the user's country. */
fun selectedOnDevice(subscriptionUuid: String, subscriptionNumber: Int, country: String) =
    SharedPreferenceRepository(AppModule().provideSharedPreferences(ApplicationProvider.getApplicationContext<Application>())).run {
        saveSelectedSubscription(Gson().fromJson("{\"uuid\":\"$subscriptionUuid\",\"subscriptionNumber\":$subscriptionNumber}", Subscription::class.java))
        saveUserCountryCode(country)
    }
