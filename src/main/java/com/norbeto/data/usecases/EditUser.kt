/*
 * Passes a user edit straight to UserRepository.editUser and returns its result unchanged.
 */
package com.norbeto.data.usecases

import com.norbeto.data.models.User
import com.norbeto.data.repositories.UserRepository

class EditUser(private val userRepository: UserRepository) {
    operator fun invoke(user: User) = userRepository.editUser(user)
}
