/*
 * Lists the calls the contract presenter makes on its screen, on top of the inherited loader and
 * error calls.
 */
package com.norbeto.ui.contract

import com.norbeto.common.mvp.MvpErrorView
import com.norbeto.common.mvp.MvpLoaderView
import java.io.File

interface ContractView : MvpLoaderView, MvpErrorView {

    fun showSubscriptionInformation(
        imageUrl: String,
        id: String,
        location: String,
        type: String?,
        startDate: String?
    )

    fun openPdf(file: File)
    fun showDownloadContractError()

}
