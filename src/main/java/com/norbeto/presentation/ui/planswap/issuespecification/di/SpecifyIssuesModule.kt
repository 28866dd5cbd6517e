/*
 * Dagger module that exposes the injected Activity as a SpecifyIssuesActivity by casting it.
 */
package com.norbeto.presentation.ui.planswap.issuespecification.di

import android.app.Activity

import com.norbeto.presentation.ui.planswap.issuespecification.SpecifyIssuesActivity

import dagger.Module
import dagger.Provides

@Module
class SpecifyIssuesModule {

    /**
     * Throws ClassCastException for any other Activity.
     */
    @Provides
    fun bindSpecifyIssuesActivity(activity: Activity): SpecifyIssuesActivity = activity as SpecifyIssuesActivity
}
