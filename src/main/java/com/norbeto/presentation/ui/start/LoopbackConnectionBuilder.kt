package com.norbeto.presentation.ui.start

import android.net.Uri
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.URL
import net.openid.appauth.connectivity.ConnectionBuilder
import net.openid.appauth.connectivity.DefaultConnectionBuilder

/**
 * AppAuth's connections: https as DefaultConnectionBuilder opens them, and plain http only to this
 * machine (loopback), where a local sign-in service runs (BuildConfig.BASE_URL).
 */
object LoopbackConnectionBuilder : ConnectionBuilder {

    override fun openConnection(uri: Uri): HttpURLConnection {
        if (uri.scheme != "http" || !InetAddress.getByName(uri.host).isLoopbackAddress) {
            return DefaultConnectionBuilder.INSTANCE.openConnection(uri)
        }
        return (URL(uri.toString()).openConnection() as HttpURLConnection).apply {
            connectTimeout = 15_000
            readTimeout = 10_000
            instanceFollowRedirects = false
        }
    }
}
