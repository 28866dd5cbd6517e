/*
 * Builds the referral screen in Compose. It reads loading, error, credits and popup state from
 * ReferralViewModel and shows a spinner, a full-screen error, or one of two referral layouts. The
 * active-referral layout lets the user copy or share their gift card code and shows progress
 * toward the referral maximum. The all-codes-used layout shows the total earned with an animation.
 * User actions are logged through one analytics instance, then passed back to the view model or to
 * the navigation callbacks.
 */
package app.referral

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.referral.analytics.ReferralAnalyticsEvents
import app.ui.buttons.BottomButton
import app.ui.buttons.ButtonStyle as ButtonType
import app.ui.theme.Colors
import app.ui.theme.Typography
import com.norbeto.R
import com.norbeto.data.api.responses.voucher.ReferralCredits
import com.norbeto.data.models.GiftCard
import app.animations.AnimatedLottieView
import com.norbeto.presentation.ui.get_help.common.getHelpButtonModifier as bottomButtonModifier
import com.norbeto.presentation.ui.get_help.common.boxWrapperModifier as scaffoldContentPadding
import popup.PopupMessage
import presentation.components.error.ErrorFullScreen
import com.norbeto.presentation.components.loaders.AnimatedHorizontalProgressBar
import text.AutoSizeText
import app.analytics6.defaultRepositoryProvider as LocalAnalyticsRepository
import app.analytics6.TrackScreenViewEvent
import ui.components.ScaffoldWithTopAppBar
import ui.components.amountToEarnLabel
import ui.components.totalEarnedLabel
import utils.share

/**
 * Entry composable for the screen. vm has a default before parameters without defaults, so callers
 * must pass the remaining arguments by name.
 */
@Composable
fun ReferralRoute(
    vm: ReferralViewModel = hiltViewModel(),
    showTitleInTopBar: Boolean,
    onNavigateToHomeScreen: () -> Unit,
    onNavigateBackHandler: () -> Unit
) {
    // Each StateFlow is collected with lifecycle awareness, so collection pauses while the screen
    // is below the started state, and every emission recomposes this function.
    val isLoading by vm.isLoading.collectAsStateWithLifecycle()
    val fullscreenErrorState by vm.fullscreenErrorState.collectAsStateWithLifecycle()
    val creditsState by vm.creditsState.collectAsStateWithLifecycle()
    val showPopUp by vm.showPopUp.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    // Built with the same screen key that TrackScreenViewEvent receives below, so interaction
    // events and the screen view are reported under one name. The instance is created again on
    // every recomposition.
    val analytics = ReferralAnalyticsEvents("new_referral").createInteractionInstance(LocalAnalyticsRepository.current)
    val clipboardManager = LocalClipboardManager.current
    TrackScreenViewEvent("new_referral")
    // Scrolling is turned off here because each content branch provides its own LazyColumn.
    ScaffoldWithTopAppBar(
        scrollable = false,
        startPadding = 20.dp,
        endPadding = 20.dp,
        showCloseButton = false,
        showDivider = false,
        showTitle = showTitleInTopBar,
        onBackClick = {
            analytics.onBack()
            onNavigateBackHandler()
        }
    ) { paddingValues ->
        if (isLoading) {
            // The branches are checked in order, so loading wins over an error and an error wins
            // over credits. If none of the three applies, only the copied banner host below is
            // composed.
            Box(modifier = Modifier.fillMaxSize()) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center).size(50.dp))
            }
        } else if (fullscreenErrorState != null) {
            // Retry is handed straight to the view model, which decides how to reload.
            ErrorFullScreen(
                image = R.drawable.ic_fullscreen_error_svg,
                header = R.string.oops_something_went_wrong,
                description = R.string.something_went_please_contact_customer_support,
                buttonText = R.string.button_retry,
                onButtonClick = vm::onErrorRetryClick
            )
        } else if (creditsState != null) {
            // The delegated state is copied into a local val so that smart casts work in the
            // branches. Any other KeePresentation kind falls to the empty else branch and renders
            // nothing.
            when (val keePresentation = creditsState) {
                is KeePresentation.ActiveReferral -> {
                    val giftCard = keePresentation.giftCard
                    val referralCredits = keePresentation.referralCredits
                    val locale = keePresentation.locale
                    val currency = keePresentation.currency
                    // The list-or-pinned test is true for any screen height under 700dp: at 640dp
                    // the share button scrolls with the list, at 800dp it is pinned at the bottom.
                    Box(modifier = Modifier.scaffoldContentPadding(paddingValues)) {
                        // On short screens the share button is part of the scrolling list instead of pinned at the bottom
                        val showShareButtonInList =
                            configuration.screenHeightDp.dp < 700.dp || configuration.screenHeightDp.dp < 480.dp
                        // Resolved once and used by both share paths, so the in-list button and
                        // the pinned button send identical text built from powerOneDiscount and
                        // the code.
                        val shareText = stringResource(
                            R.string.referral_share_message,
                            referralCredits.powerOneDiscount(currency),
                            giftCard.code
                        )
                        // The copy callback logs the event, puts the raw code on the clipboard and
                        // then calls onCodeCopied, in that order.
                        ActiveReferralContent(
                            giftCard = giftCard,
                            referralCredits = referralCredits,
                            locale = locale,
                            currency = currency,
                            showTitleInTopBar = showTitleInTopBar,
                            showShareButton = showShareButtonInList,
                            onCopyCodeClick = {
                                analytics.onCopyCode()
                                clipboardManager.setText(AnnotatedString(giftCard.code))
                                vm.onCodeCopied()
                            },
                            onShare = {
                                analytics.onShareCode()
                                context.share(shareText)
                            },
                        )
                        // Exactly one share button exists at a time: the list shows one when
                        // showShareButtonInList is true, and this pinned button appears only when
                        // it is false.
                        if (!showShareButtonInList) {
                            BottomButton(
                                modifier = bottomButtonModifier(),
                                onClick = {
                                    analytics.onShareCode()
                                    context.share(shareText)
                                },
                                text = stringResource(R.string.referral_share_button),
                                showIcon = true,
                                icon = R.drawable.ic_share
                            )
                        }
                    }
                    // The popup is composed only in the active-referral branch, so a true
                    // showPopUp has no effect on any other state.
                    if (showPopUp) {
                        // Keyed on Unit, this logs the show event once each time the dialog enters
                        // composition, not on every recomposition while it stays visible.
                        LaunchedEffect(Unit) {
                            analytics.onYouRockPopupShow()
                        }
                        // Dismissing or closing reports false through setShowDialog. The confirm
                        // path logs, hides the dialog, and then navigates home.
                        SharedCodeYouRockDialog(
                            onPopupIsShown = vm::setShowDialog,
                            onRewardDialogConfirmButtonClicked = {
                                analytics.onBackToHome()
                                vm.setShowDialog(false)
                                onNavigateToHomeScreen()
                            }
                        )
                    }
                }
                is KeePresentation.AllCodesUsed -> {
                    // Logged once each time this branch enters composition.
                    LaunchedEffect(Unit) {
                        analytics.onAllCodesUsed()
                    }
                    // Children of the Box are stacked in declaration order: list, then bottom
                    // button, then animation.
                    Box(modifier = Modifier.scaffoldContentPadding(paddingValues)) {
                        AllCodesUsedContent(
                            showTitleInTopBar = showTitleInTopBar,
                            numberOfCreditsEarned = keePresentation.numberOfCreditsEarned,
                            referralCredits = keePresentation.referralCredits,
                            locale = keePresentation.locale,
                            currency = keePresentation.currency
                        )
                        // Navigates home directly through onNavigateToHomeScreen, with no
                        // analytics call on this path.
                        BottomButton(
                            modifier = bottomButtonModifier(),
                            onClick = onNavigateToHomeScreen,
                            text = stringResource(R.string.referral_back_to_home)
                        )
                        // Declared last, so the full-size animation is drawn on top of the list
                        // and the button.
                        AnimatedLottieView(
                            modifier = Modifier.fillMaxSize(),
                            animation = R.raw.referral_animation
                        )
                    }
                }
                else -> {}
            }
        }
        // Placed outside the state branches, so the copied banner can appear whatever state is
        // showing. It reads vm.showCopiedBanner directly, uses a 3000 ms duration, and reports
        // hiding through onHidePopupBanner.
        PopupMessage(
            message = R.string.referral_code_copied,
            state = vm.showCopiedBanner,
            onHide = vm::onHidePopupBanner,
            durationMillis = 3000L
        )
    }
}

/**
 * Lazy list of header, code row, progress bar and an optional share button. Progress is the gift
 * card's counter measured against maxNumberOfReferrals.
 */
@Composable
private fun ActiveReferralContent(
    giftCard: GiftCard,
    referralCredits: ReferralCredits,
    locale: String,
    currency: String,
    showTitleInTopBar: Boolean,
    showShareButton: Boolean,
    onCopyCodeClick: () -> Unit,
    onShare: () -> Unit,
) {
    // Items keep a fixed order. The share item is added only when the caller is not pinning the
    // button outside the list.
    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        item {
            Column(modifier = Modifier.fillMaxSize()) {
                // The title appears here only when the top bar hides it, so it is never shown
                // twice.
                if (!showTitleInTopBar) {
                    Text(
                        text = stringResource(R.string.the_mystery_key_is_gone),
                        modifier = Modifier.padding(top = 16.dp, bottom = 16.dp),
                        style = Typography.mediumTypography.subtitle1
                    )
                }
                // An empty contentDescription marks the image as decorative for accessibility
                // services.
                Image(
                    painter = painterResource(R.drawable.img_referral),
                    contentDescription = "",
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    contentScale = ContentScale.Crop
                )
                // The amount comes from totalDiscount for the given currency.
                Text(
                    text = stringResource(R.string.referral_total_discount, referralCredits.totalDiscount(currency)),
                    modifier = Modifier.padding(top = 8.dp),
                    style = Typography.mediumTypography.subtitle1
                )
                // The maximum referral count is turned into a string so it fills a string
                // placeholder.
                Text(
                    text = stringResource(
                        R.string.referral_description,
                        referralCredits.powerOneDiscount(currency),
                        referralCredits.maxNumberOfReferrals.toString()
                    ),
                    modifier = Modifier.padding(top = 16.dp),
                    style = Typography.mediumTypography.body1
                )
            }
        }
        // onCopyCodeClick is passed through unchanged, so all copy side effects stay in
        // ReferralRoute.
        item {
            ReferralCopyCode(code = giftCard.code, onCopyClick = onCopyCodeClick)
        }
        // The label is built from the current counter, so the amount shown changes as referrals
        // are used.
        item {
            CreditsEarnedProgressBar(
                progress = giftCard.counter,
                max = referralCredits.maxNumberOfReferrals,
                amountLabel = amountToEarnLabel(referralCredits, giftCard.counter, locale, currency)
            )
        }
        // Controlled by the route's screen-height check.
        if (showShareButton) {
            item {
                BottomButton(
                    modifier = Modifier.padding(top = 40.dp, bottom = 40.dp),
                    onClick = { onShare() },
                    text = stringResource(R.string.referral_share_button),
                    showIcon = true,
                    icon = R.drawable.ic_share
                )
            }
        }
    }
}

/**
 * Layout for the all-codes-used state. Progress here is numberOfCreditsEarned rather than a gift
 * card counter, and the label comes from totalEarnedLabel.
 */
@Composable
private fun AllCodesUsedContent(
    showTitleInTopBar: Boolean,
    numberOfCreditsEarned: Int,
    referralCredits: ReferralCredits,
    locale: String,
    currency: String
) {
    // Unlike the active layout, each element is a separate lazy item, and there is no code row or
    // share button.
    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        item {
            // The item is always added, but it stays empty when the top bar shows the title.
            if (!showTitleInTopBar) {
                Text(
                    text = stringResource(R.string.the_mystery_key_is_gone),
                    modifier = Modifier.padding(top = 16.dp),
                    style = Typography.mediumTypography.subtitle1
                )
            }
        }
        item {
            Image(
                painter = painterResource(R.drawable.img_referral),
                contentDescription = "",
                modifier = Modifier.fillMaxWidth()
            )
        }
        // When numberOfCreditsEarned equals the maximum, the right-hand label switches to the
        // completed wording.
        item {
            CreditsEarnedProgressBar(
                progress = numberOfCreditsEarned,
                max = referralCredits.maxNumberOfReferrals,
                amountLabel = totalEarnedLabel(referralCredits, locale, currency)
            )
        }
    }
}

/**
 * Reward dialog. It holds no state of its own: visibility belongs to the caller, and this
 * composable only reports false or a confirm click.
 */
@Composable
private fun SharedCodeYouRockDialog(
    onPopupIsShown: (Boolean) -> Unit,
    onRewardDialogConfirmButtonClicked: () -> Unit
) {
    // A back press or an outside tap reports false, the same as the close icon.
    Dialog(onDismissRequest = { onPopupIsShown(false) }) {
        Surface(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            shape = RoundedCornerShape(10.dp),
            color = Color.White
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                Box(modifier = Modifier.fillMaxWidth().padding(start = 24.dp, top = 10.dp, end = 24.dp)) {
                    Image(
                        painter = painterResource(R.drawable.img_referral_dialog),
                        contentDescription = "",
                        modifier = Modifier.align(Alignment.Center),
                        contentScale = ContentScale.Crop
                    )
                    // The close icon is aligned to the top end over the centered image and has its
                    // own click target reporting false.
                    Icon(
                        painter = painterResource(R.drawable.ic_close),
                        contentDescription = stringResource(R.string.close),
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .align(Alignment.TopEnd)
                            .clickable { onPopupIsShown(false) },
                        tint = Color.Black
                    )
                }
                Text(
                    text = stringResource(R.string.referral_dialog_title),
                    modifier = Modifier.padding(top = 24.dp).align(Alignment.CenterHorizontally),
                    style = Typography.mediumTypography.h6
                )
                Text(
                    text = stringResource(R.string.referral_dialog_message),
                    modifier = Modifier.padding(top = 16.dp).align(Alignment.CenterHorizontally),
                    style = Typography.mediumTypography.body1
                )
                // Only the callback runs here; hiding the dialog and navigating are left to the
                // caller.
                BottomButton(
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 40.dp),
                    onClick = { onRewardDialogConfirmButtonClicked() },
                    text = stringResource(R.string.referral_back_to_home)
                )
            }
        }
    }
}

/**
 * Pill-shaped row with the code on the left and a copy button on the right, laid out with
 * constraints so the text never runs under the button.
 */
@Composable
private fun ReferralCopyCode(
    code: String,
    onCopyClick: () -> Unit
) {
    // The background is drawn with drawBehind instead of a background modifier, so the fill is
    // painted beneath the constrained children.
    ConstraintLayout(
        modifier = Modifier
            .padding(top = 24.dp)
            .fillMaxWidth()
            .height(50.dp)
            .drawBehind {
                // A 100dp corner radius on a 50dp-tall row is larger than half the height, so the
                // ends become full semicircles.
                drawRoundRect(color = Colors.color11, cornerRadius = CornerRadius(100.dp.toPx()))
            }
    ) {
        // Both references are needed because the text's end is linked to the button's start.
        val (codeText, copyButton) = createRefs()
        // The 16dp top and bottom margins in the 50dp row leave 18dp, which matches the 18sp line
        // height at default font scale. maxLines keeps the code on one line.
        AutoSizeText(
            modifier = Modifier.constrainAs(codeText) {
                start.linkTo(parent.start, 38.dp)
                top.linkTo(parent.top, 16.dp)
                bottom.linkTo(parent.bottom, 16.dp)
                end.linkTo(copyButton.start, 8.dp)
                // The text width is limited to the gap between the 38dp start inset and 8dp before
                // the button.
                width = Dimension.fillToConstraints
            },
            text = code,
            style = TextStyle(
                color = Colors.color10,
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(R.font.font_bold, FontWeight.Bold)),
                lineHeight = 18.sp
            ),
            maxLines = 1
        )
        // With top and bottom both linked 6dp in, the 37dp button is centered vertically in the
        // 50dp row, about 6.5dp from each edge.
        ButtonType.PrimaryButtonLarge.Button(
            text = stringResource(id = R.string.bicycle_theft_button_copy_code),
            onClick = onCopyClick,
            modifier = Modifier.height(37.dp).constrainAs(copyButton) {
                end.linkTo(parent.end, 6.dp)
                top.linkTo(parent.top, 6.dp)
                bottom.linkTo(parent.bottom, 6.dp)
            },
            isLoading = false,
            isEnabled = true,
            hasShadow = true,
            isUpperCase = true,
            isOutlined = false,
            shape = RoundedCornerShape(100.dp)
        )
    }
}

/**
 * Shows the animated bar with two labels below it: the styled count on the left and the amount
 * text on the right.
 */
@Composable
private fun CreditsEarnedProgressBar(
    progress: Int,
    max: Int,
    amountLabel: String
) {
    Column(modifier = Modifier.fillMaxWidth().padding(top = 24.dp)) {
        // Receives the raw progress and max, so any clamping of progress above max is left to the
        // bar.
        AnimatedHorizontalProgressBar(progress, max)
        // SpaceBetween pushes the two labels to opposite edges of the row.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(
                text = buildProgressText(progress, max),
                style = Typography.mediumTypography.body1
            )
            // Completion needs exact equality: 3 of 3 selects the earned-all wording, while 2 of
            // 3, or a count above max, keeps the will-earn wording.
            Text(
                text = buildAmountToEarnText(amountLabel, progress == max),
                style = Typography.mediumTypography.body1
            )
        }
    }
}

// Highlights the inserted amount at the position of the first placeholder in the unformatted string
@Composable
private fun buildAmountToEarnText(amountLabel: String, completed: Boolean): AnnotatedString {
    // The unformatted resource still contains its placeholder. It is read only to find the
    // character offset where the amount will land.
    val template = if (completed) {
        stringResource(R.string.youve_earned_all_your)
    } else {
        stringResource(R.string.youll_earn_by_your_friend)
    }
    // Same resource and branch as the template, now formatted with the amount, so both strings
    // describe the same sentence.
    val text = if (completed) {
        stringResource(R.string.youve_earned_all_your, amountLabel)
    } else {
        stringResource(R.string.youll_earn_by_your_friend, amountLabel)
    }
    // Finds the literal %1$s in the template. The offset holds only if nothing before it in the
    // template changes length when formatted, such as another placeholder or an escaped percent
    // sign.
    val start = Regex("%1\\\$s").find(template)?.range?.first
    // With a template such as "Earn %1$s now" and amountLabel "€10", start is 5 and end is 8,
    // which covers "€10" in "Earn €10 now".
    val end = start?.plus(amountLabel.length)
    return buildAnnotatedString {
        // If the template has no %1$s, both offsets are null and the text is appended without any
        // bold or color.
        if (start != null && end != null) {
            addStyle(SpanStyle(color = Colors.color06, fontWeight = FontWeight.Bold), start, end)
            append(text)
        } else {
            append(text)
        }
    }
}

// Highlights the current progress at the position of the first placeholder in the unformatted string
@Composable
private fun buildProgressText(progress: Int, max: Int): AnnotatedString {
    // Raw template, used only to locate the placeholder position.
    val template = stringResource(R.string.x_of_x_progress)
    // Both numbers are formatted as strings, so the placeholders must be string placeholders.
    val text = stringResource(R.string.x_of_x_progress, progress.toString(), max.toString())
    // With a template such as "%1$s of %2$s", start is 0.
    val start = Regex("%1\\\$s").find(template)?.range?.first
    // For progress 12, end is start plus 2, so only the two digits of the current count are styled
    // and the max stays plain.
    val end = start?.plus(progress.toString().length)
    return buildAnnotatedString {
        if (start != null && end != null) {
            addStyle(SpanStyle(color = Colors.color06, fontWeight = FontWeight.Bold), start, end)
            append(text)
        } else {
            append(text)
        }
    }
}
