/*
 * Two support channels, each carrying a fixed string prefix value.
 */
package com.norbeto.data.usecases

enum class SupportType(val prefix: String) {
    EMAIL("support_email"),
    PHONE_NUMBER("support_phonenumber")
}
