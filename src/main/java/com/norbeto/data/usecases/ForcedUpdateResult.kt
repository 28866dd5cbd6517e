/*
 * Tells callers whether to start a forced app update, and carries the AppUpdateInfo when it
 * should.
 */
package com.norbeto.data.usecases

import com.google.android.play.core.appupdate.AppUpdateInfo

sealed class ForcedUpdateResult {
    object DoNotStartUpdate : ForcedUpdateResult()
    class StartUpdate(val appUpdateInfo: AppUpdateInfo) : ForcedUpdateResult()
}
