package app.config

import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// Wrapper that stores a value with an expiry that is renewed whenever a value is stored. If it is read after the set duration a new value is retrieved from the provider.
class ExpiringValue<T>(
    private val duration: Long,
    private val unit: TimeUnit
) : ReadWriteProperty<Any?, T?> {

    private var provider: (() -> T?)? = null
    private var expiresAt: Date? = null
    private var cachedValue: T? = null

    private fun updateExpiry() {
        // E.g. duration 5 with MINUTES expires 300000 ms from now.
        expiresAt = Date(Date().time + unit.toMillis(duration))
    }

    private fun storeValue(value: T?) {
        cachedValue = value
        updateExpiry()
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T? {
        val now = Date()
        // Reloads from the provider when nothing was ever stored or the expiry has passed. That
        // reload also renews the expiry.
        if (expiresAt == null || now.after(expiresAt)) {
            storeValue(provider?.invoke())
        }
        return cachedValue
    }

    /**
     * Every write restarts the expiry window.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        storeValue(value)
    }
}
