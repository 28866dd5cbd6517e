/*
 * Turns one GeneralMessage into a padded GeneralMessageCard whose icon, background color, text and
 * click action depend on the message's type. Each instance holds one message and one onEvent
 * callback. The caller supplies the AnimatedVisibilityScope by calling renderItem inside an
 * animated-visibility content block. Card text is read from the message's string resource ids, and
 * a click only forwards an action value to onEvent.
 */
package app.prilalio

import com.norbeto.R
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.theme.Colors
import app.ui.theme.Dimensions
import cards.GeneralMessageCard
import androidx.compose.animation.AnimatedVisibilityScope

/**
 * Renders one card per GeneralMessage kind. Each card's click sends one fixed
 * PrilaLioMessageActions value to onEvent.
 */
class AnimatedSubscriptionItem(
    private val message: GeneralMessage,
    private val onEvent: (Any) -> Unit,
) {
    /**
     * The AnimatedVisibilityScope receiver is not used in the body. It only limits where
     * renderItem can be called, for example as with(item) { renderItem() } inside an
     * AnimatedVisibility block.
     */
    @Composable
    fun AnimatedVisibilityScope.renderItem() {
        // One modifier is built per composition and shared by every branch. It adds 10 padding at
        // the start and end and 5 on top, with no bottom padding.
        val modifier =
            Modifier.padding(
                start = Dimensions.size10,
                top = Dimensions.size5,
                end = Dimensions.size10,
            )
        // Each is-branch smart-casts message so that subtype fields such as missedPaymentsCount
        // can be read. A message that matches no branch falls to the empty else and emits nothing,
        // not even the padded space.
        when (message) {
            is GeneralMessage.ClosedMessage ->
                {
                    // Closed messages use the spring icon and color05. Every branch uses color05
                    // except MissingPayment, which uses color12.
                    GeneralMessageCard(
                        modifier = modifier,
                        icon = R.drawable.ic_checkup_spring,
                        title = stringResource(message.titleResId),
                        description = stringResource(message.descriptionResId),
                        backgroundColor = Colors.color05,
                        onClick = {
                            onEvent(PrilaLioMessageActions.CALL_SUPPORT)
                        },
                    )
                }

            is GeneralMessage.OverdueMessage ->
                {
                    // Overdue and suspended cards look the same, with the winter icon and color05.
                    // They differ only in the action they send: MAKE_PAYMENT here and
                    // REACTIVATE_SUBSCRIPTION for suspended.
                    GeneralMessageCard(
                        modifier = modifier,
                        icon = R.drawable.ic_checkup_winter,
                        title = stringResource(message.titleResId),
                        description = stringResource(message.descriptionResId),
                        backgroundColor = Colors.color05,
                        onClick = {
                            onEvent(PrilaLioMessageActions.MAKE_PAYMENT)
                        },
                    )
                }

            // Singleton message, matched by equality
            GeneralMessage.SuspendedMessage ->
                {
                    GeneralMessageCard(
                        modifier = modifier,
                        icon = R.drawable.ic_checkup_winter,
                        title = stringResource(message.titleResId),
                        description = stringResource(message.descriptionResId),
                        backgroundColor = Colors.color05,
                        onClick = {
                            onEvent(PrilaLioMessageActions.REACTIVATE_SUBSCRIPTION)
                        },
                    )
                }

            is GeneralMessage.MissingPayment ->
                {
                    // Uses the card's default icon
                    GeneralMessageCard(
                        modifier = modifier,
                        title = stringResource(message.titleResId),
                        description =
                            stringResource(
                                message.descriptionResId,
                                message.missedPaymentsCount,
                            ),
                        backgroundColor = Colors.color12,
                        onClick = {
                            onEvent(PrilaLioMessageActions.COPY_BIKE)
                        },
                    )
                }

            is GeneralMessage.ObvaNix ->
                {
                    // Here the description is a format string, and stringResource fills its
                    // placeholder with expiresAt. MissingPayment fills its placeholder with
                    // missedPaymentsCount in the same way, and both branches send COPY_BIKE on
                    // click.
                    GeneralMessageCard(
                        modifier = modifier,
                        icon = R.drawable.ic_offer,
                        title = stringResource(message.titleResId),
                        description =
                            stringResource(
                                message.descriptionResId,
                                message.expiresAt,
                            ),
                        backgroundColor = Colors.color05,
                        onClick = {
                            onEvent(PrilaLioMessageActions.COPY_BIKE)
                        },
                    )
                }

            else -> {
            }
        }
    }
}
