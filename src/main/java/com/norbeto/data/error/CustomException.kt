/*
 * Sealed app-specific failures, each exposing an optional message; EmptyBodyException uses fixed
 * text.
 */
package com.norbeto.data.error

sealed class CustomException(
    override val message: String?,
) : Exception() {

    class EmptyBodyException : CustomException("Empty body response")

    class DeepLinkException(
        message: String? = null
    ) : CustomException(message)
}
