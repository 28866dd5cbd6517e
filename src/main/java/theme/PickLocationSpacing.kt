package theme

import androidx.compose.ui.unit.Dp
import app.ui.theme.Dimensions

// The store tab's spacing: above the city title, before the change-city link and above the list.
val titleTopPadding: Dp get() = Dimensions.defaultPadding
val linkStartPadding: Dp get() = Dimensions.smallPadding
val listTopPadding: Dp get() = Dimensions.size3
