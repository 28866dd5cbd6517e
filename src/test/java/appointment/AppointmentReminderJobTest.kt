package appointment

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import app.config.RequestResult
import com.norbeto.R
import com.norbeto.data.usecases.notification.AppointmentType
import com.norbeto.data.usecases.notification.SystemTrayNotifier
import features.BackendRule
import features.SignedInGraph
import features.awaitMain
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.LocalDateTime
import java.time.ZoneId

/** A reminder half an hour before the booked store appointment fires, shows its notification, and a tap opens the main screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppointmentReminderJobTest {
    @get:Rule val backend = BackendRule()
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val alarms = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

    private fun reminderTime(): Long {
        val block = runBlocking {
            (SignedInGraph(backend).appointments.getBookedSwapBlocksWithFlow().first { it !is RequestResult.Loading } as RequestResult.Success).data
        }.single { it.appointmentId == "apt-101" }
        return LocalDateTime.parse(block.startTime).atZone(ZoneId.systemDefault()).minusMinutes(30).toInstant().toEpochMilli()
    }

    @Test
    fun reminderFiresAndOpensTheMainScreen() {
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val at = reminderTime()
        SystemTrayNotifier(context).postScheduledNotification(AppointmentType.STORE_APPOINTMENT, at)

        val alarm = alarms.peekNextScheduledAlarm()!!
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type)
        assertEquals(at, alarm.triggerAtTime)

        alarms.fireAlarm(alarm)
        awaitMain { shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.isNotEmpty() }
        val shown = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(context.getString(R.string.notification_storeAppointment_title), shown.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("com.norbeto.presentation.ui.main.MainActivity", shadowOf(shown.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun withoutNotificationPermissionNothingIsScheduled() {
        shadowOf(context).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        SystemTrayNotifier(context).postScheduledNotification(AppointmentType.FIELD_APPOINTMENT, reminderTime())
        assertNull(alarms.peekNextScheduledAlarm())
    }
}
