package com.norbeto.data.api.requests

import i6.c_2

/**
 * deviceId is nullable, so this body can be built without any device id.
 */
data class BodyDeviceId(
    @c_2("deviceId")
    val deviceId: String?
)
