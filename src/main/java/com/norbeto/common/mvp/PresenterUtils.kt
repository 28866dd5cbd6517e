/*
 * Lets presenters write `disposables += d` to add a Disposable to a CompositeDisposable.
 */
package com.norbeto.common.mvp

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

operator fun CompositeDisposable.plusAssign(disposable: Disposable) {
    add(disposable)
}
