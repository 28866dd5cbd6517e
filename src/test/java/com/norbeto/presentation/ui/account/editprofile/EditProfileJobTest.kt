/*
 * Drives EditProfileActivity in Robolectric against a BackendRule, with HostApp taking the place
 * of the app's Hilt graph. Robolectric creates HostApp as the application from @Config. Each test
 * sets HostApp.users before building the activity, because injection reads it when the activity is
 * created. The activity gets the root component from generatedComponent and builds the retained
 * and activity components from it, and injectEditProfileActivity then fills in the presenter and
 * tracker.
 */
package com.norbeto.presentation.ui.account.editprofile

import android.app.Activity
import android.app.Application
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import app.config.RequestResult
import com.norbeto.R
import com.norbeto.analytics.SnowplowTracker
import com.norbeto.data.repositories.SharedPreferenceRepository
import com.norbeto.data.repositories.UserRepository
import com.norbeto.data.usecases.EditUser
import com.norbeto.data.usecases.GetUser
import com.norbeto.presentation.ui.account.editprofile.di.EditProfileModule
import com.norbeto.presentation.ui.widgets.InputView
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import features.BackendRule
import features.awaitMain
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The address loads into the edit screen, a bad street is refused, a good one is saved at the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = EditProfileJobTest.HostApp::class)
class EditProfileJobTest {
    @get:Rule val backend = BackendRule()

    /** The activity component that Hilt's generated graph would give the screen: its module's presenter over the app's use cases. */
    class HostApp : Application(), GeneratedComponentManager<Any> {
        // Set by each test before the activity is built; reading it earlier throws
        // UninitializedPropertyAccessException.
        lateinit var users: UserRepository
        // Builds a new activity component for each activity it is given, implementing the screen's
        // generated injector.
        private val activityComponent = { activity: Activity ->
            object : ActivityComponent, GeneratedComponent, EditProfileActivity_GeneratedInjector {
                override fun injectEditProfileActivity(screen: EditProfileActivity) {
                    val getUser = GetUser(users, SharedPreferenceRepository(getSharedPreferences("test", MODE_PRIVATE)))
                    // The presenter comes from EditProfileModule's binding over GetUser and
                    // EditUser on the same repository, so loading and saving both go through
                    // users.
                    EditProfileActivity_MembersInjector.injectPresenter(screen, EditProfileModule().bindEditProfilePresenter(screen, getUser, EditUser(users)))
                    // The tracker is built for the activity passed in, not for the application.
                    EditProfileActivity_MembersInjector.injectEditProfileTracker(screen, EditProfileTracker(SnowplowTracker(activity)))
                }
            }
        }
        // One retained component serves all activities, and its activityComponentBuilder hands out
        // a fresh builder on each call.
        private val retained = object : ActivityRetainedComponent, GeneratedComponent, ActivityComponentBuilderEntryPoint {
            override fun activityComponentBuilder() = object : ActivityComponentBuilder {
                lateinit var activity: Activity
                override fun activity(activity: Activity) = apply { this.activity = activity }
                override fun build() = activityComponent(activity)
            }
        }
        // Root of the graph returned by generatedComponent; Hilt's activity asks it for a retained
        // component builder.
        private val component = object : GeneratedComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
            override fun retainedComponentBuilder() = object : ActivityRetainedComponentBuilder {
                // The saved-state holder is ignored, and build always returns the same retained
                // instance.
                override fun savedStateHandleHolder(holder: SavedStateHandleHolder) = this
                override fun build() = retained
            }
        }
        override fun generatedComponent(): Any = component
    }

    @Test
    fun addressIsEditedAndSaved() {
        val users = UserRepository(backend.api, RequestResult.NetworkCallExecutor(), Dispatchers.IO)
        ApplicationProvider.getApplicationContext<HostApp>().users = users
        val controller = Robolectric.buildActivity(EditProfileActivity::class.java).setup()
        val activity = controller.get()
        val street = activity.findViewById<InputView>(R.id.editProfileStreetInput)
        val change = activity.findViewById<Button>(R.id.editProfileChangeBtn)
        // Waits on the main looper until the user's street has loaded into the field.
        awaitMain { street.text == "Keizersgracht" }
        assertEquals(activity.getString(R.string.change), change.text.toString())

        // Angle brackets make the street invalid: the field shows the invalid-street error and the
        // button is disabled.
        street.text = "Keizers<gracht>"
        assertEquals(activity.getString(R.string.update_address_invalid_street), street.error)
        assertFalse(change.isEnabled)

        street.text = "Prinsengracht"
        // After a valid street, the click saves, and the activity then finishes with RESULT_OK.
        change.performClick()
        awaitMain { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // A new repository reads the user back from the backend, so the check sees stored data
        // rather than what the screen shows.
        val saved = runBlocking { UserRepository(backend.api, RequestResult.NetworkCallExecutor(), Dispatchers.IO).getUserSuspend() }
        assertEquals("Prinsengracht", saved.street)
        // The house number, untouched in the form, keeps its loaded value.
        assertEquals("120", saved.houseNumber)
    }

    @Test
    fun emptyCityIsRefused() {
        ApplicationProvider.getApplicationContext<HostApp>().users = UserRepository(backend.api, RequestResult.NetworkCallExecutor(), Dispatchers.IO)
        val activity = Robolectric.buildActivity(EditProfileActivity::class.java).setup().get()
        val city = activity.findViewById<InputView>(R.id.editProfileCityInput)
        awaitMain { !city.text.isNullOrEmpty() }

        // Clearing the loaded city shows the invalid-city error and disables the change button.
        city.text = ""
        assertEquals(activity.getString(R.string.update_address_invalid_city), city.error)
        assertFalse(activity.findViewById<Button>(R.id.editProfileChangeBtn).isEnabled)
    }
}
