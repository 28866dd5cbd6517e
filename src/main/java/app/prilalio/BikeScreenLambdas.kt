/*
 * Holds fixed composable lambdas for the bike screen as vals on a singleton object, so each lambda
 * instance is created once and then shared. None takes parameters: what it renders is set inside
 * the lambda, and any callbacks it passes are empty. Two declare a receiver scope, which limits
 * where they can be invoked.
 */
package app.prilalio

import com.norbeto.R
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.Colors
import app.ui.theme.Dimensions
import app.ui.theme.Typography

internal object BikeScreenLambdas {

    /**
     * The LazyItemScope receiver lets this serve as a lazy list item's content; it adds a fixed
     * 116 dp of blank height.
     */
    val spacerItem: @Composable LazyItemScope.() -> Unit = {
            Spacer(Modifier.height(116.dp))
    }

    /**
     * The AnimatedVisibilityScope receiver means this can only run inside AnimatedVisibility
     * content. The text is resolved from a string resource at composition and drawn bold in
     * body-large style with a 19 sp line height.
     */
    val shareLinkLabel: @Composable AnimatedVisibilityScope.() -> Unit = {
        ImageLabel(
            stringResource(com.norbeto.R.string.preview_share_link_description),
            modifier = Modifier.padding(start = Dimensions.size82, top = Dimensions.size42, end = Dimensions.size82, bottom = Dimensions.size42),
            chipBackground = Colors.color12,
            imageLabelTextStyle = Typography.mediumTypography.bodyLarge.copy(
                color = Colors.color02,
                fontWeight = FontWeight.Bold,
                lineHeight = 19.sp
            )
        )
    }

    /**
     * Shows the scanner and menu icons with an empty username; the menu and QR callbacks do
     * nothing.
     */
    val topAppBar: @Composable () -> Unit = {
        TopAppBarWithActions(
            showScannerIcon = true,
            showMenuIcon = true,
            username = "",
            onMenuItemClick = {},
            onShowQrCode = {}
        )
    }

    /**
     * Passes true positionally, a fixed support number and empty scanner and WhatsApp handlers.
     */
    val bikeNotLinkedContent: @Composable () -> Unit = {
        BikeNotLinkedToActiveSubscription(
            true,
            username = "",
            supportPhoneNumber = "+31 20 555 0123",
            onScannerIconClick = { },
            onWhatsapp = {}
        )
    }
}
