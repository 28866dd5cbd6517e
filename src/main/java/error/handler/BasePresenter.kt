package error.handler

import io.reactivex.disposables.CompositeDisposable

/**
 * Base of the screens' presenters: holds the view and the subscriptions made for it, which
 * detach() clears.
 */
abstract class BasePresenter<V>(protected val view: V) {

    protected val disposables = CompositeDisposable()

    open fun attach() {}

    open fun detach() {
        disposables.clear()
    }
}
