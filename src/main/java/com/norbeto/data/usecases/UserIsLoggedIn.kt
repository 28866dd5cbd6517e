/*
 * Reports logged in whenever GetAuthState's stored auth state is non-null.
 */
package com.norbeto.data.usecases

class UserIsLoggedIn(
    private val getAuthState: GetAuthState
) {

    operator fun invoke() = getAuthState.get() != null

}
