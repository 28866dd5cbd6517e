package com.norbeto.start

import backend.BackendServer
import com.norbeto.BuildConfig
import java.net.BindException
import java.net.URI

/**
 * The backend stand-in on the port the app's BuildConfig.BASE_URL names (the app's graph reads
 * that address). Tests of another worktree's build may hold the port for a moment: wait for it.
 */
fun startAppBackend(): BackendServer {
    val end = System.currentTimeMillis() + 120_000
    while (true) {
        try {
            return BackendServer.start(URI(BuildConfig.BASE_URL).port)
        } catch (e: BindException) {
            if (System.currentTimeMillis() > end) throw e
            Thread.sleep(200)
        }
    }
}
