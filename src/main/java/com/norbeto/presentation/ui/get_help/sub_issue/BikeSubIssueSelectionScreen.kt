/*
 * Builds the screen for picking sub-issues of a chosen bike issue, as step one of three in a
 * progress scaffold. The route collects view model state in a lifecycle-aware way and hands its
 * values down to stateless composables. User events travel back up as view model function
 * references: item taps by index, description edits, continue, and back navigation. The lazy list
 * shows a header, then either one free-text field or the indexed sub-issue items followed by a
 * footer. A resume hook calls onLifecycleResume each time the screen returns to the foreground.
 */
package com.norbeto.presentation.ui.get_help.sub_issue

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.norbeto.R
import com.norbeto.data.models.defects.SubDefects
import com.norbeto.presentation.components.ScaffoldWithProgressBar
import com.norbeto.presentation.components.buttons.BottomButton
import com.norbeto.presentation.components.text.ResponsiveText
import com.norbeto.presentation.components.textFields.CustomOutLineTextField
import com.norbeto.presentation.theme.Palette
import com.norbeto.presentation.theme.appTypography
import com.norbeto.presentation.ui.get_help.common.boxWrapperModifier
import com.norbeto.presentation.ui.get_help.common.getHelpButtonModifier
import com.norbeto.presentation.ui.get_help.common.innerColumnModifier
import app.config.DisposableLifecycleEffect

/**
 * Entry point that wires the view model to the UI. enableButton comes from calling
 * isAtLeastOneItemSelected() during composition, so it is read again only when this composable
 * recomposes, for example after uiState changes.
 */
@Composable
fun BikeSubIssueSelectionRoute(
    mViewModel: BikeSubIssueSelectionViewModel = hiltViewModel(),
    onNavigateBackHandler: () -> Unit,
) {
    val uiState by mViewModel.state.collectAsStateWithLifecycle()
    // Every return to the resumed lifecycle state calls onLifecycleResume, not just the first
    // display.
    OnLifeCycleResumeDisposableEffect(onResume = { mViewModel.onLifecycleResume() })

    // Inside with, bare names such as currentPageNumber, issueResourceId and listOfSubIssues
    // resolve to properties of the collected state.
    with(uiState) {
        // The back handler logs first and then calls onNavigateBackHandler, so the log is recorded
        // before the screen is left.
        ScaffoldWithProgressBar(
            20.dp,
            false,
            1,
            onNavigateBackButton = {
                mViewModel.logOnBackNavigation()
                onNavigateBackHandler()
            },
            totalSteps = 3,
            isHeaderTextVisible = false,
            subTitlePadding = 20.dp,
        ) {
            // it is the content padding the scaffold supplies, passed on so the box can inset its
            // content.
            SubIssueSelectionScreen(
                paddingValues = it,
                currentPageNumber = currentPageNumber,
                hasOtherIssuesSelected = uiState.isOtherIssueSelected,
                onItemSelected = mViewModel::onItemSelected,
                onNextStep = mViewModel::onNextStep,
                selectedIssueIcon = issueDrawableResourceId,
                selectedIssueName = issueResourceId,
                selectedSubIssueList = listOfSubIssues,
                totalPageNumber = totalPageNumber,
                enableButton = mViewModel.isAtLeastOneItemSelected(),
                description = uiState.description,
                onDescriptionChange = mViewModel::onDescriptionChange
            )
        }
    }
}

/**
 * Stateless layout. It holds no state of its own and reports every action through the callbacks.
 */
@Composable
fun SubIssueSelectionScreen(
    paddingValues: PaddingValues,
    onNextStep: () -> Unit,
    selectedIssueIcon: Int,
    @StringRes selectedIssueName: Int,
    selectedSubIssueList: List<SubDefects>,
    totalPageNumber: Int,
    enableButton: Boolean,
    currentPageNumber: Int,
    description: String,
    hasOtherIssuesSelected: Boolean,
    onDescriptionChange: (String) -> Unit,
    onItemSelected: (position: Int) -> Unit,
) {
    val boxWrapperModifier = Modifier.boxWrapperModifier(paddingValues)

    // The button is declared after the list inside the Box, so it is drawn on top of the list.
    Box(boxWrapperModifier) {
        SubIssueList(
            itemList = selectedSubIssueList,
            selectedIssueIcon = selectedIssueIcon,
            selectedIssueName = selectedIssueName,
            totalPageNumber = totalPageNumber,
            currentPageNumber = currentPageNumber,
            hasOtherIssuesSelected = hasOtherIssuesSelected,
            description = description,
            onItemSelected = onItemSelected,
            onDescriptionChange = onDescriptionChange
        )

        BottomButton(
            modifier = getHelpButtonModifier().width(170.dp),
            onClick = onNextStep,
            enabled = enableButton,
            text = stringResource(R.string.appointment_time_picker_continue_button)
        )
    }
}

/**
 * Chooses between two content modes from hasOtherIssuesSelected, keeping the header in both.
 */
@Composable
private fun SubIssueList(
    itemList: List<SubDefects>,
    selectedIssueIcon: Int,
    @StringRes selectedIssueName: Int,
    totalPageNumber: Int,
    currentPageNumber: Int,
    hasOtherIssuesSelected: Boolean = false,
    description: String,
    onItemSelected: (index: Int) -> Unit,
    onDescriptionChange: (String) -> Unit,
) {
    LazyColumn(Modifier.innerColumnModifier()) {
        item {
            SubIssueHeaderItem(
                textResourceId = selectedIssueName,
                drawableRes = selectedIssueIcon,
                totalPageNumber = totalPageNumber,
                currentPageNumber = currentPageNumber
            )
        }

        // Other-issue mode replaces all sub-issue rows and the footer with a single description
        // field.
        if (hasOtherIssuesSelected) {
            item { OtherIssueDefect(description, onDescriptionChange) }
        } else {
            // Keys are list positions, not defect identities, so a key marks a slot. The index
            // passed to onItemSelected is the same position the view model receives.
            itemsIndexed(itemList, key = { index, _ -> index }) { index, item ->
                SubIssueItem(
                    defect = item,
                    index = index,
                    onItemSelected = onItemSelected
                )
            }

            // The footer only appears in list mode, after the last item.
            item { SubIssueFooter() }
        }
    }
}

/**
 * Labelled free-text input for an issue outside the listed options. The text is owned by the
 * caller and flows through description and onDescriptionChange.
 */
@Composable
internal fun OtherIssueDefect(description: String, onDescriptionChange: (String) -> Unit) {
    Column() {
        Text(
            text = stringResource(R.string.other_issue_descripton),
            style = appTypography.subtitle1,
        )
        TextFieldWithCharacterCounter(
            description = description,
            onDescriptionChange = onDescriptionChange
        )
    }
}


//TODO WHEN TEXT IS REACHED MAX DISABLE TYPING ANYMORE
@Composable
private fun TextFieldWithCharacterCounter(
    focusManager: FocusManager = LocalFocusManager.current,
    description: String,
    onDescriptionChange: (String) -> Unit
) {
    // The counter shows 140 minus the current length. For example, 30 typed characters display
    // 110.
    val maxCountOfText = 140
    Box {
        // Edits are forwarded unchanged to onDescriptionChange, and the field shows whatever
        // description it is given back. On the Done key, focus is cleared through the injected
        // FocusManager.
        CustomOutLineTextField(
            modifier = Modifier
                .padding(top = 16.dp)
                .height(200.dp),
            text = description,
            label = stringResource(R.string.other_issue_placeholder),
            onChange = { onDescriptionChange(it) },
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done,
            keyBoardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
            capitalization = KeyboardCapitalization.None,
            maxLines = 5,
            focusedLabelColor = Palette.swapBlack,
            cursorColor = Palette.swapBlack,
            focusedBorderColor = Palette.swapBlack,
            focusedTextColor = Palette.swapBlack,
            textStyleFontFamily = FontFamily(
                Font(
                    R.font.gt_walsheim_regular,
                    FontWeight.Normal
                )
            )
        )

        // Aligned to the box's bottom-end corner, so the counter sits over the lower right of the
        // text field.
        Text(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(16.dp),
            text = if (description.isEmpty()) {
                // The empty branch gives the same value the subtraction would, 140 minus 0.
                maxCountOfText
            } else {
                (maxCountOfText - description.length)
            }.toString(),
            style = appTypography.subtitle1.copy(fontWeight = FontWeight.W700)
        )
    }

}

/**
 * Header with the issue title, its icon, a fixed prompt, and an optional page indicator.
 */
@Composable
internal fun SubIssueHeaderItem(
    @StringRes textResourceId: Int,
    @DrawableRes drawableRes: Int,
    totalPageNumber: Int,
    currentPageNumber: Int,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 24.dp)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {

            // A resource id of 0 is treated as having no title. In that case the title is skipped,
            // but the icon is still drawn.
            if (textResourceId != 0) {
                ResponsiveText(
                    text = stringResource(textResourceId),
                    style = TextStyle(
                        color = Palette.swapBlack,
                        fontSize = 32.sp,
                        fontFamily = FontFamily(
                            Font(
                                R.font.gt_walsheim_bold,
                                FontWeight.W700
                            )
                        ),
                        letterSpacing = 60.sp,
                        lineHeight = 42.sp,
                    )
                )
            }

            // Color.Unspecified keeps the drawable's own colors. A null contentDescription leaves
            // the icon out of accessibility descriptions.
            Icon(
                imageVector = ImageVector.vectorResource(id = drawableRes),
                contentDescription = null,
                modifier = Modifier
                    .size(28.dp, 28.dp)
                    .padding(start = 8.dp),
                tint = Color.Unspecified,
            )
        }

        Text(
            text = stringResource(R.string.plan_issue_add_details),
            modifier = Modifier.padding(top = 8.dp),
            style = appTypography.h5.copy(fontWeight = FontWeight.W400)
        )

        // The page indicator animates in only when there is more than one page. With one page it
        // stays hidden.
        AnimatedVisibility(
            visible = totalPageNumber > 1,
        ) {

            PageProgress(totalPageNumber, currentPageNumber)
        }

    }
}

/**
 * Renders the page-count text with the current page number in bold, in the active-status color.
 */
@Composable
private fun PageProgress(totalPageNumber: Int, currentPageNumber: Int) {
    // The unformatted template is read so the position of its first placeholder can be located
    // before formatting.
    val string = stringResource(id = R.string.defect_problem_count)
    val updatedString = stringResource(
        R.string.defect_problem_count,
        currentPageNumber.toString(),
        totalPageNumber.toString()
    )
    // Highlight the current page number at the position of its placeholder
    val result = Regex("%1\\\$s").find(string)
    // The regex matches the literal %1$s. Its start index in the template equals the number's
    // start in the formatted text only when nothing before the placeholder changes length during
    // formatting.
    val start = result?.range?.first
    // The span covers as many characters as the page number has digits. For example, a placeholder
    // at index 8 with page 12 gives the range 8 to 10.
    val end = start?.plus(currentPageNumber.toString().length)

    // The style ranges refer to positions in the text appended afterwards, so adding the style
    // before appending still lands it on the formatted string.
    val stringBuilder = AnnotatedString.Builder()
    // If the template has no %1$s placeholder, the formatted text is shown without highlighting.
    if (start != null && end != null) {
        stringBuilder.addStyle(
            SpanStyle(
                color = Palette.activeStatus,
                fontWeight = FontWeight.W700,
            ),
            start = start,
            end = end,
        )
        stringBuilder.append(updatedString)
    } else {
        stringBuilder.append(updatedString)
    }

    Text(
        text = stringBuilder.toAnnotatedString(),
        style = appTypography.subtitle1,
        modifier = Modifier.padding(top = 16.dp)
    )
}

/**
 * Thin wrapper that passes the resume callback to DisposableLifecycleEffect.
 */
@Composable
private fun OnLifeCycleResumeDisposableEffect(onResume: () -> Unit) {
    DisposableLifecycleEffect(onResume)
}
