/*
 * Pairs the click events for the top and bottom bar buttons.
 */
package app.ui.buttons

data class BottomButtonEvents(val top: OnClickEvent, val bottom: OnClickEvent)
