/*
 * Runs the whole app under Robolectric against the local backend and walks it screen by screen.
 * Each intent the current activity starts is built into the next activity, until no intent appears
 * within the wait. When a user is given, the sign-in runs once, on the start screen: logIn fetches
 * the authorization address itself and returns the redirect as AppAuth's result. waitFor drives
 * every wait, idling the main looper between polls until a wall-clock deadline. show draws the
 * last screen before reading its View and Compose texts.
 */
package com.norbeto.start

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.norbeto.R
import com.norbeto.presentation.ui.splash.SplashActivity
import com.norbeto.presentation.ui.start.StartActivity
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.util.DataSource

/**
 * Starts the app as Android does (App, then SplashActivity) with the backend stand-in, follows the
 * screens it opens, logs in the seeded user given as -Dstart.user=EMAIL on the start screen (the
 * browser's part of the sign-in is played here), then prints the last screen's texts and saves it as
 * target/start-<Screen>.png. The device is phone-sized, online, with notifications allowed.
 * Run: mvn -B -o test -Dtest=StartApp [-Dstart.user=ben@example.com]
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class StartApp {

    @Test
    fun start() {
        TestKeyStore.install()
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val video = Uri.parse("android.resource://${context.packageName}/${R.raw.norbeto_ambience_video}")
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, video), ShadowMediaPlayer.MediaInfo(10_000, 0))
        // This is null when the property is not set; loggedIn then starts true and the walk never
        // logs in.
        val user = System.getProperty("start.user")
        // A device where the user allowed notifications (else the bike tab first asks for them),
        // online (Robolectric's default network has no internet capability).
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        installBrowser(context)
        val backend = startAppBackend()
        // The backend is stopped in finally, even if a screen fails to build or a wait throws.
        try {
            var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
            var loggedIn = user == null
            while (true) {
                // The wait is 3 s once login is done or not needed, and 10 s while a login is
                // still due.
                var next = waitFor(if (loggedIn) 3_000 else 10_000) { shadowOf(activity).nextStartedActivity }
                // Only the start screen, with nothing started and a user still to log in, triggers
                // the login, and only once; the screen that follows the login then gets 20 s.
                if (next == null && !loggedIn && activity is StartActivity) {
                    logIn(activity, user!!)
                    loggedIn = true
                    next = waitFor(20_000) { shadowOf(activity).nextStartedActivity }
                }
                if (next == null) break
                println("START: -> ${next.component?.className}")
                @Suppress("UNCHECKED_CAST")
                val screen = Class.forName(next.component!!.className) as Class<out Activity>
                activity = Robolectric.buildActivity(screen, next).setup().get()
            }
            show(activity)
        } finally {
            backend.stop()
        }
    }

    /** Taps Log in, answers the sign-in page as a browser would for [email], and hands the redirect back. */
    private fun logIn(start: Activity, email: String) {
        start.findViewById<View>(R.id.loginButton).performClick()
        val authIntent = waitFor(10_000) { shadowOf(start).nextStartedActivity } ?: error("no sign-in page opened")
        val request = AuthorizationRequest.jsonDeserialize(authIntent.getStringExtra("authRequest")!!)
        val page = URL("${request.toUri()}&login_hint=${Uri.encode(email)}").openConnection() as HttpURLConnection
        // Redirects are not followed, so the Location header pointing back at the app is read as
        // sent rather than opened.
        page.instanceFollowRedirects = false
        // getHeaderField sends the request; a reply without Location ends the run with its status
        // code.
        val redirect = page.getHeaderField("Location") ?: error("sign-in refused: ${page.responseCode}")
        val response = AuthorizationResponse.Builder(request).fromUri(Uri.parse(redirect)).build()
        // Delivered as a successful result to the intent the button started, as AppAuth would
        // deliver it.
        shadowOf(start).receiveResult(authIntent, Activity.RESULT_OK, response.toIntent())
    }

    private fun show(activity: Activity) {
        ShadowLooper.idleMainLooper()
        val root = activity.window.decorView
        // Drawn first: drawing lays out the latest composition, whose texts are then read.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        println("START: screen ${activity.javaClass.simpleName}")
        texts(root).forEach { println("START:   $it") }
        val file = File("target/start-${activity.javaClass.simpleName}.png")
        // PNG is lossless, so the quality of 100 is ignored.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("START: picture ${file.absolutePath}")
    }

    /**
     * Order matters: hidden views are dropped first, and a Compose root is read through its
     * semantics before the ViewGroup case could walk its child views.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is RootForTest -> composeTexts(view.semanticsOwner.unmergedRootSemanticsNode)
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Each node's own Text values come first, then its children's, depth-first over the unmerged
     * tree; blank texts are kept here.
     */
    private fun composeTexts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.children.flatMap { composeTexts(it) }

    /**
     * Polls value every 50 ms after idling the main looper, returning the first non-null result,
     * or null at the deadline; with 3 000 ms that is at most about 60 polls. A poll of
     * nextStartedActivity consumes the intent it returns.
     */
    private fun <T : Any> waitFor(millis: Long, value: () -> T?): T? {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            value()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }
}
