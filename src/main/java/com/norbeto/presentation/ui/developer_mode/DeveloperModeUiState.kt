/*
 * Holds the developer-mode screen's two switch flags and two URL texts as one immutable snapshot.
 */
package com.norbeto.presentation.ui.developer_mode

data class DeveloperModeUiState(
    val stagingBaseUrlSwitchState: Boolean = true,
    val deploymentSlotSwitchState: Boolean = false,
    val stagingBaseUrlText: String = "https://frontend.bikes.example/",
    val deploymentSlotText: String = "https://api-staging-00.bikes.example/",
)
