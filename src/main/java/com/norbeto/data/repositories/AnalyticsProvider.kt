/*
 * Analytics backends an event can be sent to; Firebase is the only one.
 */
package com.norbeto.data.repositories

enum class AnalyticsProvider {
    FIREBASE
}
