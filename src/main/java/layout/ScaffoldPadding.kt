package layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier

/** Keeps a scaffold's content clear of its bars: the padding the scaffold hands to its content. */
fun Modifier.scaffoldPadding(paddingValues: PaddingValues): Modifier = padding(paddingValues)
