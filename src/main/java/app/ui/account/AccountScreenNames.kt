/*
 * Maps the names the account screen calls onto AccountViewModel, its state and shared UI types.
 * Nearly every member is a one-line forward with no state of its own. The exceptions are
 * popupMessage and popupType, which choose what the banner shows and how, and the Button wrapper,
 * which adapts its parameters to ButtonStyle.show.
 */
package app.ui.account

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.analytics6.ScreenInteractionEvents
import app.navigation.nested.NotificationResult
import app.ui.buttons.ButtonStyle
import app.ui.theme.Colors
import com.norbeto.data.api.responses.payments.Recipient
import com.norbeto.data.models.AccountListModel
import popup.PopupBannerState
import popup.PopupType
import ui.components.WebViewState

// The account screen (AccountScreenKt) calls its view model, state and helpers by these names.

internal fun AccountViewModel.onLifecycleResume() = trackScreenView()

/** The row whose request is loading (PAYMENT while the recipient loads). */
internal val AccountViewModel.selectedRow get() = loadingRow

/**
 * A notification-settings change shows the default banner, and a password change shows the
 * secondary one, which popupType turns into PopupType.Alternative.
 */
internal fun AccountViewModel.onNotificationSettingsChanged() = showPopupBanner()
internal fun AccountViewModel.onPasswordChanged() = showPopupBannerSecondary()
internal fun AccountViewModel.onLogoutClick() = logout()
internal fun AccountViewModel.onHidePopupBanner() = hidePopupBanner()

/**
 * The suspending callback goes to observeRecipient unchanged; its String and Recipient arguments
 * may be null.
 */
internal fun AccountViewModel.loadRecipient(result: suspend (Boolean, String?, Recipient?) -> Unit) =
    observeRecipient(result)

/**
 * externalReference may be null and is passed on as given.
 */
internal fun AccountViewModel.getPaymentUrl(locale: String, externalReference: String?) =
    buildChangePaymentUrl(locale, externalReference)

internal fun AccountViewModel.getPaymentFallbackUrl() = getPaymentMethodUrl()

internal val AccountViewModelState.isLoading get() = loading
internal val AccountViewModelState.grouped get() = accountListModelMap
/** The banner shown, while one is to be shown. */
internal val AccountViewModelState.popupMessage get() = popupBannerState.takeIf { showPopupBanner }
/**
 * Only PopupBannerState.Secondary gives Alternative, and every other state gives Default, even
 * while no banner is shown.
 */
internal val AccountViewModelState.popupType
    get() = if (popupBannerState == PopupBannerState.Secondary) PopupType.Alternative else PopupType.Default

fun ScreenInteractionEvents.logScreenView() = trackScreenView()

fun AccountListModel.isBanner() = isBanner

val NotificationResult.type get() = showNotification

val WebViewState.isVisible get() = show

/**
 * The same grey, color11, as BikeColors.grey.
 */
val Colors.secondaryText get() = Colors.color11
/**
 * The theme's primary colour, color05.
 */
val Colors.progress get() = Colors.primary

/**
 * isEnabled becomes show's enabled, and with isUppercase set a label "Pay" is drawn as "PAY". The
 * shape defaults to corners rounded by 2 dp.
 */
@Composable
fun ButtonStyle.Button(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    isEnabled: Boolean = true,
    hasShadow: Boolean = true,
    isUppercase: Boolean = false,
    shape: RoundedCornerShape = RoundedCornerShape(2.dp),
) = show(
    text = if (isUppercase) text.uppercase() else text,
    onClick = onClick,
    modifier = modifier,
    enabled = isEnabled,
    isLoading = isLoading,
    shape = shape,
)
