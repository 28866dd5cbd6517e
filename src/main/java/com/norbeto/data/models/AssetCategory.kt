/*
 * Maps asset category code strings to enum constants.
 */
package com.norbeto.data.models

enum class AssetCategory(val code: String) {
    PWR_SEVEN("pwr-seven"),
    PWR_PLUS("pwr-plus"),
    DLU("dlu"),
    ORG("org"),
    ORG_ONE_PLUS("org-one-plus"),
    PWR_ONE("pwr-one");

    companion object {
        /**
         * Compares the code with each constant's code and hands the match, or null when nothing
         * matches, to cb, then returns cb's result. The match is exact and case-sensitive, so
         * "DLU" gives null while "dlu" gives DLU.
         */
        inline fun <T> mapAssetCategory(
            code: String,
            cb: (AssetCategory?) -> T
        ): T =
            cb(
                if (code == PWR_SEVEN.code) {
                    PWR_SEVEN
                } else if (code == DLU.code) {
                    DLU
                } else if (code == ORG.code) {
                    ORG
                } else if (code == ORG_ONE_PLUS.code) {
                    ORG_ONE_PLUS
                } else if (code == PWR_ONE.code) {
                    PWR_ONE
                } else if (code == PWR_PLUS.code) {
                    PWR_PLUS
                } else null
            )
    }
}
