/*
 * Renders a paged sub-issue selection screen whose state comes entirely from the view model. The
 * route collects three flows and wires the view model's callbacks into a stateless screen inside a
 * progress scaffold. A lazy list shows a header with title, icon, description and page progress.
 * Below it come either keyed selectable rows or, on the last page, a free-text description field
 * with a 140-character countdown. Toggling rows, typing and pressing the bottom button call back
 * into the view model, and its flows then trigger recomposition.
 */
package planning.swapdefects

import com.norbeto.R
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.config.DisposableLifecycleEffect
import app.dialog.SharedDialog
import app.ui.buttons.BottomButton
import ui.components.ScaffoldWithProgressBar
import com.norbeto.presentation.ui.get_help.common.getHelpButtonModifier as bottomButtonModifier
import com.norbeto.presentation.ui.get_help.common.boxWrapperModifier as contentPadding
import com.norbeto.presentation.ui.get_help.common.innerColumnModifier as listPadding
import app.ui.selector.ItemRowMultiSelector
import app.ui.text.ResponsiveText
import ui.textfield.customOutlineTextField as AppTextField
import app.ui.theme.Colors
import app.ui.theme.Typography
import com.norbeto.data.models.defects.SubDefects

/**
 * Sub issue selection screen
 * @param viewModel View model of the screen
 * @param onNavigateBackHandler Handle the back of the screen
 *
 */
@Composable
fun BikeSubIssueSelectionRoute(
    viewModel: SwapDefectsViewModel = hiltViewModel(),
    onNavigateBackHandler: () -> Unit
) {

    // Supplies the header resources, the rows, the page counters, the description and the
    // last-page flag; collection runs only while the lifecycle is at least started.
    val subIssueUiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()
    // Drives the loading state of the bottom button while a submission is in progress.
    val submittingState by viewModel.submittingFlow.collectAsStateWithLifecycle()
    // A separate state flow that is handed to SharedDialog together with the view model's events
    // stream.
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    /*Notify the view model on resume event*/
    OnLifeCycleResumeDisposableEffect { viewModel.trackSubIssueSelection() }

    SharedDialog(state, viewModel.events, positiveResId = R.string.android_swap_request_no_subIssues)

    // Reads the delegated state once into a val; the description and isLastPage arguments below
    // still read through the delegate, which yields the same value within one composition.
    val subIssue = subIssueUiState
    val dynamicTitleSpacing: Dp = 20.dp
    val dynamicBottomSpacing: Dp = 20.dp
    // The lambda argument is the scaffold's back action. isEnabled below comes from a plain call
    // to hasSelection(), so it is re-evaluated only when this content recomposes, for example
    // after uiStateFlow emits.
    ScaffoldWithProgressBar(
        dynamicTitleSpacing,
        false,
        1,
        {
            // The view model is told about the back press before the navigation handler runs, so
            // it sees the event while the screen is still composed.
            viewModel.onBack()
            onNavigateBackHandler()
        },
        3,
        showActionButton = false,
        bottomSpacing = dynamicBottomSpacing
    ) { paddingValues ->
        SubIssueSelectionScreen(
            paddingValues = paddingValues,
            onNextStep = viewModel::onContinue,
            icon = subIssue.icon,
            title = subIssue.title,
            selectedSubIssueList = subIssue.subIssues,
            subIssueCount = subIssue.subIssueCount,
            isEnabled = viewModel.hasSelection(),
            selectedCount = subIssue.selectedCount,
            description = subIssueUiState.description,
            isLastPage = subIssueUiState.isLastPage,
            isSubmitting = submittingState,
            onDescriptionChange = viewModel::updateDescription,
            onItemSelected = viewModel::toggleSelection
        )
    }
}

/**
 * Forwards only an onResume callback to DisposableLifecycleEffect; the route passes
 * trackSubIssueSelection, so tracking fires on every resume, not just on the first composition.
 */
@Composable
private fun OnLifeCycleResumeDisposableEffect(onResume: () -> Unit) {
    DisposableLifecycleEffect(
        onResume = onResume
    )
}

/**
 * Shown only on the last page; the text is hoisted, so every keystroke goes to the view model and
 * comes back as description.
 */
@Composable
private fun OtherIssueDefect(description: String, onDescriptionChange: (String) -> Unit) {
    Column {
        Text(
            text = stringResource(R.string.android_defect_other_title),
            style = Typography.compactTypography.body2
        )
        TextFieldWithCharacterCounter(value = description, onValueChange = onDescriptionChange)
    }
}

@Composable
private fun PageProgress(totalPages: Int, currentPage: Int) {
    // The unformatted template still contains its placeholders, so it is used only to locate the
    // first argument, while composedString is what gets displayed.
    val rawString = stringResource(R.string.screenindex)
    val composedString = stringResource(R.string.screenindex, currentPage.toString(), totalPages.toString())

    // Highlight the current page number at the position of its placeholder in the raw string
    val startIndex = Regex("%1\\\$s").find(rawString)?.range?.first
    // The end offset is the start offset plus the digit count of the current page; e.g. a template
    // "%1$s of %2$s" with page 3 gives start 0 and end 1, which bolds "3" in "3 of 5".
    val endIndex = startIndex?.plus(currentPage.toString().length)
    val annotatedString = buildAnnotatedString {
        if (startIndex != null && endIndex != null) {
            // The style range is declared before the text is appended; the builder stores the
            // offsets and applies them to the final appended string.
            addStyle(
                SpanStyle(color = Colors.color09, fontWeight = FontWeight.Bold),
                startIndex,
                endIndex
            )
            append(composedString)
        } else {
            // With no "%1$s" placeholder in the template, the text is shown without any highlight.
            append(composedString)
        }
    }

    Text(
        text = annotatedString, modifier = Modifier
            .padding(top = 16.dp),
        style = Typography.compactTypography.body2
    )
}

/**
 * Always renders the description and, when there is more than one page, the progress line; the
 * title row depends on valid resource ids.
 */
@Composable
private fun SubIssueHeaderItem(
    @StringRes resId: Int,
    @DrawableRes icon: Int,
    subIssueCount: Int,
    selectedCount: Int
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 24.dp)
    ) {
        // A resource id of 0 is treated as unset; both the title and the icon must be set,
        // otherwise the whole title row is skipped.
        if (resId != 0 && icon != 0) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                ResponsiveText(
                    text = stringResource(resId),
                    style = TextStyle(
                        fontSize = 32.sp,
                        lineHeight = 42.sp,
                        fontFamily = FontFamily(Font(R.font.gt_walsheim_bold, FontWeight.Bold)),
                        color = Colors.color10,
                        letterSpacing = 60.sp
                    )
                )
                // A null content description keeps the icon out of accessibility announcements,
                // and Color.Unspecified draws the vector with its own colors.
                Icon(
                    imageVector = ImageVector.vectorResource(icon),
                    contentDescription = null,
                    modifier = Modifier
                        .size(28.dp, 28.dp)
                        .padding(start = 8.dp),
                    tint = Color.Unspecified
                )
            }
        }
        Text(
            text = stringResource(R.string.android_swap_defects_header_description),
            modifier = Modifier.padding(top = 8.dp),
            style = Typography.compactTypography.body1.copy(fontWeight = FontWeight.SemiBold)

        )
        // subIssueCount is the total page count and selectedCount is the current page; e.g. a
        // count of 1 hides the progress line entirely.
        AnimatedVisibility(visible = subIssueCount > 1) {
            PageProgress(subIssueCount, selectedCount)
        }
    }
}

/**
 * Builds the single scrolling list: the header is always the first item, followed by either the
 * rows or the free-text section.
 */
@Composable
private fun SubIssueList(
    subIssues: List<SubDefects>,
    @DrawableRes icon: Int,
    @StringRes title: Int,
    subIssueCount: Int,
    selectedCount: Int,
    isLastPageVisible: Boolean = false,
    description: String,
    onItemSelected: (Int) -> Unit,
    onDescriptionChange: (String) -> Unit
) {
    LazyColumn(
        modifier = Modifier.listPadding()
    ) {
        item {
            SubIssueHeaderItem(
                resId = title,
                icon = icon,
                subIssueCount = subIssueCount,
                selectedCount = selectedCount
            )
        }
        // On the last page the free-text item replaces the rows and the trailing spacer
        // altogether.
        if (isLastPageVisible)
            item {
                OtherIssueDefect(description, onDescriptionChange)
            }
        else {
            // Rows are keyed by subDefect.id so that they keep their identity and state across
            // updates; LazyColumn rejects duplicate keys, so ids must be unique in the list.
            itemsIndexed(
                items = subIssues,
                key = { _, subDefect -> subDefect.id }
            ) { index, subDefect ->
                ItemRowMultiSelector(
                    item = subDefect,
                    index = index,
                    onItemSelected = onItemSelected
                )
            }
            // Adds 80 dp of empty space after the last row; the bottom button is drawn later in
            // the same Box and therefore sits on top of the list.
            item {
                Spacer(modifier = Modifier.height(80.dp))
            }
        }
    }
}

/**
 * Stateless: every value arrives as a parameter, and user actions leave only through onNextStep,
 * onItemSelected and onDescriptionChange.
 */
@Composable
fun SubIssueSelectionScreen(
    paddingValues: PaddingValues,
    onNextStep: () -> Unit,
    @DrawableRes icon: Int,
    @StringRes title: Int,
    selectedSubIssueList: List<SubDefects>,
    subIssueCount: Int,
    isEnabled: Boolean,
    selectedCount: Int,
    description: String,
    isLastPage: Boolean,
    isSubmitting: Boolean,
    onDescriptionChange: (String) -> Unit,
    onItemSelected: (Int) -> Unit
) {
    // The Box stacks its children, with the list first and the bottom button drawn above it.
    Box(
        modifier = Modifier.contentPadding(paddingValues)
    ) {
        SubIssueList(
            subIssues = selectedSubIssueList,
            icon = icon,
            title = title,
            subIssueCount = subIssueCount,
            selectedCount = selectedCount,
            isLastPageVisible = isLastPage,
            description = description,
            onItemSelected = onItemSelected,
            onDescriptionChange = onDescriptionChange
        )
        // Clicking calls onNextStep, which the route binds to viewModel::onContinue; enabled and
        // loading states come straight from the parameters.
        BottomButton(
            modifier = bottomButtonModifier(),
            isEnabled = isEnabled,
            onClick = onNextStep,
            isLoading = isSubmitting,
            text = stringResource(com.norbeto.R.string.android_next),
        )
    }
}

/**
 * The focus manager defaults to the composition's current one, which lets the keyboard's Done
 * action clear focus and close the keyboard.
 */
@Composable
private fun TextFieldWithCharacterCounter(
    focusManager: FocusManager = LocalFocusManager.current, value: String, onValueChange: (String) -> Unit
) {
    // The limit is used only to compute the counter text below; the change handler forwards the
    // text as typed.
    val characterLimit = 140

    Box {
        // remember(onValueChange) keeps the same wrapper lambda until the callback itself changes,
        // and only then creates a new one.
        AppTextField(
            modifier = Modifier
                .padding(top = 16.dp)
                .size(200.dp), text = value,
            label = stringResource(R.string.android_swap_defects_hint),
            onValueChange = remember(onValueChange) { { text: String -> onValueChange(text) } },
            capitalization = KeyboardCapitalization.None,
            keyboardType = KeyboardType.Text,
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
            imeAction = ImeAction.Done,
            maxLines = 5,
            textColor = Colors.color10,
            labelColor = Colors.color10,
            cursorColor = Colors.color10,
            focusedBorderColor = Colors.color10,
            fontFamily = FontFamily(Font(R.font.gt_walsheim_regular, FontWeight.Normal))

        )

        // Drawn over the bottom-end corner of the field; e.g. 40 typed characters show 100, and
        // empty text shows 140, which matches the else branch at length 0.
        Text(
            text = if (value.isEmpty()) {
                characterLimit.toString()
            } else {
                (characterLimit - value.length).toString()
            },
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(16.dp),
            style = Typography.compactTypography.body2.copy(fontWeight = FontWeight.Bold)
        )
    }
}
