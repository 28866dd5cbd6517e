/*
 * Renders the account tab. AccountScreen connects an AccountViewModel to lifecycle resume, to an
 * optional navigation result and to its one-shot events, then draws a scaffold from the view
 * model's state with a popup banner on top. AccountList turns a map of header string ids to rows
 * into one lazy list that ends with a footer. Each row is drawn either as a bordered referral
 * banner or as a plain icon and title row. A change-password event opens ChangePasswordActivity
 * through an activity-result launcher, and its result goes back to the view model tagged as
 * PopupBannerState.ChangePassword.
 */
package com.norbeto.presentation.ui.main.bottom_nav.account

import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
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
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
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
import com.norbeto.presentation.components.buttons.CustomButton
import com.norbeto.presentation.components.popup.PopupBanner
import com.norbeto.presentation.components.popup.PopupBannerState
import com.norbeto.presentation.components.popup.PopupMessage
import com.norbeto.presentation.components.selector.model.RowSelectorItemIDs
import com.norbeto.presentation.components.text.ResponsiveText
import com.norbeto.presentation.navigation.nested_nav.AccountResult
import com.norbeto.presentation.theme.AppTheme
import com.norbeto.presentation.theme.Palette
import com.norbeto.presentation.theme.appTypography
import app.config.DisposableLifecycleEffect
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest

@Composable
fun AccountScreen(
    model: AccountViewModel = hiltViewModel(),
    result: StateFlow<AccountResult?>?,
) {
    DisposableLifecycleEffect(
        onResume = model::onLifecycleResume
    )
    // result is nullable. When it is null, resultState is null too and the effect below never
    // calls the view model.
    val resultState = result?.collectAsStateWithLifecycle()

    // The key is the State holder, not its value, so the check runs when the effect first launches
    // or when a different flow is passed in, and it reads the value once per launch.
    LaunchedEffect(resultState) {
        val state = resultState?.value
        // Only a ChangeNotificationSettings banner request triggers the view model. A null result
        // or any other banner is ignored here.
        if (state?.showNotification == PopupBanner.ChangeNotificationSettings) {
            model.onChangeNotificationSettings()
        }
    }

    // The launcher is registered during composition so it exists before any event can call launch.
    // Every activity result is forwarded with the ChangePassword tag, which lets the view model
    // tell it apart from other flows.
    val changePasswordLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { activityResult -> model.onActivityResult(activityResult, PopupBannerState.ChangePassword) }
    )
    val context = LocalContext.current

    // The Unit key starts collection once, and it is cancelled when AccountScreen leaves
    // composition. collectLatest cancels handling of an earlier event if a newer one arrives
    // first.
    LaunchedEffect(Unit) {
        model.events.collectLatest { event ->
            when (event) {
                is AccountSideEffect.GoToTransferBankDetails -> {}
                is AccountSideEffect.GoToChangePassword -> {
                    // This uses the context captured from LocalContext, so the activity is started
                    // from the screen's own host.
                    val intent = Intent(context, ChangePasswordActivity::class.java)
                    changePasswordLauncher.launch(intent)
                }
                is AccountSideEffect.GoToServerEnvironmentActivity -> {}
                is AccountSideEffect.ShowError -> {}
                is AccountSideEffect.ShowLoadingIndicator -> {}
            }
        }
    }

    // The state is collected only while the lifecycle is at least STARTED, so updates made in the
    // background appear on the next start.
    val state = model.state.collectAsStateWithLifecycle()

    AppTheme(enablePadding = false) {
        Scaffold(
            topBar = { AccountTopHeader() }
        ) {
            // The State holder itself, not a snapshot of its value, is handed to the content, so
            // the content reads the current value when it recomposes.
            AccountScreenContent(
                paddingValues = it,
                viewModel = model,
                context = context,
                stateDelegate = state
            )
        }

        // The popup is composed only when a banner state exists. Its visibility is driven
        // separately by showPopupBanner, and dismissal is reported back through
        // onPopupBannerDismiss.
        state.value.popupBannerState?.let { popupBannerState ->
            PopupMessage(
                message = popupBannerState.text,
                visible = state.value.showPopupBanner,
                onDismiss = { model.onPopupBannerDismiss() },
                duration = 5000L
            )
        }
    }
}


/**
 * The map's iteration order sets the section order. For example, {A to [x, y], B to [z]} emits
 * header A, x, y, header B, z, and then the footer. Items have no keys, so the lazy list tracks
 * them by position.
 */
@Composable
fun AccountList(
    grouped: Map<Int, List<AccountListModel>>,
    userEmail: String,
    onItemClick: (RowSelectorItemIDs) -> Unit,
    onLogoutClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    LazyColumn(
        modifier = modifier.fillMaxWidth()
    ) {
        grouped.forEach { (headerTitle, items) ->
            item {
                AccountHeader(textResource = headerTitle)
            }
            items(items) { item ->
                AccountListItem(item = item, onItemClick = onItemClick)
            }
        }

        item {
            AccountFooter(
                email = userEmail,
                onLogoutClick = onLogoutClick
            )
        }
    }
}

@Composable
fun AccountTopHeader() {
    Text(
        text = stringResource(id = R.string.your_account_title),
        modifier = Modifier.padding(start = 20.dp, top = 24.dp, end = 20.dp),
        style = appTypography.h4
    )
}

/**
 * A resource id of 0 is never valid on Android, so a section keyed by 0 shows its rows with no
 * title and no divider.
 */
@Composable
fun AccountHeader(@StringRes textResource: Int) {
    if (textResource != 0) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(
                text = stringResource(id = textResource),
                modifier = Modifier.padding(start = 20.dp, top = 24.dp),
                style = appTypography.h5
            )
            Divider(
                modifier = Modifier.padding(top = 16.dp),
                thickness = 1.dp,
                color = Palette.borderGray
            )
        }
    }
}


/**
 * A null email hides the email line only. The logout button and the version label are always
 * shown.
 */
@Composable
fun AccountFooter(
    email: String?,
    onLogoutClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 48.dp, bottom = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        email?.let { userEmail ->
            val fontFamily = FontFamily(
                Font(R.font.gt_walsheim_regular, FontWeight.W400)
            )
            // maxLines is 1, so a long address stays on a single line.
            ResponsiveText(
                modifier = Modifier.padding(horizontal = 8.dp),
                text = userEmail,
                style = TextStyle(
                    fontSize = 16.sp,
                    fontFamily = fontFamily,
                    lineHeight = 24.sp,
                    color = Palette.black
                ),
                maxLines = 1
            )
        }

        // Padding is applied after size, so the 16dp top inset is taken out of the fixed 60dp
        // height, which leaves 44dp for the button itself.
        CustomButton.PrimaryButtonLarge(
            text = stringResource(R.string.menu_logout),
            onClick = onLogoutClick,
            modifier = Modifier
                .size(208.dp, 60.dp)
                .padding(top = 16.dp),
            shape = RoundedCornerShape(50.dp)
        )
        // The label comes from a localized string, followed by a version text written directly
        // into the code.
        Text(
            text = "${stringResource(R.string.app_version_label)} 4.0.14",
            modifier = Modifier.padding(top = 40.dp),
            style = appTypography.subtitle1
        )
    }
}

/**
 * isBanner() chooses between the two layouts. Both report item.itemId to onItemClick when tapped.
 * Only the regular row is followed by a divider.
 */
@Composable
fun AccountListItem(
    item: AccountListModel,
    onItemClick: (RowSelectorItemIDs) -> Unit
) {
    if (item.isBanner()) {
        // Padding comes before background and border, so the 16dp inset acts as an outer margin.
        // The rounded fill and the outline are drawn only inside it.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 24.dp, end = 16.dp)
                .background(Palette.lightActiveStatus, RoundedCornerShape(15.dp))
                .border(1.dp, Palette.activeStatus, RoundedCornerShape(15.dp))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { onItemClick(item.itemId) }
                )
        ) {
            // The icon is pinned to the start and bottom of the card. The text column sits 12dp to
            // the icon's right and 12dp below the top.
            val (giftIcon, bannerTextColumn) = createRefs()
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_gift_referral),
                contentDescription = "",
                modifier = Modifier
                    .size(width = 130.dp, height = 80.dp)
                    .constrainAs(giftIcon) {
                        start.linkTo(parent.start)
                        bottom.linkTo(parent.bottom)
                    },
                tint = Color.Unspecified
            )

            Column(
                modifier = Modifier.constrainAs(bannerTextColumn) {
                    start.linkTo(giftIcon.end, margin = 12.dp)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top, margin = 12.dp)
                }
            ) {
                Text(
                    text = stringResource(id = R.string.referral_account_banner_title),
                    style = appTypography.h5.copy(fontSize = 18.sp, lineHeight = 24.sp)
                )
                // The subtitle appears only when totalDiscount is present. The value is passed as
                // the format argument of the subtitle string.
                item.totalDiscount?.let { totalDiscount ->
                    Text(
                        text = stringResource(id = R.string.referral_account_banner_subtitle, totalDiscount),
                        style = appTypography.subtitle1
                    )
                }
            }
        }
    } else {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clickable(onClick = { onItemClick(item.itemId) })
                .padding(16.dp)
        ) {
            val (startIcon, title, endIcon) = createRefs()
            Icon(
                imageVector = ImageVector.vectorResource(item.startImageVector),
                contentDescription = "",
                modifier = Modifier
                    .size(28.dp)
                    .constrainAs(startIcon) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        bottom.linkTo(parent.bottom)
                    },
                tint = Color.Unspecified
            )

            // An explicit itemText takes precedence. The string resource is looked up only when
            // itemText is null.
            val titleText = item.itemText ?: stringResource(id = item.textResourceId)

            titleText?.let {
                Text(
                    text = it,
                    modifier = Modifier
                        .padding(start = 24.dp)
                        .constrainAs(title) {
                            top.linkTo(parent.top)
                            start.linkTo(startIcon.end)
                            bottom.linkTo(parent.bottom)
                            // The title is linked between the two icons. fillToConstraints
                            // stretches its height to the full height of the row.
                            end.linkTo(endIcon.start)
                            height = Dimension.fillToConstraints
                        },
                    style = appTypography.subtitle1.copy(
                        color = Palette.swapBlack
                    )
                )
            }

            Icon(
                imageVector = ImageVector.vectorResource(item.endImageVector),
                contentDescription = "",
                modifier = Modifier.constrainAs(endIcon) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                },
                tint = Color.Unspecified
            )
        }
        // The divider sits outside the ConstraintLayout but in the same lazy item, so it spans the
        // full width below every regular row.
        Divider(
            thickness = 1.dp,
            color = Palette.borderGray
        )
    }
}
