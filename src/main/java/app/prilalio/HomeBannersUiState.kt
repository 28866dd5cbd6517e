/*
 * Holds home banner state: message and label default to null, and visibility defaults to true.
 */
package app.prilalio

data class HomeBannersUiState(
    val generalMessageState: GeneralMessage? = null,
    val isGeneralMessageVisible: Boolean = true,
    val imageLabelState: ImageLabelState? = null,
)
