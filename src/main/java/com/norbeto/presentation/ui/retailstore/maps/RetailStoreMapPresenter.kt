/*
 * Presents retail stores on a map screen. getStores loads the list off the main thread, keeps it
 * in stores and gives the view map items marked open or closed for the current time.
 * searchSwapStore filters that kept list by name, so it finds nothing before a load succeeds.
 * Failed loads go to the error handler, and the other handlers only forward screen events to
 * analytics.
 */
package com.norbeto.presentation.ui.retailstore.maps

import com.norbeto.analytics.retail_store.SwapStoresAnalyticsDispatcher
import com.norbeto.common.mvp.MvpErrorHandler
import com.norbeto.common.mvp.Presenter
import com.norbeto.data.api.responses.locations.Store
import com.norbeto.data.usecases.GetStores
import com.norbeto.utils.toDate
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

class RetailStoreMapPresenter @Inject constructor(
  mapView: RetailStoreMapView,
  private val getStores: GetStores,
  private val analyticsDispatcher: SwapStoresAnalyticsDispatcher,
  private val mvpErrorHandler: MvpErrorHandler
) : Presenter<RetailStoreMapView>(mapView) {

  /**
   * Last list from getStores; empty until the first load succeeds and replaced on each later one.
   */
  private var stores: List<Store> = emptyList()

  fun onActivityResume() {
    analyticsDispatcher.logSwapStoresMapScreenView()
  }

  fun onBackButton() {
    analyticsDispatcher.logSwapStoreMapBack()
  }

  fun onRetailStoreClicked(retailStoreId: String) {
    analyticsDispatcher.logSwapStoreMapDetailClicked(retailStoreId)
  }

  /**
   * Fetches on the io scheduler and delivers on the main thread; the subscription joins the
   * inherited compositeDisposable.
   */
  fun getStores() {
    val subscription = getStores.get()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        { listedStores ->
          stores = listedStores
          mvpView.onRetailStoresListed(
            mapToListViewModels(listedStores)
          )
        },
        { throwable ->
          Timber.e(throwable)
          mvpErrorHandler.handleError(throwable)
        }
      )
    compositeDisposable.add(subscription)
  }

  /**
   * Example: "main st" becomes the pattern main.*st, which matches the lowercased name "main
   * street"; an empty query matches every named store.
   */
  fun searchSwapStore(query: String = "") {
    // Words of the query are matched literally, in order, with anything in between
    val regex = Regex(
      query
        .lowercase(Locale.getDefault())
        .split(" ")
        .joinToString(".*") { Regex.escape(it) }
    )

    // Stores with a null name never match.
    val result = stores.filter { store ->
      store.name?.lowercase(Locale.getDefault())?.let { regex.containsMatchIn(it) } ?: false
    }

    mvpView.onSwapStoresFound(result)
  }

  private fun mapToListViewModels(stores: List<Store>): List<RetailStoreMapViewModel> {
    val now = Calendar.getInstance()
    val dayOfWeek = now.get(Calendar.DAY_OF_WEEK)

    val openNow = Calendar.getInstance()
    val closeNow = Calendar.getInstance()
    val result = ArrayList<RetailStoreMapViewModel>(stores.size)
    stores.forEach { store ->
      var open = Calendar.getInstance()
      var close = Calendar.getInstance()

      store.openingHours?.let {
        // The day is read once, so every store is judged by today's hours.
        val (openingTime, closingTime) = when (dayOfWeek) {
          Calendar.SUNDAY -> Pair(it.sundayStart, it.sundayClose)
          Calendar.MONDAY -> Pair(it.mondayStart, it.mondayClose)
          Calendar.TUESDAY -> Pair(it.tuesdayStart, it.tuesdayClose)
          Calendar.WEDNESDAY -> Pair(it.wednesdayStart, it.wednesdayClose)
          Calendar.THURSDAY -> Pair(it.thursdayStart, it.thursdayClose)
          Calendar.FRIDAY -> Pair(it.fridayStart, it.fridayClose)
          Calendar.SATURDAY -> Pair(it.saturdayStart, it.saturdayClose)
          else -> throw IllegalArgumentException("No such day")
        }

        openingTime?.let { open.setTime(openingTime.toDate("HH:mm")) }
        closingTime?.let { close.setTime(closingTime.toDate("HH:mm")) }
      }
      // Only hour and minute are copied, so openNow and closeNow keep the date and seconds they
      // were created with and are reused for each store. Example: 09:00 to 17:00 with now at 12:30
      // gives true.
      openNow[Calendar.HOUR_OF_DAY] = open.get(Calendar.HOUR_OF_DAY)
      openNow[Calendar.MINUTE] = open.get(Calendar.MINUTE)

      closeNow[Calendar.HOUR_OF_DAY] = close.get(Calendar.HOUR_OF_DAY)
      closeNow[Calendar.MINUTE] = close.get(Calendar.MINUTE)

      val openGreenDot = now.after(openNow) && now.before(closeNow)

      result.add(
        RetailStoreMapViewModel(store.locationId, store.name, store.latitude, store.longitude, openGreenDot)
      )
    }
    return result
  }
}
