/*
 * Drives a screen where the user picks one of the next 15 days and then an appointment time block
 * on that day before going to confirmation. viewReady and selectDay each publish the day strip,
 * load the blocks and refresh the month header, while selectAppointmentBlock reloads the same day
 * with the tapped block marked. Blocks come from an in-memory cache for the selected day if
 * present, otherwise from the network; they are filtered to the selected day on an io thread and
 * delivered to the view on the main thread. The loads share selectedDate, memoryCachedBlocks and
 * selectedAppointmentBlock, and submit reads the last of these.
 */
package com.norbeto.ui.planswap.appointmenttimeblock

import android.annotation.SuppressLint
import android.content.Context
import com.norbeto.R
import com.norbeto.common.mvp.MvpErrorHandler
import com.norbeto.common.mvp.Presenter
import com.norbeto.common.mvp.plusAssign
import com.norbeto.data.Issue
import com.norbeto.data.models.AppointmentBlock
import com.norbeto.data.models.Location
import com.norbeto.data.usecases.GetAppointmentBlocks
import com.norbeto.data.usecases.GetScannedAsset
import com.norbeto.data.usecases.GetSelectedSubscription
import com.norbeto.presentation.ui.planswap.storetimeblock.appointmentblocks.AppointmentBlockHeader
import com.norbeto.presentation.ui.planswap.storetimeblock.appointmentblocks.AppointmentBlockItem
import com.norbeto.presentation.ui.planswap.storetimeblock.appointmentblocks.AppointmentBlockWithSelection
import com.norbeto.ui.planswap.storetimeblock.days.DateWithSelection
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
import java.util.Date
import timber.log.Timber

@SuppressLint("CheckResult")
class ChooseAppointmentTimeBlockPresenter(
    view: ChooseAppointmentTimeBlockView,
    private val selectedIssues: List<Issue>,
    private val location: Location,
    private val getAppointmentBlocks: GetAppointmentBlocks,
    private val getScannedAsset: GetScannedAsset,
    private val getSelectedSubscription: GetSelectedSubscription,
    private val mvpErrorHandler: MvpErrorHandler
) : Presenter<ChooseAppointmentTimeBlockView>(view) {

    private val header: AppointmentBlockHeader by lazy {
        // The view must also be a Context, or this cast throws on first use; the lazy header is
        // built on the first non-empty load.
        AppointmentBlockHeader((view as Context).resources.getString(R.string.location_swap_time_picker_header))
    }

    private var selectedDate: Date = Date()

    /**
     * Holds only the blocks of selectedDate; null means nothing is cached, and selectDay resets it
     * so the new day is fetched.
     */
    private var memoryCachedBlocks: List<AppointmentBlock>? = null
    private var selectedAppointmentBlock: AppointmentBlock? = null
    /**
     * The previous load's subscription, disposed at the start of each load so an older result
     * cannot overwrite a newer one.
     */
    private var loadDisposable: Disposable? = null


    fun viewReady() {
        getDays()
        loadTimeSlots(newDaySelected = true)
        refreshDateHeader()
    }

    private fun getDays() {
        val today = Date()
        val days =
            (0..14).map { today.addDays(it) }
                .map {
                    DateWithSelection(
                        date = it,
                        selected = it.getDayOfYear() == selectedDate.getDayOfYear()
                    )
                }

        mvpView.displayDays(days = days)
    }

    internal fun selectDay(date: Date) {
        selectedDate = date
        clearMemoryBlocksCache()
        getDays()
        loadTimeSlots(newDaySelected = true)
        refreshDateHeader()
    }

    private fun loadTimeSlots(newDaySelected: Boolean) {
        loadDisposable?.dispose()
        // The date is captured at load start so the cache is written only if the user has not
        // picked another day meanwhile.
        val date = selectedDate
        compositeDisposable += loadBlocksFromMemory()
            .switchIfEmpty(loadBlocksFromNetwork())
            .subscribeOn(Schedulers.io())
            .map { appointments ->
                val blocks = mutableListOf<AppointmentBlock>()

                appointments.forEach {
                    // Days are matched by their readable strings, so a block at 09:00 matches a
                    // selected date holding any time on that same day.
                    val day = it.date.toDate("yyyy-MM-dd'T'HH:mm:ss").parseReadableDate(mvpView as Context)
                    val selectedDateString = date.parseReadableDate(mvpView as Context)

                    if (day == selectedDateString) {
                        blocks.add(it)
                    }
                }
                if (date == selectedDate) memoryCachedBlocks = blocks
                // On a new day every block starts unselected and the first is then auto-selected;
                // otherwise the selection is kept by equality with selectedAppointmentBlock.
                val items = if (newDaySelected) {
                    blocks.map { AppointmentBlockWithSelection(it, false) }
                } else {
                    blocks.map { AppointmentBlockWithSelection(it, it == selectedAppointmentBlock) }
                }
                // A non-empty result is prefixed with the header; an empty one makes the view show
                // the full state and disable continue.
                if (items.isNotEmpty()) {
                    if (newDaySelected) {
                        items.first().selected = true
                        selectedAppointmentBlock = items.first().block
                    }
                    val newItems = mutableListOf<AppointmentBlockItem>(header)
                    newItems.addAll(items)
                    newItems
                } else listOf()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ items ->
                mvpView.displayAppointmentBlocks(appointmentBlocks = items)
                if (items.isNotEmpty()) mvpView.enableContinueButton()
                else {
                    mvpView.displayAppointmentsFull()
                    mvpView.disableContinueButton()
                }
            }, {
                Timber.e(it)
                mvpErrorHandler.handleError(it)
            }).also { loadDisposable = it }
    }

    /**
     * Takes the business unit and asset ids from the scanned asset, falling back to the selected
     * subscription only when no asset is scanned; a scanned asset without businessUnitId errors
     * into mvpErrorHandler.
     */
    private fun loadBlocksFromNetwork(): Single<List<AppointmentBlock>> {
        return getScannedAsset.execute()
            .map { scannedAsset ->
                (scannedAsset.businessUnitId
                    ?: throw IllegalArgumentException("businessUnitId should not be null")) to scannedAsset.assetId
            }
            .switchIfEmpty(Single.defer { getUserBusinessUnit() })
            .flatMap {
                // The loader is shown when this request is subscribed, which happens only on the
                // network path, not for cached blocks.
                getAppointmentBlocks.get(
                    businessUnitId = it.first,
                    assetId = it.second,
                    date = selectedDate,
                    latitude = location.latLng.latitude,
                    longitude = location.latLng.longitude,
                    issues = selectedIssues,
                    bike = getScannedAsset.execute().blockingGet()
                ).doOnSubscribe { mvpView.displayAppointBlocksLoader() }
            }
    }

    /**
     * Uses the subscription's first asset; an empty Maybe becomes an error through toSingle.
     */
    private fun getUserBusinessUnit(): Single<Pair<String, String>> {
        return getSelectedSubscription()
            .map { Pair(it.businessUnitId, it.assets.first().assetId) }
            .toSingle()
    }

    private fun refreshDateHeader() {
        val dateText = selectedDate.parse("MMMM yyyy")
        mvpView.displayMonthYearHeader(date = dateText)
    }

    private fun loadBlocksFromMemory(): Maybe<List<AppointmentBlock>> {
        // A cached empty list is still emitted, so an empty day is not refetched until selectDay
        // clears the cache.
        return memoryCachedBlocks?.run { Maybe.just(this) } ?: Maybe.empty()
    }

    private fun clearMemoryBlocksCache() {
        memoryCachedBlocks = null
    }

    fun selectAppointmentBlock(appointmentBlock: AppointmentBlock) {
        // Reloads with newDaySelected false, normally from the cache, so only the selection
        // markers change.
        this.selectedAppointmentBlock = appointmentBlock
        loadTimeSlots(newDaySelected = false)
    }

    fun submit() {
        val selectedAppointmentBlock = selectedAppointmentBlock
        // Submitting with nothing selected reports an IllegalStateException instead of navigating.
        if (selectedAppointmentBlock == null) {
            mvpErrorHandler.handleError(IllegalStateException("No block selected"))
        } else {
            mvpView.navigateToConfirmation(
                block = selectedAppointmentBlock,
                selectedIssues = selectedIssues,
                location = location
            )
        }
    }
}
