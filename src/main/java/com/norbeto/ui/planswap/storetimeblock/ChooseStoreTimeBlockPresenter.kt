/*
 * Drives a screen where the user picks one of the next fifteen days and then an appointment block
 * at the given store. viewReady and selectDay both rebuild the day strip, reload blocks and
 * refresh the month header. selectAppointmentBlock reloads from the in-memory cache, so only the
 * highlighted block changes. Blocks are read from memory first and fetched through the use case
 * only when the cache is null, which selectDay ensures by clearing it. submit passes the last
 * chosen block, the issues and the store to the view.
 */
package com.norbeto.ui.planswap.storetimeblock

import android.content.Context
import com.norbeto.R
import com.norbeto.common.mvp.MvpErrorHandler
import com.norbeto.common.mvp.Presenter
import com.norbeto.common.mvp.plusAssign
import com.norbeto.data.Issue
import com.norbeto.data.api.responses.locations.Store
import com.norbeto.data.models.AppointmentBlock
import com.norbeto.data.usecases.storeappointment.GetAvailableStoreAppointmentBlocks
import com.norbeto.presentation.ui.planswap.storetimeblock.appointmentblocks.AppointmentBlockHeader
import com.norbeto.presentation.ui.planswap.storetimeblock.appointmentblocks.AppointmentBlockItem
import com.norbeto.presentation.ui.planswap.storetimeblock.appointmentblocks.AppointmentBlockWithSelection
import com.norbeto.ui.planswap.storetimeblock.days.DateWithSelection
import com.norbeto.utils.addDays
import com.norbeto.utils.getDayOfYear
import com.norbeto.utils.parse
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.Date

class ChooseStoreTimeBlockPresenter(
    view: ChooseStoreTimeBlockView,
    private val store: Store,
    private val selectedIssues: List<Issue>,
    private val getAvailableStoreAppointmentBlocks: GetAvailableStoreAppointmentBlocks,
    private val mvpErrorHandler: MvpErrorHandler
) : Presenter<ChooseStoreTimeBlockView>(view) {

    /** Cached blocks in function of the date selected. This way we can avoid unnecessary network calls */
    private var memoryCachedBlocks: List<AppointmentBlock>? = null

    /** Currently selected appointment block. */
    private var selectedAppointmentBlock: AppointmentBlock? = null

    /** Currently selected day. Will be used for all fetching etc. */
    private var selectedDate: Date = Date()

    /** Load of the blocks currently running, if any. */
    private var loadDisposable: Disposable? = null

    /**
     * Built lazily because it reads a string resource by casting the view to Context, so the view
     * must be a Context by the time the first non-empty list is built.
     */
    private val header by lazy {
        AppointmentBlockHeader((view as Context).resources.getString(R.string.store_swap_time_picker_swap_block_header))
    }

    fun viewReady() {
        getDays()
        loadTimeSlots(newDaySelected = true)
        refreshDateHeader()
    }

    private fun getDays() {
        val today = Date()
        // 0..14 is inclusive, which gives fifteen days starting today. A day is marked selected by
        // comparing only the day of year, not the year.
        val days = (0..14).map { i ->
            DateWithSelection(
                date = today.addDays(i),
                selected = today.addDays(i).getDayOfYear() == selectedDate.getDayOfYear()
            )
        }

        mvpView.displayDays(days)
    }

    internal fun selectDay(date: Date) {
        selectedDate = date
        selectedAppointmentBlock = null
        clearMemoryBlocksCache()
        getDays()
        loadTimeSlots(newDaySelected = true)
        refreshDateHeader()
    }

    private fun loadTimeSlots(newDaySelected: Boolean) {
        // Disposing the running load keeps a slow response for an earlier day from replacing the
        // blocks of the day just picked.
        loadDisposable?.dispose()
        // switchIfEmpty subscribes to the network Single only when the cache Maybe completes
        // empty. Each success is written back to the cache.
        compositeDisposable += loadBlocksFromMemory()
            .switchIfEmpty(loadBlocksFromNetwork())
            .subscribeOn(Schedulers.io())
            .doOnSuccess { blocks -> memoryCachedBlocks = blocks }
            .map { blocks -> blocks.toTimeSlots(newDaySelected) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { timeSlots ->
                    mvpView.displayAppointmentBlocks(timeSlots)
                    // An empty result leaves the button as it was; the closed or full message for
                    // that case comes from loadBlocksFromNetwork.
                    if (timeSlots.isNotEmpty()) {
                        mvpView.enableContinueButton()
                    }
                },
                { error ->
                    mvpErrorHandler.handleError(error)
                }
            ).also { loadDisposable = it }
    }

    /**
     * Runs on the io scheduler, before observeOn. For a new day the first block is selected and
     * stored in selectedAppointmentBlock, so submit has a block after any non-empty load.
     * Otherwise the block equal to the stored one is marked; for example, blocks [A, B] with B
     * stored give [header, A off, B on].
     */
    private fun List<AppointmentBlock>.toTimeSlots(newDaySelected: Boolean): List<AppointmentBlockItem> {
        val blockItems = this.map { block ->
            AppointmentBlockWithSelection(
                block = block,
                selected = !newDaySelected && block == selectedAppointmentBlock
            )
        }

        if (blockItems.isEmpty()) return emptyList()

        if (newDaySelected) {
            blockItems.first().selected = true
            selectedAppointmentBlock = blockItems.first().block
        }

        return listOf(header) + blockItems
    }

    private fun refreshDateHeader() {
        // Turns selectedDate into the month-and-year text shown above the day strip.
        val date = selectedDate.parse("MMMM yyyy")
        mvpView.displayMonthYearHeader(date)
    }

    private fun loadBlocksFromMemory(): Maybe<List<AppointmentBlock>> {
        return memoryCachedBlocks?.let { Maybe.just(it) } ?: Maybe.empty()
    }

    /**
     * Called while loadTimeSlots assembles the chain, so this Single is built even on a cache hit.
     * A null locationId throws there rather than reaching mvpErrorHandler. The loader shows only
     * when the fetch is actually subscribed, and an empty block list triggers the closed or full
     * message.
     */
    private fun loadBlocksFromNetwork(): Single<List<AppointmentBlock>> =
        getAvailableStoreAppointmentBlocks
            .get(store.locationId ?: error("This store has no location id. This is illegal"), selectedDate)
            .doOnSubscribe { mvpView.displayAppointBlocksLoader() }
            .doAfterSuccess { (isClosed, timeBlocks) ->
                if (timeBlocks.isEmpty()) {
                    showStoreClosedOrFull(isClosed)
                }
            }
            .map { (_, blocks) -> blocks }

    private fun showStoreClosedOrFull(isClosed: Boolean) {
        if (isClosed) {
            mvpView.displayClosed()
        } else {
            mvpView.displayFull()
        }
    }

    private fun clearMemoryBlocksCache() {
        memoryCachedBlocks = null
    }

    /**
     * Reloads from the cache, so no request is made, and enables continue right away instead of
     * waiting for the reload.
     */
    fun selectAppointmentBlock(appointmentBlock: AppointmentBlock) {
        selectedAppointmentBlock = appointmentBlock
        loadTimeSlots(newDaySelected = false)
        mvpView.enableContinueButton()
    }

    /**
     * With no selection, it logs and reports an IllegalStateException instead of navigating.
     */
    fun submit() {
        selectedAppointmentBlock?.let {
            mvpView.navigateToConfirmation(it, selectedIssues, store)
        } ?: run {
            val error = IllegalStateException("No block selected")
            Timber.e(error)
            mvpErrorHandler.handleError(error)
        }
    }
}
