/*
 * Drives a store-picking screen: it loads the user and the store list together, keeps the stores
 * in memory after the first network fetch, and sends them to the view, each with a selection flag.
 * Tapping a store records it, enables continuing and redraws the list from the memory copy. submit
 * then passes the chosen store and the issues to the view for navigation. A separate path sends
 * the issues to a planner use case and navigates with its boolean result. selectedIssues must be
 * assigned before either navigation path runs.
 */
package com.norbeto.presentation.ui.planswap.mivenia

import com.norbeto.analytics.pick_swap_store.MiveNiaAnalyticsDispatcher
import com.norbeto.common.mvp.MvpErrorHandler
import com.norbeto.common.mvp.Presenter
import com.norbeto.common.mvp.plusAssign
import com.norbeto.data.Issue
import com.norbeto.data.api.responses.locations.Store
import com.norbeto.data.models.User
import com.norbeto.data.usecases.GetStoresForUser
import com.norbeto.data.usecases.GetUser
import com.norbeto.data.usecases.planning_engine.UsePlannerEngineForAppointmentUseCase
import com.norbeto.presentation.ui.support.Country
import com.norbeto.ui.common.get
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class MiveNiaPresenter @Inject constructor(
    view: MiveNiaView,
    private val getStoresForUser: GetStoresForUser,
    private val getUser: GetUser,
    private val mvpErrorHandler: MvpErrorHandler,
    private val usePlannerEngineForAppointmentUseCase: UsePlannerEngineForAppointmentUseCase,
    private val analyticsDispatcher: MiveNiaAnalyticsDispatcher
) : Presenter<MiveNiaView>(view) {
    /**
     * Filled only by a successful network fetch. While it is null, getStoresFromMemory emits
     * nothing.
     */
    private var memoryCachedStores: List<Store>? = null
    private var selectedStore: Store? = null
    /**
     * Must be set before submit or miveNiaAtLocationClicked runs. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectedIssues: List<Issue>

    fun onResume() {
        analyticsDispatcher.logScreenView()
    }

    fun onBackButton() {
        analyticsDispatcher.logBack()
    }

    fun getUserAndLoadStores() {
        compositeDisposable += getUser.get()
            .zipWith(getStoresFromMemory().switchIfEmpty(getStoresFromNetwork()).map {
                mapStoresToListItems(it)
            }, BiFunction { user: User, storesListWithSelection: List<StoreWithSelection> ->
                (user.country == Country.GB.name) to storesListWithSelection
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { mvpView.showLoader() }
            .subscribe({
                mvpView.displayStores(it.second)
                // it.first is true only when the user's country equals Country.GB.name, so every
                // other user is limited to store appointments.
                mvpView.allowOnlyStoreAppointments(it.first.not())
            }, { mvpErrorHandler.handleError(it) })
    }

    private fun getStoresFromMemory(): Maybe<List<Store>> {
        return memoryCachedStores?.let {
            Maybe.just(it)
        } ?: Maybe.empty()
    }

    private fun getStoresFromNetwork(): Single<List<Store>> {
        return getStoresForUser.get()
            .subscribeOn(Schedulers.io())
            .doOnSuccess { memoryCachedStores = it }
    }

    private fun mapStoresToListItems(storesList: List<Store>): List<StoreWithSelection> {
        // Stores are matched by name, not identity, so a refetched store named like the chosen one
        // still shows as selected. With no selection, every row is false.
        return storesList.map { store -> StoreWithSelection(store, store.name == selectedStore?.name) }
    }

    internal fun selectStore(store: Store) {
        store.locationId?.let {
            analyticsDispatcher.logStoreSelection(it)
        }
        mvpView.enableContinueButton()
        selectedStore = store
        reloadStores()
    }

    /**
     * With no memory copy, the Maybe completes without emitting and the list is not redrawn. No
     * scheduler is set, so this runs on the caller's thread.
     */
    private fun reloadStores() {
        compositeDisposable += getStoresFromMemory().map {
            mapStoresToListItems(it)
        }.subscribe({ mvpView.displayStores(it) }, { mvpErrorHandler.handleError(it) })
    }

    fun submit() {
        // Without a selected store, an IllegalStateException goes to the error handler instead of
        // navigating.
        selectedStore?.let {
            analyticsDispatcher.logMiveNiaContinue()
            mvpView.navigateToChooseStoreTimeBlock(it, selectedIssues)
        } ?: mvpErrorHandler.handleError(IllegalStateException("No store selected"))
    }

    fun miveNiaAtLocationClicked() {
        analyticsDispatcher.logMiveNiaAtLocation()
        // The planner use case's boolean result is passed on unchanged as the plannerEngine
        // navigation argument.
        compositeDisposable += usePlannerEngineForAppointmentUseCase.get(selectedIssues)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mvpView.navigateToSearchSwapLocation(selectedIssues, it)
            }, {
                mvpErrorHandler.handleError(it)
            })
    }
}
