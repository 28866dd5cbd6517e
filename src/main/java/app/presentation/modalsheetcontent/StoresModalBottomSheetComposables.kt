/*
 * Holds three composable lambdas for a stores modal bottom sheet: a sample store list, a loading
 * spinner inside a lazy list item, and an empty placeholder. Each public var delegates to a
 * private object. Callers can swap any of them by assigning a new lambda. The default bodies
 * ignore the coroutine scope and sheet state they receive.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package app.presentation.modalsheetcontent

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import com.norbeto.data.api.responses.locations.Store
import kotlinx.coroutines.CoroutineScope
import loaders.CircularProgressLoader
import app.ui.theme.Dimensions
import kotlin.collections.listOf

object StoresModalBottomSheetComposables {

    private object StoreListLambda {
        // Sample data for previewing the store list
        @Composable
        fun renderStoreList(coroutineScope: CoroutineScope, sheetState: ModalBottomSheetState) {
            // selectedStore is a separate instance with the same field values as the first entry,
            // so whether it shows as selected depends on how StoresSheetContent compares stores.
            StoresSheetContent(
                storeList = listOf(
                    Store("1", "In store West", "Sample Street", "1A", null, "Sampletown", 1.0, 1.0),
                    Store("2", "In store Oost", "Demo Lane", "2", null, "Sampletown", 2.0, 2.0),
                    Store("3", "In store Zuid", "Test Avenue", "3", null, "Sampletown", 3.0, 3.0),
                    Store("4", "In store Oud-Zuid", "Mock Road", "4-6", null, "Sampletown", 4.0, 4.0),
                ),
                selectedStore = Store("1", "In store West", "Sample Street", "1A", null, "Sampletown", 1.0, 1.0),
                showEmpty = false,
                onStoreSelected = StoreSelectionLambda::onStoreSelected
            )
        }
    }

    private object StoreSelectionLambda {
        /**
         * Selection does nothing, so tapping a store in this list changes no state.
         */
        fun onStoreSelected(store: Store) {
        }
    }

    private object PlaceholderLambda {
        @Composable
        fun renderPlaceholder(
            coroutineScope: CoroutineScope,
            sheetState: ModalBottomSheetState
        ) {
        }
    }

    private object StoresItemContentLambda {
        @Composable
        fun renderItemContent() {
            CircularProgressLoader(
                size = Dimensions.size60
            )
        }
    }


    /**
     * These are vars on a singleton, so any reassignment is seen by every caller for the rest of
     * the process.
     */
    var storeListLambda: @Composable (CoroutineScope, ModalBottomSheetState) -> Unit = { scope, state ->
        StoreListLambda.renderStoreList(scope, state)
    }

    var itemContentLambda: @Composable LazyItemScope.() -> Unit = {
        StoresItemContentLambda.renderItemContent()
    }

    var placeholderLambda: @Composable (CoroutineScope, ModalBottomSheetState) -> Unit = { scope, state ->
        PlaceholderLambda.renderPlaceholder(scope, state)
    }
}
