/*
 * Defines three offer states, whose declaration order sets each constant's ordinal.
 */
package com.norbeto.data.models

enum class AvailableOffersStatusEnum {
    NotAvailable, Available, Applied
}
