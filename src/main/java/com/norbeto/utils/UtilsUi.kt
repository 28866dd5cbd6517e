/*
 * Makes an activity's Toolbar its support action bar and pads it by the system status bar height.
 * The two-argument overload turns the up arrow on by default.
 */
package com.norbeto.utils

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

class UtilsUi {

    companion object {

        fun setupToolbar(activity: AppCompatActivity, toolbarId: Int): Toolbar {
            return setupToolbar(activity, toolbarId, true)
        }

        fun setupToolbar(activity: AppCompatActivity, toolbarId: Int, homeAsUpEnabled: Boolean): Toolbar {
            val toolBar = activity.findViewById<Toolbar>(toolbarId)
            activity.setSupportActionBar(toolBar)
            // Pushes the toolbar content below the status bar; the padding is 0 when the height
            // lookup fails.
            toolBar.setPadding(0, getStatusBarHeight(activity), 0, 0)
            val actionBar = activity.supportActionBar!!
            actionBar.setDisplayShowHomeEnabled(true)
            actionBar.setDisplayHomeAsUpEnabled(homeAsUpEnabled)
            actionBar.setDisplayShowCustomEnabled(true)
            // Hides the built-in title, so the toolbar shows only custom views.
            actionBar.setDisplayShowTitleEnabled(false)
            return toolBar
        }

        fun getStatusBarHeight(context: Context): Int {
            // Looks up the platform dimension by name; getIdentifier gives 0 when none exists, so
            // the height falls back to 0.
            val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            return if (resourceId > 0) {
                context.resources.getDimensionPixelSize(resourceId)
            } else 0
        }
    }
}
