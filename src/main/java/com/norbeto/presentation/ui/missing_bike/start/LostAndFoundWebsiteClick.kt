/*
 * Logs the lost-and-found website click, then opens the given URL through the view model.
 */
package com.norbeto.presentation.ui.missing_bike.start

internal class LostAndFoundWebsiteClick(private val mViewModel: DorleNoStartViewModel) :
    (String) -> Unit {
    override fun invoke(it: String) {
        mViewModel.logLostAndFoundWebsite()
        mViewModel.openBrowser(it)
    }
}
