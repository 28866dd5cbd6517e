/*
 * Detects shakes from accelerometer readings: each reading's magnitude is converted to g and
 * compared with a 2.7 g threshold, and the listener set through setOnShakeListener is invoked for
 * each accepted shake. Shakes within 500 ms of the last accepted one are ignored, and the count
 * restarts after 3 s without one. Clearing the listener also resets the count.
 */
package app.config

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.pow
import kotlin.math.sqrt

class ShakeDetector : SensorEventListener {
    private var onShake: (() -> Unit)? = null
    private var lastShakeTime: Long = 0
    private var shakeCount = 0

    fun setOnShakeListener(onShake: (() -> Unit)?) {
        this.onShake = onShake
        if (onShake == null) {
            shakeCount = 0
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        val (x, y, z) = event.values
        val gX = x / SensorManager.GRAVITY_EARTH
        val gY = y / SensorManager.GRAVITY_EARTH
        val gZ = z / SensorManager.GRAVITY_EARTH
        // Example: readings of (19.6, 19.6, 9.8) m/s² give about (2, 2, 1) g and a magnitude of 3
        // g, above the threshold.
        val gForce = sqrt(gX.toDouble().pow(2) + gY.pow(2) + gZ.pow(2))

        if (gForce > ShakeDetectorDefaults.SHAKE_THRESHOLD) {
            val now = System.currentTimeMillis()

            //ignore shake events too close to each other (500ms)
            if (lastShakeTime + ShakeDetectorDefaults.MIN_TIME_BETWEEN_SHAKES_MILLISECS > now) {
                return
            }

            // reset the shake count after 3 seconds of no shakes
            if (lastShakeTime + ShakeDetectorDefaults.RESTART_SHAKE_COUNT_MILL_SEC < now) {
                shakeCount = 0
            }

            lastShakeTime = now
            shakeCount++

            onShake?.invoke()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        // Ignore
    }

    private companion object ShakeDetectorDefaults {
        const val SHAKE_THRESHOLD = 2.7f // in units of g
        const val MIN_TIME_BETWEEN_SHAKES_MILLISECS = 500.toLong()
        const val RESTART_SHAKE_COUNT_MILL_SEC = 3000.toLong()
    }
}
