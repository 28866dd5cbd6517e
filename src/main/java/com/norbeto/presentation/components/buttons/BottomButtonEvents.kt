/*
 * Pairs the click settings for a top and a bottom button.
 */
package com.norbeto.presentation.components.buttons

data class BottomButtonEvents(val top: OnClickEvent, val bottom: OnClickEvent)
