/*
 * The reported missing item; it picks the lost screen's content and the submitted Issue.
 */
package com.norbeto.ui.lost

enum class MissingItem {
    BIKE, KEY
}
