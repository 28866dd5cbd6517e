package app.store

import error.handler.MvpErrorView

/**
 * The opening hours screen as StoreDetailPresenter drives it; load failures reach it through
 * MvpErrorView.
 */
interface OpeningHoursView : MvpErrorView {
    fun showOpeningHours(items: List<OpeningHoursItem>)
    fun showStoreInfo(storeInfo: RetailStoreInfoViewModel)
}
