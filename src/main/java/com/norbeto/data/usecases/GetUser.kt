/*
 * Groups user access in one class. The fetched user comes from UserRepository, either as a suspend
 * call or as a Flow of RequestResult. Locale, country code and email are read and written as
 * nullable strings through SharedPreferenceRepository. clearUserFromCache calls only
 * UserRepository.clearUser and touches no preference entry here.
 */
package com.norbeto.data.usecases

import app.config.RequestResult
import com.norbeto.data.models.User
import com.norbeto.data.repositories.SharedPreferenceRepository
import com.norbeto.data.repositories.UserRepository
import kotlinx.coroutines.flow.Flow

class GetUser(
    private val userRepository: UserRepository,
    private val sharedPreferenceRepository: SharedPreferenceRepository,
) {

    suspend fun getSuspend() = userRepository.getUserSuspend()

    fun getUserWithFlow(): Flow<RequestResult<User>> = userRepository.getUserWithFlow()

    fun getUserLocale(): String? = sharedPreferenceRepository.getUserLocale()

    fun getUserCountryCode(): String? = sharedPreferenceRepository.getUserCountryCode()

    fun getUserEmail(): String? = sharedPreferenceRepository.getUserEmail()

    fun storeUserLocale(locale: String) = sharedPreferenceRepository.saveUserLocale(locale)

    fun storeUserCountryCode(countryCode: String) = sharedPreferenceRepository.saveUserCountryCode(countryCode)

    fun storeUserEmail(email: String) = sharedPreferenceRepository.saveUserEmail(email)

    fun clearUserFromCache() = userRepository.clearUser()

}
