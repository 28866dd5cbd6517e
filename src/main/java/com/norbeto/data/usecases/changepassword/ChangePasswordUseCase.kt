/*
 * Exposes the password change as a callable object that hands all three passwords, unchanged and
 * unchecked, to the repository's change-password flow.
 */
package com.norbeto.data.usecases.changepassword

import com.norbeto.data.repositories.AuthRepository

class ChangePasswordUseCase(private val authRepository: AuthRepository) {

    operator fun invoke(
        oldPassword: String,
        newPassword: String,
        confirmPassword: String,
    ) = authRepository.changePasswordFlow(
        oldPassword,
        newPassword,
        confirmPassword,
    )
}
