/*
 * Holds the lost item, which picks the LostUiState branch in each flow.
 */
package com.norbeto.presentation.ui.lost

enum class MissingItem {
    BIKE, KEY
}
