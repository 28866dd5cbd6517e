/*
 * Takes a delivered file, opens it through the openPdf extension on the context, then sets the
 * shared flag to true.
 */
package account.viewmodel

import android.content.Context
import androidx.compose.runtime.MutableState
import app.config.openPdf
import java.io.File

internal class SwapAccountListItemsContractFileSaver(private val context: Context, private val flag: MutableState<Boolean>) : (File) -> Unit {
    override fun invoke(file: File) {
        context.openPdf(file)
        flag.value = true
    }
}
