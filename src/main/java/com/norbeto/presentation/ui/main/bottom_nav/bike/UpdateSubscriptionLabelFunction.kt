/*
 * Exposes the view model's label lookup as a function value that returns whatever ImageLabelState
 * updateSubscriptionLabel produces for each subscription.
 */
package com.norbeto.presentation.ui.main.bottom_nav.bike

import com.norbeto.data.models.subscription.SelectableSubscription

@JvmInline
internal value class UpdateSubscriptionLabelFunction(
    private val viewModel: BikeViewModel,
) : (SelectableSubscription) -> ImageLabelState {
    override fun invoke(subscription: SelectableSubscription): ImageLabelState =
        viewModel.updateSubscriptionLabel(subscription)
}
