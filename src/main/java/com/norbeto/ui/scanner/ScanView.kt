/*
 * Scanner view contract: loader and error callbacks, plus assetLoaded for a successful scan.
 */
package com.norbeto.ui.scanner

import com.norbeto.common.mvp.MvpErrorView
import com.norbeto.common.mvp.MvpLoaderView

interface ScanView : MvpLoaderView, MvpErrorView {

    fun assetLoaded()
}
