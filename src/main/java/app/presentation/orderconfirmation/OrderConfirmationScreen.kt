/*
 * Shows the order confirmation for keys. OrderConfirmationScreen reads state from
 * OrderConfirmationViewModel and passes its fields to the stateless ConfirmationContent, which
 * lays out the title, description, address and price. When more than one key is selected, the
 * shown total comes from calculateBikeKeysPrice. CurrencyFormatter formats it with the user's
 * country and locale. Confirming calls the view model's confirmOrder and then the navigation
 * callback.
 */
package app.presentation.orderconfirmation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.hilt.navigation.compose.hiltViewModel
import app.config.CurrencyFormatOptions
import app.config.CurrencyFormatter
import app.config.DisposableLifecycleEffect
import app.ui.buttons.BottomBarButtons
import app.ui.theme.AppTheme
import app.ui.theme.Typography
import com.norbeto.R
import com.norbeto.presentation.components.calculateBikeKeysPrice
import com.norbeto.presentation.ui.lost_key.order_confirmation.OrderConfirmationViewModel

@Composable
fun OrderConfirmationScreen(
        viewModel: OrderConfirmationViewModel = hiltViewModel(),
        onNavigateToHomeScreen: () -> Unit
) {
    DisposableLifecycleEffect(onResume = viewModel::onActivityResume)

    // Collects uiState only while the lifecycle is at least STARTED, and each new state recomposes
    // the content below with the fresh fields.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    AppTheme {
        // ConfirmationContent takes weight 1f, so it fills the height left after BottomBarButtons
        // and keeps the buttons at the bottom of the column.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            /**
             * Displays the main content of confirm purchase screen
             */
            ConfirmationContent(
                    modifier = Modifier.weight(weight = 1f),
                    address = uiState.address,
                    numberOfKeysSelected = uiState.numberOfKeysSelected,
                    keyPrice = uiState.keyPrice,
                    currencyCode = uiState.currencyCode,
                    userCountry = uiState.userCountry,
                    userLocale = uiState.userLocale
            )

            // The top button calls confirmOrder and then navigates home in the same click, so the
            // screen leaves as soon as confirmOrder returns.
            BottomBarButtons(
                    bottomButtonClick = {},
                    onTopButtonClick = {
                        viewModel.confirmOrder()
                        onNavigateToHomeScreen()
                    },
                    topButtonText = R.string.blockstore_purchase_confirm_button,
                    showTopButton = true
            )
        }
    }
}

/**
 * Only renders the values passed in, so callers can supply them directly. The price arrives as a
 * Long and becomes a Double only when formatted.
 */
@Composable
fun ConfirmationContent(
        modifier: Modifier = Modifier,
        address: String = "",
        numberOfKeysSelected: Int = 0,
        keyPrice: Long = 0,
        currencyCode: String,
        userCountry: String?,
        userLocale: String?
) {
    Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
    ) {

        Spacer(modifier = Modifier.height(40.dp))

        Text(
                text = stringResource(R.string.blockstore_purchase_confirm_title),
                style = Typography.mediumTypography.h5,
                modifier = Modifier.padding(end = 12.dp)
        )

        Spacer(modifier = Modifier.height(15.dp))

        // numberOfKeysSelected only picks the plural form here. No format arguments are passed, so
        // the count itself is not inserted into the text.
        Text(
                text = pluralStringResource(R.plurals.blockstore_purchase_confirm_description, numberOfKeysSelected),
                style = Typography.mediumTypography.body2,
        )

        Spacer(modifier = Modifier.height(35.dp))

        Text(
                text = pluralStringResource(R.plurals.blockstore_purchase_confirm_location, numberOfKeysSelected),
                style = Typography.mediumTypography.body1.copy(fontSize = 16.sp),
        )

        Spacer(modifier = Modifier.height(5.dp))

        Text(
                text = address,
                style = Typography.mediumTypography.body2
        )

        Spacer(modifier = Modifier.height(35.dp))

        Text(
                text = stringResource(R.string.blockstore_purchase_confirm_amount_label),
                style = Typography.mediumTypography.body1.copy(fontSize = 16.sp),
        )

        Spacer(modifier = Modifier.height(5.dp))

        // The total is only recalculated when more than one key is ordered
        val keyPrice = if (numberOfKeysSelected > 1) {
            // With 3 keys, calculateBikeKeysPrice receives the unit keyPrice, 3 and the currency
            // code, and its result replaces keyPrice for display. With 0 or 1 key the unit price
            // is shown unchanged, so a zero selection still shows one key's price.
            calculateBikeKeysPrice(
                    keyPrice = keyPrice,
                    numberOfKeys = numberOfKeysSelected,
                    currency = currencyCode
            )
        } else {
            keyPrice
        }

        Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
        ) {

            // The count is both the plural quantity and the format argument here, so the label can
            // show the number of keys.
            Text(
                    text = pluralStringResource(
                            R.plurals.blockstore_purchase_confirm_account_label,
                            numberOfKeysSelected,
                            numberOfKeysSelected
                    ),
                    style = Typography.mediumTypography.body2,
            )

            Spacer(modifier = Modifier.width(30.dp))

            // Country and locale may be null. The safe call passes a null price on to
            // CurrencyFormatOptions as null instead of throwing.
            Text(
                    text = CurrencyFormatter.formatCurrency(
                            CurrencyFormatOptions(
                                    currency = currencyCode,
                                    number = keyPrice?.toDouble(),
                                    country = userCountry,
                                    language = userLocale
                            )
                    ),
                    style = Typography.mediumTypography.body1.copy(fontSize = 16.sp),
            )

        }
    }
}
