/*
 * Decides whether the app must start an in-app update by chaining two asynchronous checks: a
 * Firebase Remote Config fetch-and-activate, then the Play app update info request. Each path
 * through determineForcedUpdateResult ends in one of its two callbacks. get and getSuspend wrap
 * that callback pair as an RxJava Single and as a suspending call. A failed fetch or a failed
 * update info request yields DoNotStartUpdate, not an error.
 */
package com.norbeto.data.usecases

import com.google.gson.Gson
import com.norbeto.BuildConfig
import com.norbeto.data.models.ForceUpdateConfig
import io.reactivex.Single
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.norbeto.utils.Version
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class CheckForcedUpdate(private val appUpdateManager: AppUpdateManager) {

    /**
     * Parsed from the remote config JSON on first access and then cached for this instance, so
     * later activations do not change it. It is first read only after a successful
     * fetch-and-activate.
     */
    private val forceUpdateConfig: ForceUpdateConfig by lazy {
        val json =
            Firebase.remoteConfig
                .getString("android_force_update_config")
        Gson().fromJson(json, ForceUpdateConfig::class.java)
    }

    private fun determineForcedUpdateResult(
        startUpdate: (AppUpdateInfo) -> Unit,
        doNotStartUpdate: () -> Unit,
    ) {
        // Fetch and apply FirebaseRemoteConfig
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
            .addOnCompleteListener { fetchTask ->
                if (fetchTask.isSuccessful) {
                    // Update available on Play store
                    appUpdateManager.appUpdateInfo.addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            val appUpdateInfo = task.result
                            val isUpdateAvailable =
                                appUpdateInfo.updateAvailability() == 2
                            val isImmediateAllowed =
                                appUpdateInfo.isUpdateTypeAllowed(1)
                            // True only when the configured minimum version is above the installed
                            // app's version, e.g. app 4.0.37 with minimum 4.1.0 gives true, 4.0.37 gives false.
                            val isForceUpdateConfigAboveAppVersion = Version(BuildConfig.VERSION_NAME)
                                .compareTo(Version(forceUpdateConfig.minimumVersion)) < 0
                            // All three conditions must hold. For example, an available update
                            // whose immediate type is not allowed gives false even when the
                            // minimum version is above the app's.
                            val forcedUpdateAvailable =
                                isUpdateAvailable && isImmediateAllowed && isForceUpdateConfigAboveAppVersion
                            val isUpdateStalled =
                                appUpdateInfo.updateAvailability() == 3
                            // The stalled case starts the update even when the version or
                            // immediate-type checks would not force it.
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
        // Each subscription to the returned Single runs a new fetch and a new update info request.
        return Single.create { emitter ->
            determineForcedUpdateResult(startUpdate = { updateInfo ->
                emitter.onSuccess(ForcedUpdateResult.StartUpdate(updateInfo))
            }, doNotStartUpdate = { -> emitter.onSuccess(ForcedUpdateResult.DoNotStartUpdate) })
        }
    }

    suspend fun getSuspend(): ForcedUpdateResult {
        // Suspends until one of the two callbacks resumes the continuation. Cancelling the calling
        // coroutine does not stop the pending tasks.
        return suspendCoroutine { continuation ->
            determineForcedUpdateResult(startUpdate = { updateInfo ->
                continuation.resume(ForcedUpdateResult.StartUpdate(updateInfo))
            }, doNotStartUpdate = { -> continuation.resume(ForcedUpdateResult.DoNotStartUpdate) })
        }
    }
}
