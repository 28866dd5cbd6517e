/*
 * Drives a screen where the user picks one of the next fifteen days and then an appointment time
 * block on that day. viewReady and selectDay set the day strip, the block list and the month
 * header, and selectDay also drops the cached blocks. selectAppointmentBlock redraws the cached
 * list with the new selection. Blocks come from the in-memory cache when present, otherwise from
 * the network, and submit hands the chosen block to the view. selectedIssues and location must be
 * set before viewReady, because the network load reads them.
 */
package com.norbeto.presentation.ui.planswap.appointmenttimeblock

import android.content.Context
import com.norbeto.R
import com.norbeto.analytics.old_planning_engine.time_block.ChooseAppointmentTimeBlockAnalyticsDispatcher
import com.norbeto.common.mvp.MvpErrorHandler
import com.norbeto.common.mvp.Presenter
import com.norbeto.common.mvp.plusAssign
import com.norbeto.data.Issue
import com.norbeto.data.models.AppointmentBlock
import com.norbeto.data.models.Location
import com.norbeto.data.usecases.GetAppointmentBlocks
import com.norbeto.data.usecases.GetScannedAsset
import com.norbeto.data.usecases.GetSelectedSubscription
import com.norbeto.data.usecases.GetUiFlowState
import com.norbeto.presentation.ui.planswap.storetimeblock.appointmentblocks.AppointmentBlockHeader
import com.norbeto.presentation.ui.planswap.storetimeblock.appointmentblocks.AppointmentBlockWithSelection
import com.norbeto.presentation.ui.planswap.storetimeblock.days.DateWithSelection
import com.norbeto.utils.addDays
import com.norbeto.utils.getDayOfYear
import com.norbeto.utils.parse
import com.norbeto.utils.parseReadableDate
import com.norbeto.utils.toDate
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.Date
import javax.inject.Inject

class ChooseAppointmentTimeBlockPresenter @Inject constructor(
    view: ChooseAppointmentTimeBlockView,
    private val getAppointmentBlocks: GetAppointmentBlocks,
    private val getScannedAsset: GetScannedAsset,
    private val getSelectedSubscription: GetSelectedSubscription,
    private val getUiFlowState: GetUiFlowState,
    private val mvpErrorHandler: MvpErrorHandler,
    private val analyticsDispatcher: ChooseAppointmentTimeBlockAnalyticsDispatcher
) : Presenter<ChooseAppointmentTimeBlockView>(view) {

    /**
     * Lazy because it casts the view to Context to read resources, so the view implementation must
     * be a Context. The same header instance starts every list.
     */
    private val header by lazy {
        val headerTitle = (view as Context).resources.getString(R.string.location_swap_time_picker_header)
        AppointmentBlockHeader(headerTitle)
    }

    private var selectedDate = Date()
    /**
     * Holds only the blocks of selectedDate. Null means the next load goes to the network.
     */
    private var memoryCachedBlocks: List<AppointmentBlock>? = null
    /**
     * The previous load is disposed when a new one starts, so an older response cannot overwrite a
     * newer list.
     */
    private var loadDisposable: Disposable? = null
    private var selectedAppointmentBlock: AppointmentBlock? = null
    lateinit var selectedIssues: List<Issue>
    lateinit var location: Location

    fun viewReady() {
        checkUiFlowState()
        getDays()
        loadTimeSlots(true)
        refreshDateHeader()
    }

    fun onActivityResume() {
        analyticsDispatcher.logTimeBlockScreenView()
    }

    fun onBackButton() {
        analyticsDispatcher.logBackSelected()
    }

    private fun checkUiFlowState() {
        mvpView.setupStateSpecificText(getUiFlowState())
    }

    /**
     * Builds today plus 0 through 14 days. A day is marked selected when its day of year equals
     * selectedDate's, so the year is not compared.
     */
    private fun getDays() {
        val today = Date()
        (0..14).map { today.addDays(it) }
            .map { DateWithSelection(it, it.getDayOfYear() == selectedDate.getDayOfYear()) }
            .also { mvpView.displayDays(it) }
    }

    internal fun selectDay(date: Date) {
        selectedDate = date
        clearMemoryBlocksCache()
        getDays()
        loadTimeSlots(true)
        refreshDateHeader()
    }

    /**
     * When newDaySelected is true, the first block of the day is reselected. When false, the block
     * equal to selectedAppointmentBlock stays marked.
     */
    private fun loadTimeSlots(newDaySelected: Boolean) {
        loadDisposable?.dispose()
        val disposable = loadBlocksFromMemory()
            .switchIfEmpty(loadBlocksFromNetwork())
            .subscribeOn(Schedulers.io())
            .map { allBlocks ->
                // Keep only the blocks of the selected day and cache them
                allBlocks.filter {
                    // Compares readable date strings, so the time of day is ignored.
                    it.date
                        .toDate("yyyy-MM-dd'T'HH:mm:ss")
                        .parseReadableDate(mvpView as Context) == selectedDate.parseReadableDate(mvpView as Context)
                }.also {
                    // A later cache hit runs this filter again on the same date, which leaves the
                    // list unchanged.
                    memoryCachedBlocks = it
                }
            }
            .map { appointmentBlocks ->
                val blocks = if (newDaySelected) appointmentBlocks.map { AppointmentBlockWithSelection(it, false) }
                else appointmentBlocks.map { AppointmentBlockWithSelection(it, it == selectedAppointmentBlock) }

                // An empty day yields an empty list with no header, so the subscriber shows the
                // full message and disables Continue.
                if (blocks.isNotEmpty()) {
                    if (newDaySelected) {
                        // For example, a new day with blocks A, B and C marks A and stores it, so
                        // Continue works without a tap.
                        blocks.first().selected = true
                        selectedAppointmentBlock = blocks.first().block
                    }
                    listOf(header) + blocks
                } else emptyList()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ mvpView.displayAppointmentBlocks(it); if (it.isNotEmpty()) mvpView.enableContinueButton() else { mvpView.displayAppointmentsFull(); mvpView.disableContinueButton()} }, {
                // On error the displayed list is left as it was.
                Timber.e(it)
                mvpErrorHandler.handleError(it)
            })

        // Tracked both for bulk disposal and for replacement by the next load.
        compositeDisposable += disposable
        loadDisposable = disposable
    }

    /**
     * A scanned asset with a null businessUnitId raises IllegalArgumentException, which ends in
     * the error handler. With no scanned asset, the subscription is used. The loader shows only
     * when the request is subscribed, so cache hits show none.
     */
    private fun loadBlocksFromNetwork(): Single<List<AppointmentBlock>> =
        getScannedAsset.execute()
            .map { (it.businessUnitId ?: throw IllegalArgumentException("businessUnitId should not be null")) to it.assetId }
            .switchIfEmpty(Single.defer { getUserBusinessUnit() })
            .flatMap { (businessUnitId, assetId) ->
                getAppointmentBlocks.get(businessUnitId, assetId, selectedDate, location.latLng.latitude, location.latLng.longitude, selectedIssues).doOnSubscribe { mvpView.displayAppointBlocksLoader() }
            }

    /**
     * Errors if the subscription is absent or has no assets.
     */
    private fun getUserBusinessUnit() = getSelectedSubscription().map { it.businessUnitId to it.assets.first().assetId }.toSingle()

    private fun refreshDateHeader() {
        val monthYear = selectedDate.parse("MMMM yyyy")
        mvpView.displayMonthYearHeader(monthYear)
    }

    private fun loadBlocksFromMemory(): Maybe<List<AppointmentBlock>> =
        if (memoryCachedBlocks != null) {
            Maybe.just(memoryCachedBlocks!!)
        } else Maybe.empty<List<AppointmentBlock>>()

    private fun clearMemoryBlocksCache() {
        this.memoryCachedBlocks = null
    }

    /**
     * Joins start and end with a hyphen for analytics. Reloading with false reuses the cache, so
     * only the selection changes.
     */
    fun selectAppointmentBlock(appointmentBlock: AppointmentBlock) {
        val timeBlock = String.format("%s-%s", appointmentBlock.startTime, appointmentBlock.endTime)
        analyticsDispatcher.logSelectedTimeslot(timeBlock)
        selectedAppointmentBlock = appointmentBlock
        loadTimeSlots(false)
    }

    fun submit() {
        analyticsDispatcher.logContinueSelected()
        // Without a selection it reports IllegalStateException instead of navigating.
        selectedAppointmentBlock?.let {
            mvpView.navigateToConfirmation(it, selectedIssues, location)
        } ?: mvpErrorHandler.handleError(IllegalStateException("No block selected"))
    }
}
