package com.norbeto.common.mvp

import io.reactivex.disposables.CompositeDisposable

/**
 * Base of the MVP presenters: holds the view it drives and the Rx subscriptions it starts while
 * the view is attached; onDetach disposes of them.
 */
abstract class Presenter<V : MvpView>(protected val mvpView: V) {

    protected val compositeDisposable = CompositeDisposable()

    open fun onAttach() {}

    open fun onDetach() {
        compositeDisposable.clear()
    }
}
