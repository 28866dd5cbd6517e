package com.norbeto

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import com.norbeto.databinding.WidgetInputBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The build's resources, R and a binding class of the app work together under Robolectric. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BuildSmokeTest {

    @Test
    fun inputWidgetInflatesWithTheAppTheme() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_Norbeto)
        val binding = WidgetInputBinding.inflate(LayoutInflater.from(context))

        assertEquals(R.id.widgetInputEditText, binding.widgetInputEditText.id)
        assertEquals(context.getString(R.string.app_name), "Norbeto")
    }
}
