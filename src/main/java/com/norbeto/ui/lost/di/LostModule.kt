/*
 * Dagger module that passes the view and missing item it was constructed with into one
 * activity-scoped LostPresenter, built when requested.
 */
package com.norbeto.ui.lost.di

import com.norbeto.di.activity.ActivityScope
import com.norbeto.ui.lost.LostPresenter
import com.norbeto.ui.lost.LostView
import com.norbeto.ui.lost.MissingItem

import dagger.Module
import dagger.Provides

@Module
class LostModule(
    private val view: LostView,
    private val missingItem: MissingItem
) {
    @Provides
    @ActivityScope
    internal fun provideBrokenOverviewPresenter() = LostPresenter(view, missingItem)
}
