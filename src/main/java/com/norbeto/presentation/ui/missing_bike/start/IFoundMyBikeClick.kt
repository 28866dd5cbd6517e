/*
 * Click handler that forwards straight to the view model's onIFoundMyBike.
 */
package com.norbeto.presentation.ui.missing_bike.start

internal class IFoundMyBikeClick(private val mViewModel: DorleNoStartViewModel) : () -> Unit {
    override fun invoke() {
        mViewModel.onIFoundMyBike()
    }
}
