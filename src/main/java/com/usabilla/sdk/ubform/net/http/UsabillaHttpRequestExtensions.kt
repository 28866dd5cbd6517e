/*
 * Adds telemetry logs to outgoing requests as a Base64 header and reads them back. Each log string
 * the telemetry client emits becomes a copy of the request with a telemetry-data header. An empty
 * log string leaves the request unchanged, and getTelemetryFromHeader decodes the header.
 */
@file:JvmName("UsabillaHttpRequestKt")

package com.usabilla.sdk.ubform.net.http

import android.util.Base64
import com.usabilla.sdk.ubform.telemetry.TelemetryClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun UsabillaHttpRequest.addTelemetryToHeader(telemetry: TelemetryClient): Flow<UsabillaHttpRequest> =
    telemetry.getLogs().map { flow ->
        if (flow.isEmpty()) return@map this

        // Telemetry logs are sent Base64-encoded on a single line in the request header
        val base64 = Base64.encodeToString(flow.toByteArray(), Base64.DEFAULT).replace("\n", "")
        object : UsabillaHttpRequest {
            override val method: String = this@addTelemetryToHeader.method

            override val url: String = this@addTelemetryToHeader.url

            // A request whose headers are null stays headerless, so its telemetry is not attached.
            override val headers: Map<String, String>? = this@addTelemetryToHeader.headers?.plus("telemetry-data" to base64)

            override val body: String? = this@addTelemetryToHeader.body
        }
    }

internal fun UsabillaHttpRequest.getTelemetryFromHeader() =
    headers?.get("telemetry-data")?.let {
        // Yields null when the request has no telemetry-data header.
        String(Base64.decode(it, Base64.DEFAULT))
    }
