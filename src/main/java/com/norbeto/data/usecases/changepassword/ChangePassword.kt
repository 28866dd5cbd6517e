/*
 * Changes the user's password through one of two authentication repository calls, chosen by a
 * feature toggle.
 */
package com.norbeto.data.usecases.changepassword

import com.norbeto.common.feature_toggle.FeatureToggleRepository
import com.norbeto.data.repositories.AuthRepository
import io.reactivex.Completable
import javax.inject.Inject

class ChangePassword @Inject constructor(
    private val authRepository: AuthRepository,
    private val featureToggle: FeatureToggleRepository
) {

    operator fun invoke(oldPassword: String, newPassword: String, confirmPassword: String): Completable {
        // The toggle is read on every call rather than once at injection, so a flip takes effect
        // on the next invocation. The three password strings pass through unchecked.
        return if (featureToggle.allowOktaSdk()) {
            authRepository.changePasswordForOkta(oldPassword, newPassword, confirmPassword)
        } else {
            authRepository.changePassword(oldPassword, newPassword, confirmPassword)
        }
    }
}
