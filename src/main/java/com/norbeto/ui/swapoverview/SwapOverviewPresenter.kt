/*
 * Base presenter for swap overview screens; viewReady receives the activity as context once its
 * map is ready.
 */
package com.norbeto.ui.swapoverview

import android.content.Context
import com.norbeto.common.mvp.Presenter

abstract class SwapOverviewPresenter<T : SwapOverviewMvpView>(view: T) : Presenter<T>(view) {

    abstract fun viewReady(context: Context)
}
