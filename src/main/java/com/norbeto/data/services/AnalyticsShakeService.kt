/*
 * Runs an unbound background service that feeds accelerometer events to a ShakeDetector and opens
 * AnalyticsLoggerActivity whenever a shake is reported. The companion's start and stop check a
 * shared running flag and only then send the intent. The flag is set in onCreate and cleared in
 * onDestroy, where the sensor listener is also removed.
 */
package com.norbeto.data.services

import android.app.Service
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.IBinder
import com.norbeto.presentation.ui.analytics_logger.AnalyticsLoggerActivity
import app.config.ShakeDetector

class AnalyticsShakeService : Service() {

    companion object {
        /**
         * Process-wide flag shared by every call. It turns true only once the system has created
         * the service, not when start is called.
         */
        private var isRunning = false

        fun start(appContext: Context) {
            if (isRunning) return
            val intent = Intent(appContext, AnalyticsShakeService::class.java)
            appContext.startService(intent)
        }

        fun stop(appContext: Context) {
            if (!isRunning) return
            val intent = Intent(appContext, AnalyticsShakeService::class.java)
            appContext.stopService(intent)
        }
    }

    private lateinit var manager: SensorManager
    private lateinit var sensor: Sensor
    private lateinit var detector: ShakeDetector

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        isRunning = true

        manager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sensor = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)!!
        detector = ShakeDetector()
        detector.setOnShakeListener {
            AnalyticsLoggerActivity.start(this)
        }
        manager.registerListener(detector, sensor, SensorManager.SENSOR_DELAY_UI)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the lambda, which captures this service, before unregistering. After destruction
        // the detector then keeps no path back to it.
        detector.setOnShakeListener(null)
        manager.unregisterListener(detector)
        isRunning = false
    }

}
