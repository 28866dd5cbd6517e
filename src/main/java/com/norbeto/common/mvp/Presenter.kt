package com.norbeto.common.mvp

import io.reactivex.disposables.CompositeDisposable

/**
 * Base of the MVP presenters: holds the view it drives and the subscriptions it starts, which
 * end when the view detaches.
 */
abstract class Presenter<V : MvpView>(view: V) {

    protected val mvpView: V = view

    protected val compositeDisposable = CompositeDisposable()

    open fun onAttach() {
    }

    open fun onDetach() {
        compositeDisposable.clear()
    }
}
