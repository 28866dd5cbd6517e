/*
 * An analytics event set whose only customisation is the screen name given at construction.
 */
package com.norbeto.presentation.ui.get_help.pick_time_block_on_store

import com.norbeto.common.analytics.BaseAnalyticsEvents

internal class PickTimeBlockOnStoreAnalyticsEvents(
    override val screenName: String
) : BaseAnalyticsEvents()
