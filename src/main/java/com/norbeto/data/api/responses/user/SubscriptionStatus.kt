package com.norbeto.data.api.responses.user

/**
 * Holds all the possible responses for the subscription statuses.
 */
enum class SubscriptionStatus(val status: Int) {
    NEW(1),
    DELIVERY_SCHEDULED(2),
    DELIVERY_COMPLETE(3),
    PICKUP_SCHEDULED(4),
    PICKED_UP(5),
    WAITING_FOR_PAYMENT(6),
    REQUIRES_PLANNING(7),
    /**
     * Codes jump from 7 to 15; values must match the server's integers.
     */
    TERMINATED(15),
    IN_TERMINATION(16),
}
