/*
 * Renders the account screen: a scrolling list of grouped account rows, a footer with the user's
 * email and a logout button, and an optional pop-up message, with a web view shown beside them for
 * payment and privacy pages. AccountScreen reads state, the selected row and one-off events from
 * AccountViewModel, then passes the grouped map to AccountList. AccountList emits a header for
 * each group, one AccountListItem per model, and the footer last. Row taps come back as
 * AccountItemId values, and AccountScreen turns each one into a navigation callback or a new
 * WebViewState, which SwapWebView shows until its close handler resets it. Results returned by
 * other screens arrive through screenResultFlow and are passed on to the view model.
 */
package app.ui.account

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norbeto.R
import com.norbeto.data.models.AccountListModel
import app.navigation2.ScreenEffect as AppEvent
import helpmenu.AccountItemId
import app.navigation.nested.NotificationResult as ScreenResult
import app.ui.buttons.ButtonStyle
import app.config.LifecycleEffect
import loaders.CircularProgressLoader
import popup.PopupMessage
import com.norbeto.presentation.components.popup.PopupBanner as ResultType
import com.norbeto.presentation.ui.start.StartActivity
import app.ui.text.ResponsiveText
import app.ui.theme.AppTheme
import app.ui.theme.Colors
import app.ui.theme.Typography
import ui.components.SwapWebView
import ui.components.WebViewState
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest

/**
 * Stacks an optional text line, a fixed-size logout button and a version label, all centred. The
 * text is limited to one line. A null text drops only that row and keeps the button and label. The
 * button is always enabled and never shows loading, so every tap calls onLogoutClick.
 */
@Composable
fun AccountFooter(text: String?, onLogoutClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 48.dp, bottom = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (text != null) {
            ResponsiveText(
                modifier = Modifier.padding(start = 8.dp, end = 8.dp),
                text = text,
                style = TextStyle(
                    color = Colors.secondaryText,
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(R.font.regular, FontWeight.Normal)),
                    lineHeight = 24.sp
                ),
                maxLines = 1
            )
        }
        // The top padding is applied after the 208 by 60 dp size, so it sits inside that box. It
        // shrinks the drawn button by 16 dp instead of adding space above it.
        ButtonStyle.PrimaryButtonLarge.Button(
            text = stringResource(id = R.string.logout),
            onClick = onLogoutClick,
            modifier = Modifier
                .size(width = 208.dp, height = 60.dp)
                .padding(top = 16.dp),
            isLoading = false,
            isEnabled = true,
            hasShadow = true,
            isUppercase = true,
            shape = RoundedCornerShape(50.dp)
        )
        Text(
            text = stringResource(id = R.string.version) + " 4.0.37",
            modifier = Modifier.padding(top = 40.dp),
            style = Typography.mediumTypography.body2
        )
    }
}

/**
 * Draws a group title with a divider under it. A resourceId of 0 renders nothing, so a group keyed
 * by 0 shows its rows with no heading.
 */
@Composable
fun AccountHeader(resourceId: Int) {
    if (resourceId != 0) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(
                text = stringResource(id = resourceId),
                modifier = Modifier.padding(start = 20.dp, top = 24.dp),
                style = Typography.mediumTypography.h6
            )
            Divider(
                modifier = Modifier.padding(top = 16.dp),
                color = Colors.color04,
                thickness = 1.dp,
            )
        }
    }
}

/**
 * Flattens the grouped map into one lazy list, following the map's iteration order. Each entry
 * yields a header item for its key, then every model followed by a divider. Every row whose itemId
 * equals selectedItem is drawn as selected, so duplicate ids would all show the spinner together.
 */
@Composable
fun AccountList(
    grouped: Map<Int, List<AccountListModel>>,
    userEmail: String,
    onItemClick: (AccountItemId) -> Unit,
    onLogoutClick: () -> Unit,
    modifier: Modifier = Modifier,
    selectedItem: AccountItemId? = null,
) {
    LazyColumn(
        modifier = modifier.fillMaxWidth()
    ) {
        grouped.forEach { (header, accountListModels) ->
            item {
                AccountHeader(resourceId = header)
            }
            // The clickable comes before the padding, so the whole padded row is the tap target.
            // Plain rows take their clicks only from this modifier, while banners ignore it and
            // handle taps themselves. The divider is emitted after banner rows as well.
            itemsIndexed(accountListModels) { _, item ->
                AccountListItem(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .clickable { onItemClick(item.itemId) }
                        .padding(16.dp),
                    item = item,
                    isSelected = selectedItem == item.itemId,
                    onItemClick = onItemClick,
                )
                Divider(
                    color = Colors.color04,
                    thickness = 1.dp,
                )
            }
        }
        // The footer is always the last item, even when grouped is empty.
        item {
            AccountFooter(
                text = userEmail,
                onLogoutClick = onLogoutClick,
            )
        }
    }
}

/**
 * Picks one of two layouts from item.isBanner(). A plain row puts a start icon on the left and a
 * label that fills the space up to the end slot. The end slot shows either a spinner while
 * isSelected or the item's end icon.
 */
@Composable
fun AccountListItem(
    modifier: Modifier = Modifier,
    item: AccountListModel,
    isSelected: Boolean = false,
    onItemClick: (AccountItemId) -> Unit,
) {
    if (item.isBanner()) {
        // The banner uses its own layout and ignores the passed modifier
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    top = 24.dp,
                    end = 16.dp,
                    bottom = 24.dp
                )
                .background(
                    color = Colors.color12,
                    shape = RoundedCornerShape(15.dp)
                )
                .border(
                    width = 1.dp,
                    color = Colors.color01,
                    shape = RoundedCornerShape(15.dp)
                )
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { onItemClick(item.itemId) }
        ) {
            // The text column is tied to the image's top and end, so its width is whatever space
            // remains to the right of the 130 dp image, less the two 8 dp margins.
            val (image, texts) = createRefs()
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_banner),
                contentDescription = "",
                modifier = Modifier
                    .size(width = 130.dp, height = 80.dp)
                    .constrainAs(image) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        bottom.linkTo(parent.bottom)
                    },
                tint = Color.Unspecified
            )
            Column(
                modifier = Modifier.constrainAs(texts) {
                    top.linkTo(image.top)
                    start.linkTo(image.end, margin = 8.dp)
                    end.linkTo(parent.end, margin = 8.dp)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                }
            ) {
                Text(
                    text = stringResource(id = R.string.banner_title),
                    style = Typography.mediumTypography.subtitle1,
                )
                // The local copy lets the null check narrow the type for the call below. A null
                // discount leaves the banner showing only its title.
                val totalDiscount = item.totalDiscount
                if (totalDiscount != null) {
                    Text(
                        text = stringResource(
                            id = R.string.banner_discount,
                            totalDiscount
                        ),
                        style = Typography.mediumTypography.body2
                    )
                }
            }
        }
    } else {
        ConstraintLayout(
            modifier = modifier
        ) {
            // The label's end is linked to endIcon in every case, because the spinner and the icon
            // both constrain themselves to that same reference.
            val (startIcon, label, endIcon) = createRefs()
            Icon(
                imageVector = ImageVector.vectorResource(id = item.startImageVector),
                contentDescription = "",
                modifier = Modifier
                    .size(width = 28.dp, height = 28.dp)
                    .constrainAs(startIcon) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        bottom.linkTo(parent.bottom)
                    },
                tint = Color.Unspecified
            )
            // The model's own text wins, and the string resource is read only when itemText is
            // null.
            val itemText = if (item.itemText != null) item.itemText else stringResource(id = item.textResourceId)
            itemText?.let { text ->
                Text(
                    text = text,
                    modifier = Modifier
                        .padding(start = 24.dp)
                        .constrainAs(label) {
                            top.linkTo(parent.top)
                            start.linkTo(startIcon.end)
                            bottom.linkTo(parent.bottom)
                            end.linkTo(endIcon.start)
                            width = Dimension.fillToConstraints
                        },
                    style = Typography.mediumTypography.body2
                )
            }
            // While this row is the view model's selected row, a 20 dp spinner takes the end
            // icon's slot with the same constraints.
            if (isSelected) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(20.dp)
                        .constrainAs(endIcon) {
                            top.linkTo(parent.top)
                            end.linkTo(parent.end)
                            bottom.linkTo(parent.bottom)
                        },
                    color = Colors.progress,
                    strokeWidth = 2.dp
                )
            } else {
                Icon(
                    imageVector = ImageVector.vectorResource(id = item.endImageVector),
                    contentDescription = "",
                    modifier = Modifier.constrainAs(endIcon) {
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    },
                    tint = Color.Unspecified
                )
            }
        }
    }
}

/**
 * Connects AccountViewModel to the UI. It collects state, selectedRow and events with lifecycle
 * awareness and keeps the web view state locally. It turns row taps into navigation callbacks or
 * web view changes. By default viewModel is the instance provided by Hilt.
 */
@Composable
internal fun AccountScreen(
    viewModel: AccountViewModel = hiltViewModel(),
    screenResultFlow: StateFlow<ScreenResult?>?,
    onNavigateToInvoiceScreen: () -> Unit,
    onNavigateToRedeemVoucherScreen: () -> Unit,
    onNavigateToReferFriendScreen: () -> Unit,
    onNavigateToProfileScreen: () -> Unit,
    onNavigateToChangeNotificationScreen: () -> Unit,
    onNavigateToChangePasswordScreen: () -> Unit,
    onNavigateToDeleteAccountScreen: () -> Unit,
    onNavigateToSupportScreen: () -> Unit,
    onNavigateToSubscriptionDetailsScreen: () -> Unit,
) {
    LifecycleEffect(
        onResume = viewModel::onLifecycleResume
    )

    // This is null when no result flow is supplied. The result effect below then sees null and
    // does nothing.
    val screenResult = screenResultFlow?.collectAsStateWithLifecycle()

    val selectedRow by viewModel.selectedRow.collectAsStateWithLifecycle()

    // This is held in remember rather than in the view model, so it returns to its default
    // whenever the screen leaves composition. onClose restores the default WebViewState(), and
    // every handler that opens a page passes true as the first argument.
    var webViewState by remember {
        mutableStateOf(WebViewState())
    }

    // The key is the State holder, not its value. The effect reruns only when the holder itself
    // changes, and it reads the value current at launch.
    LaunchedEffect(screenResult) {
        // Only the notification-settings and password results reach the view model. Any other
        // type, or a null result, is ignored.
        when (screenResult?.value?.type) {
            ResultType.ChangeNotificationSettings -> viewModel.onNotificationSettingsChanged()
            ResultType.ChangePassword -> viewModel.onPasswordChanged()
            else -> {}
        }
    }

    // Captured here because LocalContext can be read only during composition, not inside the
    // effect's coroutine.
    val localContext = LocalContext.current

    // Keyed on Unit, so one collector runs while this screen stays in composition. Only
    // Support (sent after logout) is acted on, and every other event is dropped.
    LaunchedEffect(Unit) {
        viewModel.events.collectLatest { event ->
            if (event is AppEvent.Support) {
                StartActivity.start(localContext)
            }
        }
    }

    val state by viewModel.state.collectAsStateWithLifecycle()

    // Driven only by webViewState. Each handler that opens a page replaces the whole state, and
    // closing puts the default back.
    SwapWebView(
        visible = webViewState.isVisible,
        url = webViewState.url,
        onClose = { webViewState = WebViewState() }
    )

    AppTheme(darkTheme = false) {
        Scaffold(
            topBar = {
                AccountTopHeader()
            },
        ) { paddingValues ->
            if (state.isLoading) {
                // While loading, neither the list nor its footer is composed.
                CircularProgressLoader()
            } else {
                // The email falls back to an empty string, so the footer still composes its text
                // row with empty text instead of skipping it as it would for null.
                AccountList(
                    grouped = state.grouped,
                    userEmail = state.userEmail ?: "",
                    onItemClick = { rowId ->
                        when (rowId) {
                            // Each listed id maps to exactly one action. Ids with no branch reach
                            // the empty else and do nothing.
                            AccountItemId.INVOICES -> onNavigateToInvoiceScreen()
                            // Resets the web view first, then asks the view model for the
                            // recipient. When the load succeeds with a recipient, the payment URL
                            // is built from a tag of the language and country code: language "en"
                            // with country code "DE" gives "en-DE". A failed load opens the
                            // fallback URL instead. A successful load with no recipient keeps the
                            // reset state.
                            AccountItemId.PAYMENT -> {
                                webViewState = WebViewState()
                                viewModel.loadRecipient { isSuccess, language, recipient ->
                                    if (isSuccess) {
                                        if (recipient != null) {
                                            webViewState = WebViewState(
                                                true,
                                                viewModel.getPaymentUrl(
                                                    "$language-${recipient.countryCode}",
                                                    recipient.externalReference
                                                )
                                            )
                                        }
                                    } else {
                                        webViewState = WebViewState(true, viewModel.getPaymentFallbackUrl())
                                    }
                                }
                            }
                            AccountItemId.REDEEM_GIFT_CARD -> onNavigateToRedeemVoucherScreen()
                            AccountItemId.REFER_FRIEND -> onNavigateToReferFriendScreen()
                            // The referral banner and the refer-friend row open the same screen.
                            AccountItemId.REFERRAL_BANNER -> onNavigateToReferFriendScreen()
                            AccountItemId.PROFILE -> onNavigateToProfileScreen()
                            AccountItemId.NOTIFICATIONS -> onNavigateToChangeNotificationScreen()
                            AccountItemId.CHANGE_PASSWORD -> onNavigateToChangePasswordScreen()
                            AccountItemId.PRIVACY_POLICY -> {
                                // The privacy policy opens in the in-app web view rather than
                                // through navigation.
                                webViewState = WebViewState(true, viewModel.getPrivacyPolicyUrl())
                            }
                            AccountItemId.DELETE_ACCOUNT -> onNavigateToDeleteAccountScreen()
                            AccountItemId.HELP -> onNavigateToSupportScreen()
                            AccountItemId.SUBSCRIPTION -> onNavigateToSubscriptionDetailsScreen()
                            else -> {}
                        }
                    },
                    onLogoutClick = { viewModel.onLogoutClick() },
                    modifier = Modifier.padding(top = paddingValues.calculateTopPadding()),
                    selectedItem = selectedRow,
                )
            }
        }

        // popupMessage is read again with ?. because a delegated state property cannot be
        // smart-cast after the null check.
        if (state.popupMessage != null) {
            PopupMessage(
                messageResId = state.popupMessage?.messageResId,
                type = state.popupType,
                onDismiss = viewModel::onHidePopupBanner,
                duration = 5000L,
            )
        }
    }
}

/**
 * Used as the Scaffold's top bar. It is a padded title with no background of its own.
 */
@Composable
fun AccountTopHeader() {
    Text(
        modifier = Modifier.padding(start = 20.dp, top = 24.dp, end = 20.dp),
        text = stringResource(R.string.account),
        style = Typography.mediumTypography.h5
    )
}
