package com.norbeto.presentation.ui.start.okta

import com.okta.authfoundation.client.OidcClient
import com.okta.webauthenticationui.WebAuthenticationClient

/**
 * The client for [oidcClient] in the form this package calls it; Okta 1.1.3 declares it as an
 * extension of OidcClient inside WebAuthenticationClient's companion.
 */
fun WebAuthenticationClient.Companion.createWebAuthenticationClient(oidcClient: OidcClient): WebAuthenticationClient =
    with(WebAuthenticationClient) { oidcClient.createWebAuthenticationClient() }
