/*
 * View contract that adds calls to show and hide a loading indicator.
 */
package com.norbeto.common.mvp

interface MvpLoaderView : MvpView {

    fun showLoader()

    fun hideLoader()

}
