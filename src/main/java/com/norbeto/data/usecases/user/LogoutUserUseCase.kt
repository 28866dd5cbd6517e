package com.norbeto.data.usecases.user

import com.norbeto.data.repositories.UserRepository
import com.norbeto.data.usecases.StoreAuthState
import com.norbeto.data.usecases.StoreAuthToken

/**
 * Signs the user out: drops the cached user and the stored token and auth state.
 */
class LogoutUserUseCase(
    private val userRepository: UserRepository,
    private val storeAuthToken: StoreAuthToken,
    private val storeAuthState: StoreAuthState,
) {
    operator fun invoke() {
        userRepository.clearUser()
        storeAuthToken.set(null)
        storeAuthState.set(null)
    }
}
