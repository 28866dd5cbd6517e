package app.home

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.navigation.MainNavigationRoute
import com.norbeto.R
import features.SignedInApp
import features.launchApp
import features.tap
import features.waitFor
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** From MainActivity's account tab: My profile shows the member's e-mail, phone and service city (the popup after an address change: MoveHouseJobTest). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ProfileJobTest {
    @get:Rule val signedIn = SignedInApp()
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun profileShowsTheMember() {
        launchApp().use {
            compose.tap(signedIn.app.getString(MainNavigationRoute.AccountRoute.titleRes))
            compose.tap(signedIn.app.getString(R.string.AccountSettingsMyProfileButton))
            compose.waitFor("anna@example.com")
            compose.waitFor("+31612345678")
            compose.waitFor("Amsterdam")
        }
    }
}
