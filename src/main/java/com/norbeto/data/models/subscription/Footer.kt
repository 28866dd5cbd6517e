/*
 * A data-free singleton that serves as one fixed case of SelectSubscriptionItem.
 */
package com.norbeto.data.models.subscription

object Footer : SelectSubscriptionItem()
