package app.dialog

/**
 * Each nested object is a singleton of its dialog kind, so callers write CustomDialog.Default(...).
 */
sealed class CustomDialog {
    object Default : DefaultDialog()

    object Action : ActionDialog()

    object Alert : AlertDialog()
}
