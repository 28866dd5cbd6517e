package com.norbeto.app

import Q3.h_2
import U1.e_2
import U1.f_2
import Y3.l_2
import Z5.o_2
import app.config.RemoteConfigDefaults
import app.di.BaseApplication
import com.google.android.libraries.places.api.Places
import com.google.firebase.installations.c_2
import com.lokalise.sdk.Lokalise
import com.newrelic.agent.android.FeatureFlag
import com.newrelic.agent.android.NewRelic

class App : BaseApplication(), h_2, f_2 {

    override fun b(): e_2 {
        return e_2.a_2(this)
            .e {
                d2.c_2.a_2(this)
                    .b(0.2)
                    .a()
            }
            .c {
                // Size is 5L * 1024 * 1024 = 5,242,880, as a Long; the directory sits under
                // cacheDir, which the system may clear.
                X1.a_2.a_3()
                    .b(cacheDir.resolve("image_cache"))
                    .d(5L * 1024 * 1024)
                    .a()
            }
            .d(j2.l_2())
            .f(false)
            .b()
    }

    override fun onCreate() {
        // BaseApplication setup runs before anything below.
        super.onCreate()
        W4.f_2.q(this)
        unusedSetupTwo()
        initLokalise()
        initPlaces()
        initRemoteConfig()
        setupMapsRenderer()
        unusedSetupOne()
        initNewRelic()
    }

    private fun setupMapsRenderer() {
        Q3.f_2.b(applicationContext, Q3.f_2.a_2.LEGACY, this)
    }

    private fun initLokalise() {
        Lokalise.init(
            this,
            "YOUR_LOKALISE_SDK_TOKEN",
            "YOUR_LOKALISE_PROJECT_ID",
        )

        // Keep this after Lokalise.init; updating translations needs the SDK initialised.
        Lokalise.updateTranslations()
    }

    private fun initNewRelic() {
        // Enabled before start() so the agent starts with network request tracking on.
        NewRelic.enableFeature(FeatureFlag.NetworkRequests)
        NewRelic.withApplicationToken("YOUR_NEW_RELIC_APPLICATION_TOKEN").start(applicationContext)
    }

    private fun initPlaces() {
        Places.initialize(applicationContext, getString(R.string.places_api_key))
    }

    private fun initRemoteConfig() {
        val configSettings: o_2 = o_2.b_2()
            .e(60)
            .c()

        val firebaseRemoteConfig = com.google.firebase.remoteconfig.a_2.m()

        // Settings and defaults are applied before i() is called.
        firebaseRemoteConfig.y(configSettings)
        firebaseRemoteConfig.A(RemoteConfigDefaults.instance.defaults)
        firebaseRemoteConfig.i()

        // logInstallationId runs once the id task completes, and logs only when r() is true.
        c_2.p().id.b(::logInstallationId)
    }

    private fun logInstallationId(task: l_2<String>) {
        if (task.r()) {
            ja.a_2.a.f("Installation ID: ${task.n()}")
        }
    }


    private fun unusedSetupOne() {
    }

    private fun unusedSetupTwo() {
    }

    override fun a(p0: Q3.f_2.a_2) {
        when (p0) {
            Q3.f_2.a_2.LATEST -> ja.a_2.a.a("MapsSdk :%s", "The latest version of the renderer is used.")
            Q3.f_2.a_2.LEGACY -> ja.a_2.a.a("MapsSdk :%s", "The legacy version of the renderer is used.")
        }
    }
}
