package app.analytics.biketype

import app.analytics6.BaseAnalyticsEvents

/** The contract-period screen of the change-bike-type flow: btc_contract_period_back and _continue. */
class BtcContractPeriodEvents : BaseAnalyticsEvents() {
    override val entryPoint = "btc_contract_period"
}
