/*
 * The closed set of failures a password change can report; as Throwables they can be thrown or
 * carried as errors, and only GenericError carries a message.
 */
package com.norbeto.data.usecases.changepassword

sealed class ChangePasswordError : Throwable() {
    object PasswordMismatch : ChangePasswordError()

    data class GenericError(override val message: String) : ChangePasswordError()

    object PasswordRequiresDigit : ChangePasswordError()

    object PasswordRequiresUpper : ChangePasswordError()

    object PasswordRequiresLower : ChangePasswordError()

    object PasswordRequiresSpecialCharacter : ChangePasswordError()
}
