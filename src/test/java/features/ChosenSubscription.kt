package features

import backend.userState
import com.google.gson.Gson
import com.norbeto.data.api.responses.user.Subscription
import com.norbeto.data.repositories.SharedPreferenceRepository
import modules.AppModule

/** What the log-in stores beside the token (LoginPresenter, or the subscription picker): the subscription the user chose. */
fun SignedInApp.chooseSubscription(token: String, index: Int = 0) = SharedPreferenceRepository(AppModule().provideSharedPreferences(app))
    .saveSelectedSubscription(Gson().fromJson(backend.userState(token)["user"].asJsonObject["subscriptions"].asJsonArray[index], Subscription::class.java))
