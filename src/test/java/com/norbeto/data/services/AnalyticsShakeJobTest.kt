/*
 * Registers a fake accelerometer with Robolectric's sensor manager, creates AnalyticsShakeService
 * and feeds it readings, checking that only the strong reading starts AnalyticsLoggerActivity.
 */
package com.norbeto.data.services

import android.app.Application
import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.test.core.app.ApplicationProvider
import com.norbeto.presentation.ui.analytics_logger.AnalyticsLoggerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder

/** While the shake service runs, shaking the phone opens the analytics logger; a steady phone doesn't. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsShakeJobTest {

    @Test
    fun shakeOpensTheLogger() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        // The sensor is added before the service is created, so it exists when the service's
        // onCreate runs.
        sensors.addSensor(accelerometer)
        Robolectric.buildService(AnalyticsShakeService::class.java).create()

        // Each reading has gravity on z and the given value on x.
        fun reading(x: Float) = SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(x, 0f, SensorManager.GRAVITY_EARTH)).build()
        // A phone at rest measures only gravity, which is 1 g.
        sensors.sendSensorEventToListeners(reading(0f))
        assertNull(shadowOf(app).nextStartedActivity)
        // With x at 3 g and z at 1 g the total is about 3.16 g, and the logger is started from the
        // application context.
        sensors.sendSensorEventToListeners(reading(3 * SensorManager.GRAVITY_EARTH))
        assertEquals(AnalyticsLoggerActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
