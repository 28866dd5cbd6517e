/*
 * Builds the networking graph: one OkHttpClient with header, auth and logging interceptors and an
 * authenticator, and two Retrofit instances over it for the frontend and identity URLs. It also
 * provides the API interfaces built from those instances, the auth storage and the call executor.
 * Every provider is a singleton, and the injected SharedPreferences feed the interceptor, the
 * authenticator and the storage.
 */
package modules

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import com.google.gson.Gson
import com.norbeto.BuildConfig
import com.norbeto.data.api.AuthApi
import com.norbeto.data.api.FrontendApi
import com.norbeto.data.api.network.SwapAuthenticator
import com.norbeto.data.api.network.interceptors.AuthStorage
import com.norbeto.data.api.network.interceptors.AuthStorageImpl
import com.norbeto.data.api.network.interceptors.AuthenticationInterceptor
import com.norbeto.presentation.ui.start.LoopbackConnectionBuilder
import app.config.RequestResult
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthorizationService
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class NetworkModule {

    /**
     * Both Retrofit instances use this one client, so frontend and identity calls pass through the
     * same interceptors and, after a 401, the same token-refreshing authenticator.
     */
    @Singleton
    @Provides
    fun provideOkHttpClient(
        @ApplicationContext context: Context,
        sharedPreferences: SharedPreferences
    ): OkHttpClient = OkHttpClient.Builder()
        .followRedirects(true)
        .followSslRedirects(true)
        .connectTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .addInterceptor(baseInterceptor)
        .addInterceptor(AuthenticationInterceptor(sharedPreferences))
        .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
        .authenticator(SwapAuthenticator(context, AuthorizationService(context, AppAuthConfiguration.Builder().setConnectionBuilder(LoopbackConnectionBuilder).build()), sharedPreferences))
        .build()

    /**
     * This Retrofit is unqualified, so any Retrofit injected without a name is this one, pointing
     * at BASE_URL.
     */
    @Singleton
    @Provides
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit = retrofit(okHttpClient, BuildConfig.BASE_URL)

    /**
     * Retrofit builds a proxy that implements FrontendApi, and its calls go through the shared
     * client.
     */
    @Singleton
    @Provides
    fun provideFrontendApi(retrofit: Retrofit): FrontendApi = retrofit.create(FrontendApi::class.java)

    /**
     * Named, so it does not clash with the frontend Retrofit.
     */
    @Singleton
    @Provides
    @Named("authRetrofit")
    fun provideAuthRetrofit(okHttpClient: OkHttpClient): Retrofit =
        retrofit(okHttpClient, BuildConfig.AUTH_ISSUER_URI)

    /**
     * Takes the named instance, so AuthApi paths resolve against AUTH_ISSUER_URI instead of the
     * frontend URL.
     */
    @Singleton
    @Provides
    fun provideAuthApi(@Named("authRetrofit") retrofit: Retrofit): AuthApi = retrofit.create(AuthApi::class.java)

    /**
     * Given the same singleton preferences instance as the authentication interceptor and the
     * authenticator.
     */
    @Singleton
    @Provides
    fun provideAuthStorage(sharedPreferences: SharedPreferences): AuthStorage = AuthStorageImpl(sharedPreferences)

    @Singleton
    @Provides
    fun provideSerializer(): RequestResult.NetworkCallExecutor = RequestResult.NetworkCallExecutor()

    /**
     * Shared by both Retrofit instances. RxJava2CallAdapterFactory.create() runs a call on the
     * subscribing thread and picks no scheduler itself. Retrofit also rejects a base URL whose
     * path lacks a trailing slash.
     */
    private fun retrofit(client: OkHttpClient, baseUrl: String): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(Gson()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    /**
     * API_USER_AGENT is built once when the companion loads, so it stays fixed for the life of the
     * process.
     */
    private companion object {
        /**
         * Null Build fields become empty text rather than "null".
         */
        val API_USER_AGENT = "Norbeto ${BuildConfig.VERSION_NAME}, [Android; SDK: ${Build.VERSION.SDK_INT}" +
            "; Brand: ${Build.BRAND ?: ""}; Device: ${Build.DEVICE ?: ""}; Model: ${Build.MODEL ?: ""}]"

        // Added first, so it runs before the other interceptors. addHeader appends, so a request
        // that already carries one of these headers ends up with two values.
        val baseInterceptor = Interceptor { chain ->
            chain.proceed(
                chain.request().newBuilder()
                    .addHeader("Accept", "application/json")
                    .addHeader("ApiUser-Agent", API_USER_AGENT)
                    .build()
            )
        }
    }
}
