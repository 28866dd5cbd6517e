package com.norbeto.data.repositories.root_detection

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import java.io.File

/**
 * Rooted when the build is signed with test keys, an su binary is on one of the usual paths, or
 * a superuser app is installed.
 */
class RootDetectionImpl(private val mContext: Context) : RootDetection {

    override fun isRooted(): Boolean =
        Build.TAGS?.contains("test-keys") == true || SU_PATHS.any { File(it).exists() } || hasSuperuserApp()

    private fun hasSuperuserApp(): Boolean = SUPERUSER_PACKAGES.any {
        try {
            mContext.packageManager.getPackageInfo(it, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    private companion object {
        val SU_PATHS = listOf(
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su",
            "/data/local/xbin/su", "/data/local/bin/su", "/data/local/su", "/su/bin/su",
        )
        val SUPERUSER_PACKAGES = listOf("com.topjohnwu.magisk", "eu.chainfire.supersu", "com.noshufou.android.su")
    }
}
