package com.norbeto.ui

import android.app.Application
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.norbeto.R
import java.io.File
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/**
 * Every binding class that the build holds and that inflates a layout of its own inflates it with
 * the app's theme (the ones with only bind() belong to included layouts).
 */
@RunWith(ParameterizedRobolectricTestRunner::class)
@Config(application = Application::class)
class BindingInflationTest(private val bindingClass: String) {

    @Test
    fun inflates() {
        // An activity of the app's kind, so that layouts hosting a fragment inflate as they do in
        // the app.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().get()
        activity.setTheme(R.style.Theme_Norbeto)
        val inflate = Class.forName(bindingClass).getMethod("inflate", LayoutInflater::class.java)
        val binding = inflate.invoke(null, activity.layoutInflater) as ViewBinding
        assertNotNull(binding.root)
    }

    companion object {
        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
        fun bindings(): List<String> =
            listOf("com.norbeto.databinding", "app.binding").flatMap { pkg ->
                val loader = BindingInflationTest::class.java.classLoader!!
                loader.getResources(pkg.replace('.', '/')).toList()
                    .filter { it.protocol == "file" }
                    .flatMap { url -> File(url.toURI()).list().orEmpty().toList() }
                    .filter { it.endsWith("Binding.class") && '$' !in it }
                    .map { "$pkg.${it.removeSuffix(".class")}" }
                    .filter { name ->
                        Class.forName(name, false, loader).methods.any { m ->
                            m.name == "inflate" && m.parameterTypes.map { it.name } == listOf(LayoutInflater::class.java.name)
                        }
                    }
            }.distinct().sorted()
    }
}
