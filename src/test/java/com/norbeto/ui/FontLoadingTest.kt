/*
 * Turns each field of R.font into one test case, named after the field. Each case reads the
 * field's id by reflection and asserts that ResourcesCompat returns a typeface for it. The plain
 * Application config keeps the app's own Application class out of the run.
 */
package com.norbeto.ui

import android.app.Application
import androidx.core.content.res.ResourcesCompat
import androidx.test.core.app.ApplicationProvider
import com.norbeto.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.annotation.Config

/** Every font resource loads as a typeface. */
@RunWith(ParameterizedRobolectricTestRunner::class)
@Config(application = Application::class)
class FontLoadingTest(private val fontName: String) {

    @Test
    fun loads() {
        // R fields are static, hence getInt(null).
        val id = R.font::class.java.getField(fontName).getInt(null)
        assertNotNull(ResourcesCompat.getFont(ApplicationProvider.getApplicationContext(), id))
    }

    companion object {
        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
        fun fonts(): List<String> = R.font::class.java.fields.map { it.name }.sorted()
    }
}
