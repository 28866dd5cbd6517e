package features

import android.app.Application
import android.content.pm.ActivityInfo
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.TestRule
import org.junit.runners.model.Statement
import org.robolectric.Shadows.shadowOf

/** Registers an activity the app's manifest doesn't declare, so Robolectric can start it. */
fun registerActivity(type: Class<*>) {
    val app = ApplicationProvider.getApplicationContext<Application>()
    shadowOf(app.packageManager).addOrUpdateActivity(ActivityInfo().apply { name = type.name; packageName = app.packageName })
}

/** The compose rule's host activity (ComponentActivity), registered before the rule starts it. */
fun composeHostActivity(): TestRule = TestRule { base, _ ->
    object : Statement() {
        override fun evaluate() {
            registerActivity(ComponentActivity::class.java)
            base.evaluate()
        }
    }
}
