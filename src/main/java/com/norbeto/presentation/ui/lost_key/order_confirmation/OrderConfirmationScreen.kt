/*
 * Shows the confirmation page after a lost-key order. OrderConfirmationScreen collects the view
 * model's state and passes its address, key count, key price and currency symbol into
 * ConfirmationContent. Below that, a bottom button bar leads back to the home screen.
 * ConfirmationContent only draws what it is given, so the preview can call it directly with sample
 * values.
 */
package com.norbeto.presentation.ui.lost_key.order_confirmation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norbeto.R
import com.norbeto.presentation.components.buttons.BottomBarButtons
import com.norbeto.presentation.components.calculateBikeKeysPrice
import com.norbeto.presentation.theme.AppTheme
import com.norbeto.presentation.theme.Palette
import com.norbeto.presentation.theme.walsheimTypography
import app.config.DisposableLifecycleEffect

@Composable
fun OrderConfirmationScreen(
        viewModel: OrderConfirmationViewModel,
        onNavigateToHomeScreen: () -> Unit,
        onResume: () -> Unit
) {
    // The onResume callback from the caller is passed straight to DisposableLifecycleEffect before
    // the state is read.
    DisposableLifecycleEffect(onResume = onResume)
    // The collected state is read through a delegate, so each new emission recomposes the whole
    // screen with the latest values.
    val viewState by viewModel.state.collectAsStateWithLifecycle()

    AppTheme {
        Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
        ) {
            // Giving the content weight(1f) makes it fill the height left in the column, which
            // pushes BottomBarButtons to the bottom.
            ConfirmationContent(
                    modifier = Modifier.weight(1f),
                    address = viewState.address,
                    numberOfKeysSelected = viewState.numberOfKeysSelected,
                    keyPrice = viewState.keyPrice,
                    currencySymbol = viewState.currencySymbol
            )
            // Only the top button has a label and a navigation action, and it is always enabled.
            BottomBarButtons(
                    onTopButtonClick = onNavigateToHomeScreen,
                    onTopButtonText = R.string.action_navigate_to_home_screen,
                    isTopButtonEnabled = true,
                    onBottomButtonClick = {}
            )
        }
    }
}

/**
 * Every parameter has a default, so a caller such as the preview can pass only some of them; the
 * key count defaults to zero and the price to 0.
 */
@Composable
fun ConfirmationContent(
        modifier: Modifier = Modifier,
        address: String = "",
        numberOfKeysSelected: Int = 0,
        keyPrice: Long = 0,
        currencySymbol: String = ""
) {
    Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(40.dp))
        // The bold font family is rebuilt from its resource on each composition and is used only
        // for the header.
        val font = FontFamily(
                Font(resId = R.font.gt_walsheim_bold, weight = FontWeight.W700)
        )
        Text(
                text = stringResource(id = R.string.order_confirmation_header),
                modifier = Modifier.padding(
                        start = 0.dp,
                        end = 12.dp
                ),
                style = TextStyle(
                        color = Palette.swapBlack,
                        fontSize = 32.sp,
                        lineHeight = 42.sp,
                        fontFamily = font
                )
        )
        Spacer(modifier = Modifier.height(15.dp))
        // Here the key count only chooses the plural form and is not passed as a format argument;
        // the key label below passes it as both.
        Text(
                text = pluralStringResource(id = R.plurals.order_summary_label_body_plural, numberOfKeysSelected),
                style = walsheimTypography.h5
        )
        Spacer(modifier = Modifier.height(35.dp))
        Text(
                text = pluralStringResource(id = R.plurals.order_summary_label_send_key_plural, numberOfKeysSelected),
                style = walsheimTypography.h4
        )
        Spacer(modifier = Modifier.height(5.dp))
        Text(
                text = address,
                style = walsheimTypography.h5
        )
        Spacer(modifier = Modifier.height(35.dp))
        Text(
                text = stringResource(id = R.string.order_summary_label_total_cost),
                style = walsheimTypography.h4
        )
        Spacer(modifier = Modifier.height(5.dp))
        Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
        ) {
            Text(
                    text = pluralStringResource(id = R.plurals.key_label_plural, numberOfKeysSelected, numberOfKeysSelected),
                    style = walsheimTypography.h5
            )
            Spacer(modifier = Modifier.width(30.dp))
            // With two or more keys, the total comes from calculateBikeKeysPrice using the unit
            // price, count and currency. With zero or one key, the unit price is shown as it is.
            // For example, three keys go through the helper, while one key at price 15 shows 15.
            val keyPriceTotal = if (numberOfKeysSelected > 1) {
                calculateBikeKeysPrice(keyPrice, numberOfKeysSelected, currencySymbol)
            } else {
                keyPrice
            }
            // The currency symbol and total are joined with a single space, in that order,
            // whatever type the total has.
            Text(
                    text = "$currencySymbol $keyPriceTotal",
                    style = walsheimTypography.h4
            )
        }
    }
}

/**
 * The preview sets only an address, so the defaults apply to the key count, price and currency.
 */
@Preview(showBackground = true)
@Composable
fun PreviewConfirmation() {
    AppTheme {
        ConfirmationContent(
                address = "Voorbeeldstraat 1 1234AB, Voorbeeldstad"
        )
    }
}
