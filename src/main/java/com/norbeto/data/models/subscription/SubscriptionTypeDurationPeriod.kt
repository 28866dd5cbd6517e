/*
 * Units for a subscription's duration, each valued by its exact constant name.
 */
package com.norbeto.data.models.subscription

enum class SubscriptionTypeDurationPeriod(val value: String) {
    Undefined("Undefined"),
    Days("Days"),
    Weeks("Weeks"),
    Months("Months"),
    Years("Years"),
}
