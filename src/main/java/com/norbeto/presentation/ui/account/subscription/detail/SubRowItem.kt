/*
 * Lists the subscription detail rows with their label string resources, and the declaration order
 * sets the order in which rows are built.
 */
package com.norbeto.presentation.ui.account.subscription.detail

import androidx.annotation.StringRes
import com.norbeto.R

/**
 * Order of the items
 */
enum class SubRowItem(@StringRes val textId: Int) {
    TYPE(R.string.label_bike),
    CITY(R.string.update_address_city),
    FRAME_NUMBER(R.string.home_framenumber_label),
    START_DATE(R.string.sub_detail_start_date),
    PRICE(R.string.sub_detail_price_per_month),
    PERIOD(R.string.sub_detail_contract_period),
    END_DATE(R.string.sub_detail_contract_period_ends);

    companion object {
        /**
         * Builds a new list in declaration order on each access.
         */
        val list: List<SubRowItem>
            get() = values().asList()
    }
}
