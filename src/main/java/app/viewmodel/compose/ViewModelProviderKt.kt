/*
 * Gets or creates a ViewModel in the receiver's store. The factory is picked in order: explicit
 * factory, then the owner's default factory, then a plain provider.
 */
package app.viewmodel.compose

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

fun <VM : ViewModel> ViewModelStoreOwner.createViewModel(
    modelClass: KClass<VM>,
    key: String?,
    factory: ViewModelProvider.Factory?,
    extras: CreationExtras,
): VM {
    val provider =
        if (factory != null) {
            ViewModelProvider.create(viewModelStore, factory, extras)
        } else {
            if (this is HasDefaultViewModelProviderFactory) {
                ViewModelProvider.create(viewModelStore, defaultViewModelProviderFactory, extras)
            } else {
                // This branch is reached only when there is no factory and no default factory, and
                // the given extras are not used.
                ViewModelProvider.create(this)
            }
        }

    // An identical key and class return the instance already held in the store; without a key, the
    // provider's class-based default key is used.
    return if (key != null) {
        provider[key, modelClass]
    } else {
        provider[modelClass]
    }
}
