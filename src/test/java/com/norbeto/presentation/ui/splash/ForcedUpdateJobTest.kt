/*
 * Starts SplashActivity with a faked Play update manager and a Remote Config value placed in the
 * fetch cache, then checks whether the immediate update flow starts. The shadow of
 * AppUpdateManagerFactory returns the FakeAppUpdateManager built for each test, so the app and the
 * test see the same instance. startWithMinimumVersion waits for the cache write before starting
 * the splash. forgetConfig clears both caches after each test, so the next test finds no earlier
 * values.
 */
package com.norbeto.presentation.ui.splash

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigStorageClient
import com.norbeto.presentation.ui.start.StartActivity
import com.norbeto.start.TestKeyStore
import com.norbeto.start.forgetFirebase
import features.awaitMain
import features.awaitValue
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * On start, an app older than Remote Config's minimum version starts Play's immediate update.
 * Play's update service is not on this device: AppModule's AppUpdateManagerFactory hands out the
 * library's own FakeAppUpdateManager. Remote Config serves the last fetch from its fetch cache
 * (no network) while it is younger than the minimum fetch interval.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.google.android.play.core.appupdate"], shadows = [ForcedUpdateJobTest.PlayStore::class])
class ForcedUpdateJobTest {

    /**
     * Robolectric routes AppUpdateManagerFactory.create here, and instrumentedPackages lets it
     * shadow that Play package.
     */
    @Implements(AppUpdateManagerFactory::class)
    class PlayStore {
        companion object {
            lateinit var updateManager: FakeAppUpdateManager

            /**
             * JvmStatic makes create a static method, matching the static factory method being
             * shadowed.
             */
            @JvmStatic
            @Implementation
            fun create(context: Context): AppUpdateManager = updateManager
        }
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Building the fake also publishes it to the shadow, once for each test instance.
     */
    private val play = FakeAppUpdateManager(app).also { PlayStore.updateManager = it }

    @Before
    fun deviceKeyStore() = TestKeyStore.install()

    @After
    fun forgetConfig() {
        listOf("fetch", "activate").forEach { configCache(it).clear() }
        forgetFirebase()
    }

    @Test
    fun outdatedAppStartsTheImmediateUpdate() {
        // A minimum of 4.1.0 lies above this build's version, so the splash must start Play's
        // immediate update.
        val splash = startWithMinimumVersion("4.1.0")
        awaitMain(30_000) { play.isImmediateFlowVisible }
        // By then the splash is finishing.
        assertTrue(splash.isFinishing)
    }

    @Test
    fun minimumNotAboveThisVersionStartsNoUpdate() {
        // A minimum of 4.0.37 is not above this version, so the splash routes to StartActivity and
        // shows no update.
        val splash = startWithMinimumVersion("4.0.37")
        val started = awaitValue { shadowOf(splash).peekNextStartedActivity() }
        assertEquals(StartActivity::class.java.name, started.component?.className)
        assertFalse(play.isImmediateFlowVisible)
    }

    /** Play offers an immediate update; Remote Config fetched [minimumVersion] a moment ago. */
    private fun startWithMinimumVersion(minimumVersion: String): SplashActivity {
        // 4_01_00 is the version code 40100, written with underscores in the Kotlin literal.
        play.setUpdateAvailable(4_01_00, AppUpdateType.IMMEDIATE)
        // Remote Config's settings file must record a fetch made just now for the cache below to
        // be used.
        app.getSharedPreferences("frc_${appId()}_firebase_settings", Context.MODE_PRIVATE).edit()
            .putLong("last_fetch_time_in_millis", System.currentTimeMillis()).commit()
        val fetched = ConfigContainer.newBuilder().withFetchTime(Date()).replaceConfigsWith(
            mapOf("android_force_update_config" to """{"minimum_version":"$minimumVersion","force_update":true}"""),
        ).build()
        // put writes asynchronously and returns a Task; the splash starts only after the Task
        // completes, so it reads this minimum.
        val written = configCache("fetch").put(fetched)
        awaitMain(30_000) { written.isComplete }
        return Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
    }

    private fun appId() = FirebaseApp.getInstance().options.applicationId

    /**
     * The executor runs each task on the calling thread, and the file name follows Remote Config's
     * per-app naming for the given cache.
     */
    private fun configCache(name: String) =
        ConfigCacheClient.getInstance({ it.run() }, ConfigStorageClient.getInstance(app, "frc_${appId()}_firebase_$name.json"))
}
