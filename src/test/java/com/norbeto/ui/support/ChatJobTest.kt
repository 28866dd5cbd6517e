package com.norbeto.ui.support

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.norbeto.R
import com.norbeto.data.api.network.interceptors.AuthStorageImpl
import com.norbeto.start.TestKeyStore
import com.norbeto.start.forgetFirebase
import com.norbeto.start.startAppBackend
import com.norbeto.ui.home.HomeActivity
import features.awaitValue
import modules.AppModule
import net.openid.appauth.AuthState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import zendesk.messaging.MessagingActivity

/**
 * On the help screen (the drawer's Help), Chat opens the chat with the department of the user's
 * country; when the user can't be loaded (a guest, from the drawer of the guest's home), the screen
 * asks for the country first.
 */
@RunWith(RobolectricTestRunner::class)
class ChatJobTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var backend: BackendServer

    @Before
    fun start() {
        TestKeyStore.install()
        backend = startAppBackend()
    }

    @After
    fun stop() {
        // JUnit runs @After methods even when the test fails, so the backend and Firebase state
        // are reset before every next test.
        backend.stop()
        forgetFirebase()
    }

    @Test
    fun chatOpensWithTheUsersCountryAsDepartment() {
        // Ben lives in the Netherlands.
        AuthStorageImpl(AppModule().provideSharedPreferences(app)).apply {
            // The token and the serialized AuthState go into the preferences the app's module
            // provides, so the SupportActivity built next sees a stored sign-in.
            storeAuthToken("token-ben")
            storeAuthState(AuthState().jsonSerializeString())
        }
        val support = Robolectric.buildActivity(SupportActivity::class.java).setup().get()
        support.findViewById<View>(R.id.chatItem).performClick()
        // take(1) keeps the result a list, so a chat with no text fails with a readable list
        // comparison instead of throwing on first().
        assertEquals(listOf("Netherlands"), texts(openedChat(support)).take(1))
    }

    @Test
    fun guestPicksTheCountryBeforeTheChatOpens() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val help = home.findViewById<Button>(R.id.menuSliderHelpBtn)
        assertEquals(app.getString(R.string.menu_help), help.text)
        help.performClick()
        // The activity is built with the very intent that Help started, so SupportActivity
        // receives whatever extras HomeActivity put on it.
        val support = Robolectric.buildActivity(SupportActivity::class.java, awaitValue { shadowOf(home).nextStartedActivity }).setup().get()
        val chat = support.findViewById<View>(R.id.chatItem)
        // With no user to read a country from, the chat row's text is the picker title rather than
        // a department.
        assertEquals(app.getString(R.string.support_chat_country_picker_title), chat.findViewById<TextView>(R.id.text).text)
        chat.performClick()
        val picker = awaitValue { ShadowDialog.getLatestDialog() as? AlertDialog }
        // peek does not consume the intent, so this only checks that no chat has been started
        // before a country is picked.
        assertTrue(shadowOf(support).peekNextStartedActivity() == null)
        // Clicks the list item at position 2 (the third entry), whose chat is expected to open
        // with Germany.
        picker.listView.performItemClick(null, 2, 2L)
        assertEquals(listOf("Germany"), texts(openedChat(support)).take(1))
    }

    private fun openedChat(from: Activity): Activity {
        // nextStartedActivity consumes the intent, so each call yields the next started activity.
        val next: Intent = awaitValue { shadowOf(from).nextStartedActivity }
        // An intent without an explicit component has a null className, so it fails here too.
        assertEquals(MessagingActivity::class.java.name, next.component?.className)
        return Robolectric.buildActivity(MessagingActivity::class.java, next).setup().get()
    }

    private fun texts(activity: Activity): List<String> = texts(activity.window.decorView).filter { it.isNotBlank() }

    /**
     * Depth-first, in child order, so the list follows the view tree and take(1) picks the topmost
     * text; Buttons and EditTexts count as TextViews.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
