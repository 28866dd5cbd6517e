package app.analytics6

/**
 * The user actions a screen reports to analytics. A screen's events object overrides the actions
 * it tracks; the others do nothing.
 */
interface AnalyticsInteraction {
    fun onBack() {}
    fun onContinue() {}
    fun onPrimaryAction() {}
    fun onSecondaryAction() {}
    fun onCloseClick() {}
    fun onConfirmClick() {}
}
