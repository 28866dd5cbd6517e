package com.norbeto.ui.base.menu

import com.wunderlist.slidinglayer.SlidingLayer

/**
 * A SlidingLayer listener that does nothing by default, so a screen overrides only the events it
 * needs.
 */
open class SimpleSlidingLayerInteractListener : SlidingLayer.OnInteractListener {

    override fun onOpen() {
    }

    override fun onClose() {
    }
}
