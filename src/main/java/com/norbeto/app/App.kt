/*
 * Sets up the application process: on creation it initialises Firebase, translations, Places,
 * Remote Config, the Maps renderer and New Relic monitoring. It also serves as Coil's image loader
 * factory and as the Maps callback that logs which renderer was chosen. The older Dagger graph is
 * built lazily from this instance, and the companion lookup lets any context reach it.
 */
package com.norbeto.app

import android.content.Context
import com.norbeto.R
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.disk.DiskCache
import coil.memory.MemoryCache
import coil.util.DebugLogger
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapsSdkInitializedCallback
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import app.config.RemoteConfigDefaults
import app.di.BaseApplication
import com.google.android.libraries.places.api.Places
import com.google.firebase.installations.FirebaseInstallations
import com.lokalise.sdk.Lokalise
import com.newrelic.agent.android.FeatureFlag
import com.newrelic.agent.android.NewRelic
import com.norbeto.common.crashreporting.CrashReporter
import com.norbeto.di.application.ApplicationComponent
import com.norbeto.di.application.ApplicationModule
import com.norbeto.di.application.DaggerApplicationComponent
import javax.inject.Inject
import timber.log.Timber

class App : BaseApplication(), OnMapsSdkInitializedCallback, ImageLoaderFactory {

    /**
     * Filled by field injection; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var crashReporter: CrashReporter

    /** The oldest screens' graph (App.get(context).applicationComponent), built on first use. */
    val applicationComponent: ApplicationComponent by lazy {
        DaggerApplicationComponent.builder().applicationModule(ApplicationModule(this)).build()
    }

    /**
     * Coil builds its app-wide loader from this. The memory cache is capped at 20% of available
     * memory and the disk cache at 5 * 1024 * 1024 = 5,242,880 bytes under cacheDir/image_cache.
     * Server cache headers are ignored, so images are cached whatever the response says.
     */
    override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(this)
            .memoryCache {
                MemoryCache.Builder(this)
                    .maxSizePercent(0.2)
                    .build()
            }
            .diskCache {
                DiskCache.Builder()
                    .directory(cacheDir.resolve("image_cache"))
                    .maxSizeBytes(5L * 1024 * 1024)
                    .build()
            }
            .logger(DebugLogger())
            .respectCacheHeaders(false)
            .build()
    }

    override fun onCreate() {
        super.onCreate()
        // Runs before Remote Config and Installations, which both use the default Firebase app.
        FirebaseApp.initializeApp(this)
        unusedSetupTwo()
        initLokalise()
        initPlaces()
        initRemoteConfig()
        setupMapsRenderer()
        unusedSetupOne()
        initNewRelic()
    }

    private fun setupMapsRenderer() {
        // Requests the legacy renderer; the SDK reports the renderer actually used through
        // onMapsSdkInitialized.
        MapsInitializer.initialize(applicationContext, MapsInitializer.Renderer.LEGACY, this)
    }

    private fun initLokalise() {
        Lokalise.init(
            this,
            "YOUR_LOKALISE_SDK_TOKEN",
            "YOUR_LOKALISE_PROJECT_ID",
        )

        // Fetches the latest translations, which needs the init call above to have run first.
        Lokalise.updateTranslations()
    }

    private fun initNewRelic() {
        // Enabled before start() so that the agent begins with network request tracking on.
        NewRelic.enableFeature(FeatureFlag.NetworkRequests)
        NewRelic.withApplicationToken("YOUR_NEW_RELIC_APPLICATION_TOKEN").start(applicationContext)
    }

    private fun initPlaces() {
        Places.initialize(applicationContext, getString(R.string.places_api_key))
    }

    private fun initRemoteConfig() {
        val configSettings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(60)
            .build()

        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

        // Settings and defaults are applied before fetchAndActivate() is called.
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        @Suppress("UNCHECKED_CAST")
        firebaseRemoteConfig.setDefaultsAsync(RemoteConfigDefaults.instance.defaults as Map<String, Any>)
        firebaseRemoteConfig.fetchAndActivate()

        // logInstallationId runs once the id task completes, and logs only when it succeeded.
        FirebaseInstallations.getInstance().id.addOnCompleteListener(::logInstallationId)
    }

    private fun logInstallationId(task: Task<String>) {
        if (task.isSuccessful) {
            Timber.i("Installation ID: ${task.result}")
        }
    }


    private fun unusedSetupOne() {
    }

    private fun unusedSetupTwo() {
    }

    override fun onMapsSdkInitialized(renderer: MapsInitializer.Renderer) {
        when (renderer) {
            MapsInitializer.Renderer.LATEST -> Timber.d("MapsSdk :%s", "The latest version of the renderer is used.")
            MapsInitializer.Renderer.LEGACY -> Timber.d("MapsSdk :%s", "The legacy version of the renderer is used.")
        }
    }

    companion object {
        /**
         * Works from any Context by going through applicationContext; the cast throws
         * ClassCastException if the application class is not App.
         */
        operator fun get(context: Context): App = context.applicationContext as App
    }
}
