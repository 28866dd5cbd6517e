/*
 * Shows the referral screen. ReferralRoute collects loading, error and referral-state flows from
 * ReferralViewModel and picks one branch per composition: a spinner, a full-screen error with
 * retry, or the referral content with a share button. The content shows a gift image, title and
 * subtitle texts filled from ReferralCredits, a pill with the gift-card code and a copy button,
 * and a progress bar of referrals made. Copy, share, back and popup dismissal go through handler
 * functions that also receive the analytics interaction instance or the view model. Two text
 * builders bold the first format argument by finding its placeholder in the raw string template.
 */
package com.norbeto.presentation.ui.account.referral

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboardManager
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norbeto.R
import com.norbeto.analytics.referral.ReferralAnalyticsEvents
import com.norbeto.common.analytics.LocalAnalyticsHelper
import com.norbeto.common.analytics.TrackScreenViewEvent
import com.norbeto.data.api.responses.voucher.ReferralCredits
import com.norbeto.data.models.GiftCard
import com.norbeto.presentation.components.ScaffoldWithTopAppBar
import com.norbeto.presentation.components.buttons.BottomButton
import com.norbeto.presentation.components.buttons.CustomButton
import com.norbeto.presentation.components.error.ErrorFullScreen
import com.norbeto.presentation.components.popup.PopupMessage
import com.norbeto.presentation.components.referralAmountToEarn
import com.norbeto.presentation.components.text.ResponsiveText
import com.norbeto.presentation.theme.Palette
import com.norbeto.presentation.ui.get_help.common.boxWrapperModifier
import com.norbeto.presentation.ui.get_help.common.getHelpButtonModifier

@Composable
fun ReferralRoute(
    mViewModel: ReferralViewModel = hiltViewModel(),
    onNavigateBackHandler: () -> Unit,
) {
    // Loading is checked before error, so a stale error stays hidden while a reload runs; any
    // referral state other than Active renders nothing in the content area.
    val loadingUiState by mViewModel.isLoading.collectAsStateWithLifecycle()
    val errorUiState by mViewModel.error.collectAsStateWithLifecycle()
    val referralState by mViewModel.referralState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // The analytics instance is tagged with the same "new_referral" name as the screen-view event
    // below, and it is shared by the back, copy and share actions.
    val analyticsInteractionInstance = ReferralAnalyticsEvents("new_referral")
        .createInteractionInstance(LocalAnalyticsHelper.current)
    val clipboardManager = LocalClipboardManager.current
    TrackScreenViewEvent("new_referral")
    ScaffoldWithTopAppBar(
        enableDefaultScreenPadding = false,
        topBarPadding = 20.dp,
        subTitlePadding = 20.dp,
        showTitle = false,
        showSubTitle = false,
        onNavigateBack = { analyticsInteractionInstance.logBack(); onNavigateBackHandler() }
    ) { innerPadding ->
        when {
            loadingUiState -> {
                Box(Modifier.fillMaxSize()) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(50.dp)
                    )
                }
            }

            // Retry asks the view model for both subscriptions and referral data again, in that
            // order.
            errorUiState != null -> {
                ErrorFullScreen(
                    R.drawable.ic_error_not_smooth,
                    R.string.home_error_not_so_smooth,
                    R.string.home_error_description,
                    R.string.home_error_retry
                ) { mViewModel.fetchSubscriptions(); mViewModel.getReferral() }
            }

            referralState is ReferralState.Active -> {
                // The state is a delegated property (by), so Kotlin cannot smart-cast it after the
                // is-check; each field needs an explicit cast.
                val giftCard = (referralState as ReferralState.Active).giftCard
                val credits = (referralState as ReferralState.Active).credits
                Box(
                    modifier = Modifier
                        .boxWrapperModifier(innerPadding)
                ) {
                    ReferralContent(
                        giftCard = giftCard,
                        credits = credits,
                        onCopyCode = {
                            copyCodeHandler(
                                analyticsInteractionInstance,
                                clipboardManager,
                                giftCard,
                                mViewModel
                            )
                        }
                    )
                    // stringResource is composable and cannot be called inside the onClick lambda,
                    // so the share text is resolved here during composition and captured by the
                    // click handler.
                    val shareText = stringResource(
                        R.string.referral_new_share_text,
                        credits.powerOneDiscount,
                        giftCard.code
                    )
                    // Placed after ReferralContent in the same Box, the button is drawn over the
                    // content, at the position set by getHelpButtonModifier.
                    BottomButton(
                        modifier = getHelpButtonModifier(),
                        text = stringResource(
                            R.string.referral_new_share_code
                        ),
                        onClick = { shareHandler(analyticsInteractionInstance, context, shareText = shareText) },
                        enabled = true,
                        startingIconResId = R.drawable.ic_share_white
                    )
                }
            }

            else -> {}
        }

        // The popup sits outside the when block, so it is composed in every state; whether it
        // shows depends only on the view model's showPopupBanner flag, and it is requested to
        // close after 3000 ms.
        PopupMessage(
            message = R.string.referral_code_copied_popup,
            visible = mViewModel.showPopupBanner,
            onDismiss = { popupDismissHandler(mViewModel) },
            duration = 3000L
        )
    }
}

@Composable
private fun ReferralContent(giftCard: GiftCard, credits: ReferralCredits, onCopyCode: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top
    ) {
        Image(
            painter = painterResource(R.drawable.ic_gift_referral),
            contentDescription = "",
            Modifier.align(Alignment.CenterHorizontally),
            contentScale = ContentScale.Crop
        )
        // The title uses the total discount, while the subtitle below uses the per-referral
        // discount and the referral cap.
        ResponsiveText(
            modifier = Modifier.padding(top = 8.dp),
            text = stringResource(R.string.referral_new_title, credits.totalDiscount),
            style = TextStyle(
                color = Palette.black,
                fontSize = 32.sp,
                fontFamily = FontFamily(Font(R.font.gt_walsheim_bold, weight = FontWeight.W700)),
                lineHeight = 42.sp
            ),
            maxLines = 2
        )
        ResponsiveText(
            modifier = Modifier.padding(top = 24.dp),
            text = stringResource(
                R.string.referral_new_subtitle,
                credits.powerOneDiscount,
                credits.maxNumberOfReferrals.toString()
            ),
            style = TextStyle(
                color = Palette.black,
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(R.font.gt_walsheim_regular, weight = FontWeight.W400)),
                lineHeight = 24.sp
            ),
            maxLines = 5
        )
        ReferralCopyCode(giftCard.code, onCopyCode)
        // The amount text is derived from the credits and the number of referrals already counted
        // on the gift card.
        CreditsEarnedProgressBar(
            currentProgress = giftCard.counter,
            totalProgress = credits.maxNumberOfReferrals,
            amount = credits.referralAmountToEarn(giftCard.counter)
        )
    }
}

@Composable
private fun ReferralCopyCode(code: String, onCopyCode: () -> Unit) {
    ConstraintLayout(
        modifier = Modifier
            .padding(top = 24.dp)
            .fillMaxWidth()
            .drawBehind {
                // A corner radius of half the measured height gives the background fully round
                // ends, whatever height the button sets for the row.
                drawRoundRect(
                    color = Color.LightGray,
                    cornerRadius = CornerRadius(size.height / 2)
                )
            }
    ) {
        // The code text takes all width between the parent start (16 dp) and the copy button (8 dp
        // gap), so a long code is squeezed into that space instead of pushing the button out.
        val (codeText, copyButton) = createRefs()
        ResponsiveText(
            modifier = Modifier.constrainAs(codeText) {
                start.linkTo(parent.start, margin = 16.dp)
                end.linkTo(copyButton.start, margin = 8.dp)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                width = Dimension.fillToConstraints
            },
            text = code,
            style = TextStyle(
                color = Palette.black,
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(R.font.gt_walsheim_bold, weight = FontWeight.W700)),
                lineHeight = 18.sp
            ),
            maxLines = 1
        )
        // The button is pinned to the parent end and centred vertically by linking both top and
        // bottom; its 45 dp height sets the row height and so the pill radius.
        CustomButton.PrimaryButtonLarge(
            stringResource(R.string.action_copy),
            onCopyCode,
            Modifier
                .height(45.dp)
                .constrainAs(copyButton) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
            isLoading = false,
            enabled = true,
            isNewColors = true,
            isNewContentColors = true,
            applySize = false,
            shape = RoundedCornerShape(100.dp)
        )
    }
}

@Composable
private fun CreditsEarnedProgressBar(
    currentProgress: Int,
    totalProgress: Int,
    amount: String
) {
    // A LazyColumn with a single item holds the label, bar and amount text.
    LazyColumn(modifier = Modifier
        .fillMaxWidth()
        .padding(top = 24.dp))
    {
        item {
            Column {
                Text(text = buildProgressText(currentProgress, totalProgress))
                // The zero check avoids dividing by zero when no cap is set; for example 10 of 15
                // gives about 0.667.
                LinearProgressIndicator(
                    progress = if (totalProgress > 0) currentProgress.toFloat() / totalProgress else 0f,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp)
                )
                Text(text = buildAmountToEarnText(amount))
            }
        }
    }
}

@Composable
private fun buildAmountToEarnText(amount: String): AnnotatedString {
    // Without format arguments, the raw template keeps its placeholder, which is needed to find
    // where the amount will land in the formatted text.
    val template =
        stringResource(R.string.referral_new_amount_to_earn_general)
    val fullText = stringResource(
        R.string.referral_new_amount_to_earn_general, amount
    )
    // The placeholder position in the raw template marks where the bold amount starts
    val startIndex = Regex("%1\\\$s").find(template)?.range?.first
    // Example: template "Earn %1$s more" and amount "€10" give start 5 and end 8, which covers
    // exactly "€10" in "Earn €10 more".
    val endIndex = startIndex?.plus(amount.length)
    return buildAnnotatedString {
        // If the template has no %1$s, the text is appended without any bold span.
        if (startIndex != null && endIndex != null) {
            addStyle(
                SpanStyle(
                    color = Palette.swapBlack,
                    fontWeight = FontWeight.W700
                ),
                startIndex,
                endIndex
            )
            append(fullText)
        } else {
            append(fullText)
        }
    }
}

@Composable
private fun buildProgressText(currentProgress: Int, totalProgress: Int): AnnotatedString {
    // This uses the same placeholder lookup as buildAmountToEarnText, but only the first argument,
    // the current referral count, is bolded.
    val template =
        stringResource(R.string.referral_new_referred_amount)
    val fullText = stringResource(
        R.string.referral_new_referred_amount, currentProgress.toString(), totalProgress.toString()
    )
    val startIndex = Regex("%1\\\$s").find(template)?.range?.first
    // The span length comes from the printed count. For example, a template "%1$s of %2$s" with
    // current 10 and total 15 bolds positions 0 to 2, the "10" in "10 of 15".
    val endIndex = startIndex?.plus(currentProgress.toString().length)
    return buildAnnotatedString {
        if (startIndex != null && endIndex != null) {
            addStyle(
                SpanStyle(
                    color = Palette.swapBlack,
                    fontWeight = FontWeight.W700
                ),
                startIndex,
                endIndex
            )
            append(fullText)
        } else {
            append(fullText)
        }
    }
}

@Preview
@Composable
private fun ReferralCopyCodePreview() {
    // The sample code is long enough to show how the code text behaves when squeezed beside the
    // copy button.
    ReferralCopyCode(code = "AndroidCode1234", onCopyCode = {})
}

@Preview
@Composable
private fun CreditsEarnedProgressBarPreview() {
    // The sample of 10 of 15 referrals shows a bar filled to about two thirds.
    CreditsEarnedProgressBar(10, 15, "€10")
}
