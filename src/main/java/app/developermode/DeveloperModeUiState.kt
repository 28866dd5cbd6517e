/*
 * An immutable snapshot of the developer screen's two switches and two URL fields, replaced whole
 * via copy.
 */
package app.developermode

data class DeveloperModeUiState(
    val stagingBaseUrlSwitchState: Boolean = true,
    val deploymentSlotSwitchState: Boolean = false,
    val stagingBaseUrlText: String = "https://frontend.example/",
    val deploymentSlotText: String = "https://staging-api.example/",
)
