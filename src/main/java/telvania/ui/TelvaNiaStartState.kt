package telvania.ui

/**
 * What the churn survey page needs: the survey form's widget id and the customer and subscription
 * the answers belong to.
 */
data class TelvaNiaStartState(
    val widgetId: String,
    val customerId: String,
    val subscriptionId: String,
)
