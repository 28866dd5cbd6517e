package app.store.ui

import com.google.android.gms.maps.model.Marker
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
private class MarkerClickLambda(
    private val onSelect: (String) -> Unit,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : (Marker) -> Boolean {
    /**
     * Selects the store using marker.tag as a string, then shows the sheet in a separate coroutine.
     * False is returned at once, before show() completes.
     */
    override fun invoke(marker: Marker): Boolean {
        onSelect(marker.tag.toString())
        scope.launch {
            sheetState.show()
        }
        return false
    }
}
