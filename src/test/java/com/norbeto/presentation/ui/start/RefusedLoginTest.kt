/*
 * Drives StartActivity under Robolectric from the Log in tap to a sign-in result that AppAuth
 * reports as access denied, then checks what the screen does with it. The key store, the ambience
 * video's media info and a browser are set up before the activity is built, so they are in place
 * for its creation and for the tap. tearDown then clears Firebase after each test.
 */
package com.norbeto.presentation.ui.start

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.norbeto.R
import com.norbeto.data.api.network.interceptors.AuthStorageImpl
import com.norbeto.start.TestKeyStore
import com.norbeto.start.forgetFirebase
import com.norbeto.start.installBrowser
import modules.AppModule
import net.openid.appauth.AuthorizationException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** A sign-in the service refuses leaves the user on the start screen, told so, with no token stored. */
@RunWith(RobolectricTestRunner::class)
class RefusedLoginTest {
    @After
    fun tearDown() = forgetFirebase()


    @Test
    fun refusedSignInStaysOnTheStartScreen() {
        TestKeyStore.install()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val video = Uri.parse("android.resource://${app.packageName}/${R.raw.norbeto_ambience_video}")
        // A duration of 10 000 ms and no preparation delay; without an entry for this source,
        // ShadowMediaPlayer has no info to play it with.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, video), ShadowMediaPlayer.MediaInfo(10_000, 0))
        installBrowser(app)
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()

        start.findViewById<View>(R.id.loginButton).performClick()
        ShadowLooper.idleMainLooper()
        // nextStartedActivity removes the intent it returns, so the null check below sees only
        // what is started after the refusal.
        val signIn = shadowOf(start).nextStartedActivity
        val refused = AuthorizationException.AuthorizationRequestErrors.ACCESS_DENIED.toIntent()
        // Answers the sign-in intent with a cancelled result that carries the error, the way
        // AppAuth hands a denial back.
        shadowOf(start).receiveResult(signIn, Activity.RESULT_CANCELED, refused)
        ShadowLooper.idleMainLooper()

        assertNull(shadowOf(start).nextStartedActivity)
        assertTrue(!start.isFinishing)
        // This cast fails if no dialog was shown or if the dialog is not an AlertDialog.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.login_error_message), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // A fresh storage over the app's preferences reads whatever the login would have saved;
        // null means no token was kept.
        assertNull(AuthStorageImpl(AppModule().provideSharedPreferences(app)).getAuthToken())
    }
}
