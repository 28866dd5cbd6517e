/*
 * Event channel with no payload; send() emits Unit to collectors.
 */
package com.norbeto.utils

class SingleEvent: SingleEventWithContent<Unit>() {

    suspend fun send() {
        send(Unit)
    }
}
