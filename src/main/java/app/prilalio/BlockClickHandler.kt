/*
 * Routes a tapped block. A canceled appointment is first stored in the view model, then its screen
 * opens; any other block opens its details.
 */
package app.prilalio

import com.norbeto.data.models.BookedSwapBlock

class BlockClickHandler(
    private val viewModel: BikeHomeViewModel,
    private val navigator: BikeNavigator,
) {
    fun onBlockClick(bookedSwapBlock: BookedSwapBlock) {
        if (bookedSwapBlock.isCanceledAppointment) {
            viewModel.updateBookedSwapBlock(bookedSwapBlock)
            navigator.openCanceledAppointment()
        } else {
            navigator.openBlockDetails(bookedSwapBlock)
        }
    }
}
