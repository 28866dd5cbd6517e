/*
 * Holds a composition-local ViewModelStoreOwner. Readers use the owner provided by storeFor, or
 * fall back to findViewModelStoreOwner when nothing was provided.
 */
package app.viewmodel.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.compositionLocalOf
import androidx.lifecycle.ViewModelStoreOwner

object LocalViewModelStoreOwner {
    /**
     * Null default means "not provided", which is what triggers the fallback in current.
     */
    private val LocalStoreOwnerDefault = compositionLocalOf<ViewModelStoreOwner?> { null }
    val current: ViewModelStoreOwner?
        @Composable
        get() = LocalStoreOwnerDefault.current ?: findViewModelStoreOwner()

    fun storeFor(viewModelStoreOwner: ViewModelStoreOwner): ProvidedValue<ViewModelStoreOwner?> {
        return LocalStoreOwnerDefault.provides(viewModelStoreOwner)
    }
}
