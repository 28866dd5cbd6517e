/*
 * Supplies the issue-specification presenter to the Dagger graph, built from the view and the
 * selected issues passed to the module's constructor.
 */
package com.norbeto.ui.planswap.issuespecification.di

import com.norbeto.data.Issue
import com.norbeto.di.activity.ActivityScope
import com.norbeto.ui.planswap.issuespecification.SpecifyIssuesPresenter
import com.norbeto.ui.planswap.issuespecification.SpecifyIssuesView
import dagger.Module
import dagger.Provides

@Module
class SpecifyIssuesModule(private val view: SpecifyIssuesView,
                          private val selectedIssues: List<Issue>) {

    /**
     * Activity-scoped, so each component instance builds one presenter and reuses it.
     */
    @ActivityScope
    @Provides
    fun provideSpecifyIssuesPresenter() = SpecifyIssuesPresenter(view, selectedIssues)
}
