package lormeNex

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// The service-area warnings under the names the other-address form calls them by.
@Composable
fun outOfServiceErrorMessage(useOfService: Boolean, modifier: Modifier = Modifier) =
    OutOfServiceErrorMessage(visible = useOfService, modifier = modifier)

@Composable
fun tooCloseToStoreErrorMessage(location: Boolean, modifier: Modifier = Modifier) =
    TooCloseToStoreErrorMessage(visible = location, modifier = modifier)
