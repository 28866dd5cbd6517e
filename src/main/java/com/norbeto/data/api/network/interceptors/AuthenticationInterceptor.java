/*
 * Adds the saved auth token as a Bearer Authorization header to every request passing through this
 * OkHttp interceptor. intercept copies the request into a builder, applyAuthToken reads the token
 * afresh through AuthStorageImpl on each call, and the rebuilt request continues down the chain;
 * with no token stored, no header is added.
 */
package com.norbeto.data.api.network.interceptors;

import android.content.SharedPreferences;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@Instrumented
public class AuthenticationInterceptor implements Interceptor {
    private static final String X_ACCESS_TOKEN = "Authorization";

    private final SharedPreferences sharedPreferences;

    public AuthenticationInterceptor(SharedPreferences sharedPref){
        this.sharedPreferences = sharedPref;
    }

    private void applyAuthToken(Request.Builder builder) {
        String token = (new AuthStorageImpl(sharedPreferences)).getAuthToken();
        if (token != null) {
            // Removing first leaves one Authorization header even if the caller already set one.
            builder.removeHeader(X_ACCESS_TOKEN);
            builder.addHeader(X_ACCESS_TOKEN, "Bearer " + token);
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        applyAuthToken(builder);

        Request request = !(builder instanceof Request.Builder) ? builder.build()
                : OkHttp3Instrumentation.build(builder);
        return chain.proceed(request);
    }
}
