/*
 * Gets a subscription's optional ImageLabelState from the view model's getSubscriptionLabel and
 * returns it as is, null included.
 */
package app.prilalio

import com.norbeto.data.models.subscription.SelectableSubscription

class SubscriptionLabelRef(
    private val viewModel: BikeHomeViewModel,
) {
    fun subscriptionLabel(subscription: SelectableSubscription): ImageLabelState? {
        return viewModel.getSubscriptionLabel(subscription)
    }
}
