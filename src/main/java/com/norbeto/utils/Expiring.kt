package com.norbeto.utils

import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Expiring property delegate, it persists value until it's time expires.
 * T type of the owning object (usually it's `this`)
 * V type of the property itself
 *
 * initialValue : is initial value, value will be cached and provided for the first call of `get`
 * valueCreation : is value creation closure, closure is deferred hence the value will be computed by the first call of `get`
 */
class Expiring<T, V>(private val duration: Long, private val unit: TimeUnit) :
        ReadWriteProperty<T, V> {
    /**
     * Stays null until a value is set or created. After expiry without a creation closure, it
     * becomes null again.
     */
    private var currentValue: V? = null
    private var expirationTime: Date? = null
    private var createValue: (() -> V)? = null

    constructor(duration: Long, unit: TimeUnit, initialValue: V) : this(duration, unit) {
        this.updateValue(initialValue)
    }

    constructor(duration: Long, unit: TimeUnit, valueCreation: () -> V) : this(duration, unit) {
        this.createValue = valueCreation
    }

    private fun updateValue(value: V?) {
        currentValue = value
        resetExpirationTime()
    }

    private fun resetExpirationTime() {
        val currentTime = Date().time
        // For example, a duration of 5 with TimeUnit.MINUTES expires 300000 ms from now.
        val expiredTime = currentTime + unit.toMillis(duration)
        expirationTime = Date(expiredTime)
    }

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: T, property: KProperty<*>): V {
        val now = Date()
        // A null expirationTime means no value has been stored yet, so the first get runs the
        // closure. Each refresh, including one that yields null, restarts the window.
        if (expirationTime == null || now.after(expirationTime)) {
            updateValue(createValue?.invoke())
        }
        // Unchecked, so a null from an expired value with no closure is returned even when V is
        // non-null.
        return currentValue as V
    }

    /**
     * Setting a value restarts the expiry window.
     */
    override fun setValue(thisRef: T, property: KProperty<*>, value: V) {
        updateValue(value)
    }

}
