/*
 * Sealed root of the subscription list items, so every subclass must sit in this package and
 * module.
 */
package com.norbeto.data.models.subscription

sealed class SelectSubscriptionItem
