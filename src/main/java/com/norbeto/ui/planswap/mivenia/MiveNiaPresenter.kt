/*
 * Drives the store-picking screen by loading stores, marking the chosen one and passing it on to
 * navigation. Stores come from the in-memory cache if it is filled, otherwise from the network,
 * and a successful network result refills the cache. Every display maps the stores to
 * StoreWithSelection rows by comparing names with selectedStore. selectStore redraws from the
 * cache only, so it depends on an earlier loadStores having filled it.
 */
package com.norbeto.ui.planswap.mivenia

import com.norbeto.common.mvp.MvpErrorHandler
import com.norbeto.common.mvp.Presenter
import com.norbeto.common.mvp.plusAssign
import com.norbeto.data.Issue
import com.norbeto.data.api.responses.locations.Store
import com.norbeto.data.usecases.GetScannedAsset
import com.norbeto.data.usecases.GetStoresForBusinessUnit
import com.norbeto.data.usecases.GetStoresForUser
import com.norbeto.data.usecases.UserIsLoggedIn
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MiveNiaPresenter(
    view: MiveNiaView,
    private val selectedIssues: List<Issue>,
    private val getStoresForUser: GetStoresForUser,
    private val getStoresForBusinessUnit: GetStoresForBusinessUnit,
    private val getScannedAsset: GetScannedAsset,
    private val userIsLoggedIn: UserIsLoggedIn,
    private val mvpErrorHandler: MvpErrorHandler
) : Presenter<MiveNiaView>(view) {

    private var memoryCachedStores: List<Store>? = null
    private var selectedStore: Store? = null

    internal fun loadStores() {
        mvpView.showLoader()

        // The network Single is built as an argument here, so the login check runs on every load,
        // even when the cache answers.
        compositeDisposable += getStoresFromMemory()
            .switchIfEmpty(getStoresFromNetwork())
            .map { mapStoresToListItems(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mvpView.displayStores(it)
            }, {
                mvpErrorHandler.handleError(it)
            })
    }

    private fun getStoresFromMemory(): Maybe<List<Store>> {
        // A null cache returns early with an empty Maybe, which makes switchIfEmpty fall through
        // to the network.
        return Maybe.just(memoryCachedStores ?: return Maybe.empty())
    }

    private fun getStoresFromNetwork(): Single<List<Store>> {
        val isLoggedIn = userIsLoggedIn.invoke()

        val singleStores = if (isLoggedIn) {
            getStoresForUser.get()
        } else {
            getScannedAsset.execute()
                .flatMapSingle { asset ->
                    val businessUnitId =
                        requireNotNull(asset.businessUnitId) { "businessUnitId should not be null" }
                    getStoresForBusinessUnit[businessUnitId]
                }
        }

        // Only a successful fetch is cached, so a failed load is retried from the network next
        // time.
        return singleStores.subscribeOn(Schedulers.io()).doOnSuccess { memoryCachedStores = it }
    }

    /**
     * Selection is matched by name, so two stores sharing a name would both show as selected.
     */
    private fun mapStoresToListItems(stores: List<Store>) = stores.map { store ->
        StoreWithSelection(store, store.name == selectedStore?.name)
    }

    internal fun selectStore(store: Store) {
        mvpView.enableContinueButton()
        selectedStore = store
        reloadStores()
    }

    private fun reloadStores() {
        // If the cache is still empty, the Maybe completes without emitting and the list stays as
        // it was.
        compositeDisposable += getStoresFromMemory()
            .map { mapStoresToListItems(it) }
            .subscribe({
                mvpView.displayStores(it)
            }, {
                mvpErrorHandler.handleError(it)
            })
    }

    fun submit() {
        // Without a prior selectStore, this reports an IllegalStateException instead of
        // navigating.
        selectedStore
            ?.let { mvpView.navigateToChooseStoreTimeBlock(it, selectedIssues) }
            ?: mvpErrorHandler.handleError(IllegalStateException("No store selected"))
    }

    fun miveNiaAtLocationClicked() {
        mvpView.navigateToSearchSwapLocation(selectedIssues)
    }
}
