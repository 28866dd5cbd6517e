package features

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.norbeto.data.api.responses.user.Subscription
import com.norbeto.data.repositories.SharedPreferenceRepository
import modules.AppModule

/** The bike (subscription) the user picked before, as the app keeps it, before the app starts. */
fun selectedBike(uuid: String, subscriptionNumber: Int) =
    SharedPreferenceRepository(AppModule().provideSharedPreferences(ApplicationProvider.getApplicationContext<Application>()))
        .saveSelectedSubscription(Gson().fromJson("""{"uuid":"$uuid","subscriptionNumber":$subscriptionNumber}""", Subscription::class.java))
