/*
 * Keeps the token and the serialized AppAuth state in SharedPreferences under two keys. Writes go
 * through commit, and the state is parsed again on every read.
 */
package com.norbeto.data.api.network.interceptors

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.text.TextUtils
import app.log.Logger
import net.openid.appauth.AuthState
import org.json.JSONException

private const val KEY_AUTH_STATE = "prefs_auth_state"

private const val KEY_AUTH_TOKEN = "prefs_auth_token"

@SuppressLint("ApplySharedPref")
class AuthStorageImpl(private val preferences: SharedPreferences) : AuthStorage {

    override fun getAuthToken(): String? {
        return preferences.getString(KEY_AUTH_TOKEN, null)
    }

    override fun getAuthState(): AuthState? {
        // A missing value becomes an empty string, so absent and empty stored state both give
        // null.
        val stateJson = preferences.getString(KEY_AUTH_STATE, null).orEmpty()

        return if (!TextUtils.isEmpty(stateJson)) {
            try {
                AuthState.jsonDeserialize(stateJson)
            } catch (e: JSONException) {
                Logger.logThrowable(e)
                null
            }
        } else {
            null
        }
    }

    override fun storeAuthToken(token: String?) {
        // A null token removes the key; commit writes synchronously, which the ApplySharedPref
        // suppression allows.
        preferences.edit().putString(KEY_AUTH_TOKEN, token).commit()
    }

    override fun storeAuthState(authState: String?) {
        preferences.edit().putString(KEY_AUTH_STATE, authState).commit()
    }
}
