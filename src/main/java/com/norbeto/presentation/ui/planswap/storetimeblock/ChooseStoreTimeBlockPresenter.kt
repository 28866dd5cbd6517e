/*
 * Drives a screen where the user picks one of the next 15 days and then a store appointment block
 * on that day. viewReady and selectDay follow the same steps: rebuild the day strip, load the
 * blocks, then refresh the month header. Loading uses the in-memory list for the current day if
 * there is one, and otherwise calls the use case. When the use case returns no blocks, its Boolean
 * chooses between the closed and the full message. The selected block is shared by loadTimeSlots,
 * selectAppointmentBlock and submit. store must be set before viewReady, because loading reads its
 * locationId.
 */
package com.norbeto.presentation.ui.planswap.storetimeblock

import android.content.Context
import com.norbeto.R
import com.norbeto.common.mvp.MvpErrorHandler
import com.norbeto.common.mvp.Presenter
import com.norbeto.common.mvp.plusAssign
import com.norbeto.data.Issue
import com.norbeto.data.api.responses.locations.Store
import com.norbeto.data.models.AppointmentBlock
import com.norbeto.data.models.BookedSwapBlock
import com.norbeto.data.usecases.GetUiFlowState
import com.norbeto.data.usecases.storeappointment.GetAvailableStoreAppointmentBlocks
import com.norbeto.presentation.ui.planswap.storetimeblock.appointmentblocks.AppointmentBlockHeader
import com.norbeto.presentation.ui.planswap.storetimeblock.appointmentblocks.AppointmentBlockItem
import com.norbeto.presentation.ui.planswap.storetimeblock.appointmentblocks.AppointmentBlockWithSelection
import com.norbeto.presentation.ui.planswap.storetimeblock.days.DateWithSelection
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
import javax.inject.Inject

class ChooseStoreTimeBlockPresenter @Inject constructor(
    view: ChooseStoreTimeBlockView,
    private val getAvailableStoreAppointmentBlocks: GetAvailableStoreAppointmentBlocks,
    private val getUiFlowState: GetUiFlowState,
    private val mvpErrorHandler: MvpErrorHandler
) :
    Presenter<ChooseStoreTimeBlockView>(view) {

    /**
     * Starts as the moment of creation, so today is highlighted first. It is matched against
     * listed days by day of year only.
     */
    private var selectedDate: Date = Date()
    /**
     * Blocks for selectedDate. Null means the next load must call the use case; selectDay resets
     * it.
     */
    private var memoryCachedBlocks: List<AppointmentBlock>? = null
    private var selectedAppointmentBlock: AppointmentBlock? = null
    /**
     * Kept so that each new load cancels the one before it.
     */
    private var loadDisposable: Disposable? = null
    lateinit var store: Store
    lateinit var selectedIssues: List<Issue>
    var bookedSwapBlock: BookedSwapBlock? = null
    /**
     * Lazy because it reads a string resource. It requires the view to also be a Context, or the
     * cast throws.
     */
    private val header: AppointmentBlockHeader by lazy {
        AppointmentBlockHeader((view as Context).resources.getString(R.string.store_swap_time_picker_swap_block_header))
    }

    fun viewReady() {
        checkUiFlowState()
        getDays()
        loadTimeSlots(true)
        refreshDateHeader()
    }

    private fun checkUiFlowState() {
        val uiFlowState = getUiFlowState()
        mvpView.setupStateSpecificText(uiFlowState)
    }

    private fun getDays() {
        val today = Date()
        // Inclusive range, giving 15 days from today through today plus 14.
        val range = 0..14
        val dates = range.map {
            today.addDays(it)
        }
        mvpView.displayDays(dates.map { DateWithSelection(it, it.getDayOfYear() == selectedDate.getDayOfYear()) })
    }

    internal fun selectDay(date: Date) {
        selectedDate = date
        clearMemoryBlocksCache()
        getDays()
        loadTimeSlots(true)
        refreshDateHeader()
    }

    // On a newly selected day the first available block is preselected
    private fun loadTimeSlots(newDaySelected: Boolean) {
        // Disposing here stops a slower response for an earlier day from overwriting the list for
        // the new day.
        loadDisposable?.dispose()
        // loadBlocksFromNetwork is called while the chain is built, even when the cache is used. A
        // store without locationId therefore throws out of this method instead of reaching the
        // error callback.
        val disposable = loadBlocksFromMemory()
            .switchIfEmpty(loadBlocksFromNetwork())
            .subscribeOn(Schedulers.io())
            .doOnSuccess { items ->
                memoryCachedBlocks = items
            }
            .map {
                // On a new day every block starts unselected, and the first is marked below.
                // Otherwise the mark follows equality with selectedAppointmentBlock.
                val itemsWithSelection = if (newDaySelected) {
                    it.map {
                        AppointmentBlockWithSelection(
                            block = it,
                            selected = false
                        )
                    }
                } else {
                    it.map {
                        AppointmentBlockWithSelection(
                            block = it,
                            selected = it == selectedAppointmentBlock
                        )
                    }
                }
                if (itemsWithSelection.isNotEmpty()) {
                    if (newDaySelected) {
                        // Example: blocks A, B, C give header, A selected, B, C, and A becomes
                        // selectedAppointmentBlock.
                        itemsWithSelection.first().selected = true
                        selectedAppointmentBlock = itemsWithSelection.first().block
                    }
                    listOf(header) + itemsWithSelection
                } else {
                    // No header is shown when there are no blocks. The button was already disabled
                    // by loadBlocksFromNetwork.
                    emptyList<AppointmentBlockItem>()
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ listWithHeader ->
                mvpView.displayAppointmentBlocks(listWithHeader)
                // Only enables; disabling happens in loadBlocksFromNetwork when the result is
                // empty.
                if (listWithHeader.isNotEmpty()) mvpView.enableContinueButton()
            }, {
                Timber.e(it)
                mvpErrorHandler.handleError(it)
            })
        loadDisposable = disposable
        compositeDisposable += disposable
    }

    private fun refreshDateHeader() {
        mvpView.displayMonthYearHeader(selectedDate.parse("MMMM yyyy"))
    }

    private fun loadBlocksFromMemory(): Maybe<List<AppointmentBlock>> {
        return memoryCachedBlocks?.let { Maybe.just(it) } ?: Maybe.empty()
    }

    private fun loadBlocksFromNetwork(): Single<List<AppointmentBlock>> {
        val locationId = store.locationId
            ?: throw IllegalStateException("This store has no location id. This is illegal")
        // The pair holds a closed flag first and the block list second; only the list goes
        // downstream.
        return getAvailableStoreAppointmentBlocks.get(locationId, selectedDate)
            .doOnSubscribe { mvpView.displayAppointBlocksLoader() }
            .doAfterSuccess { pair ->
                if (pair.second.isEmpty()) {
                    mvpView.disableContinueButton()
                    showStoreClosedOrFull(isClosed = pair.first)
                }
            }
            .map { it.second }
    }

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
     * Passing false reuses the cached blocks and moves the selection mark without fetching again.
     */
    fun selectAppointmentBlock(appointmentBlock: AppointmentBlock) {
        selectedAppointmentBlock = appointmentBlock
        loadTimeSlots(false)
        mvpView.enableContinueButton()
    }

    /**
     * Forwards the selection with issues, store and the optional booked block. With no selection,
     * it reports an error instead.
     */
    fun submit() {
        selectedAppointmentBlock?.let {
            mvpView.navigateToConfirmation(it, selectedIssues, store, bookedSwapBlock)
        } ?: run {
            val exception = IllegalStateException("No block selected")
            Timber.e(exception)
            mvpErrorHandler.handleError(exception)
        }
    }
}
