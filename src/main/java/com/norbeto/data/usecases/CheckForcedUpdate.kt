package com.norbeto.data.usecases

import com.google.gson.Gson
import com.norbeto.data.models.ForceUpdateConfig
import io.reactivex.Single
import v4.a_2
import v4.b_2
import version.Version
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class CheckForcedUpdate(private val appUpdateManager: b_2) {

    /**
     * Parsed once, on first access inside the update-check callback; later Remote Config fetches
     * don't change it for this instance.
     */
    private val forceUpdateConfig: ForceUpdateConfig by lazy {
        val json =
            d6.a_2.a(J5.a_2.a)
                .q("android_force_update_config")
        Gson().fromJson(json, ForceUpdateConfig::class.java)
    }

    /**
     * Every branch ends in exactly one of the two callbacks; get() and getSuspend() rely on
     * completing once.
     */
    private fun determineForcedUpdateResult(
        startUpdate: (a_2) -> Unit,
        doNotStartUpdate: () -> Unit,
    ) {
        // Fetch and apply FirebaseRemoteConfig
        com.google.firebase.remoteconfig.a_2.m().i()
            .b { fetchTask ->
                if (fetchTask.r()) {
                    // Update available on Play store
                    appUpdateManager.a().b { task ->
                        if (task.r()) {
                            val appUpdateInfo = task.n()
                            val isUpdateAvailable =
                                appUpdateInfo.c() == 2
                            val isImmediateAllowed =
                                appUpdateInfo.a(1)
                            // True only when the configured minimum version is above 4.0.37, e.g.
                            // minimum 4.1.0 gives true, 4.0.37 gives false.
                            val isForceUpdateConfigAboveAppVersion = Version("4.0.37")
                                .compareTo(Version(forceUpdateConfig.minimumVersion)) < 0
                            val forcedUpdateAvailable =
                                isUpdateAvailable && isImmediateAllowed && isForceUpdateConfigAboveAppVersion
                            val isUpdateStalled =
                                appUpdateInfo.c() == 3
                            // A stalled update is started again regardless of the configured
                            // minimum version.
                            if (forcedUpdateAvailable || isUpdateStalled) {
                                startUpdate(appUpdateInfo)
                            } else {
                                doNotStartUpdate()
                            }
                        } else {
                            doNotStartUpdate()
                        }
                    }
                } else {
                    doNotStartUpdate()
                }
            }
    }

    fun get(): Single<ForcedUpdateResult> {
        return Single.create { emitter ->
            determineForcedUpdateResult(startUpdate = { updateInfo ->
                emitter.onSuccess(ForcedUpdateResult.StartUpdate(updateInfo))
            }, doNotStartUpdate = { -> emitter.onSuccess(ForcedUpdateResult.DoNotStartUpdate) })
        }
    }

    suspend fun getSuspend(): ForcedUpdateResult {
        // The continuation must be resumed exactly once; a second resume throws.
        return suspendCoroutine { continuation ->
            determineForcedUpdateResult(startUpdate = { updateInfo ->
                continuation.resume(ForcedUpdateResult.StartUpdate(updateInfo))
            }, doNotStartUpdate = { -> continuation.resume(ForcedUpdateResult.DoNotStartUpdate) })
        }
    }
}
