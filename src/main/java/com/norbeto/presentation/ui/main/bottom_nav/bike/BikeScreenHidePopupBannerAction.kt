package com.norbeto.presentation.ui.main.bottom_nav.bike

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Callable that forwards each call to onHidePopupBanner on the given view model.
 */
class BikeScreenHidePopupBannerAction(receiver: BikeViewModel) :
    FunctionReferenceImpl(0, receiver, BikeViewModel::class.java, "onHidePopupBanner", "onHidePopupBanner()V", 0),
    Function0<Unit> {
    override fun invoke() {
        (this.receiver as BikeViewModel).onHidePopupBanner()
    }
}
