/*
 * Base presenter for the overview; the activity calls viewReady with itself once its map is ready.
 */
package com.norbeto.presentation.ui.swapoverview

import android.content.Context
import com.norbeto.common.mvp.Presenter

abstract class SwapOverviewPresenter<T : SwapOverviewMvpView>(view: T) : Presenter<T>(view) {

    abstract fun viewReady(context: Context)
}
