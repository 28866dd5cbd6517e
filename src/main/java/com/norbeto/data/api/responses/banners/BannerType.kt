/*
 * Banner kinds that Gson matches to the JSON "type" string by constant name.
 */
package com.norbeto.data.api.responses.banners

enum class BannerType {
    UnpaidInvoicesOverview,
    ObvaNix,
}
