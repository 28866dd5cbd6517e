package ui.components

import app.config.CurrencyFormatOptions
import app.config.CurrencyFormatter
import com.norbeto.data.api.responses.voucher.ReferralCredits

/**
 * What each referred friend still earns the member: the per-referral credit, in the credits'
 * currency; once [counter] reaches the maximum number of referrals, all the member earned.
 */
fun amountToEarnLabel(referralCredits: ReferralCredits, counter: Int, locale: String, currency: String): String =
    if (counter >= referralCredits.maxNumberOfReferrals) totalEarnedLabel(referralCredits, locale, currency) else CurrencyFormatter.formatCurrency(
        CurrencyFormatOptions(
            currency = currency,
            number = referralCredits.assetCategories.pwrOne,
            country = referralCredits.countryCode,
            language = locale,
        )
    )

/** All the member earned once every referral is used: the maximum total credit. */
fun totalEarnedLabel(referralCredits: ReferralCredits, locale: String, currency: String): String =
    CurrencyFormatter.formatCurrency(
        CurrencyFormatOptions(
            currency = currency,
            number = referralCredits.maxTotalCredit,
            country = referralCredits.countryCode,
            language = locale,
        )
    )
