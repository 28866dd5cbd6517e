/*
 * Dagger module that wires the app's HTTP stack: one singleton OkHttpClient carrying shared
 * headers, AuthenticationInterceptor and an OkHttp Authenticator, and two Retrofit instances on
 * that client. The unqualified Retrofit backs FrontendApi and the one named authRetrofit backs
 * AuthApi. Both share the same Gson converter and RxJava2 call adapter, and both base URLs come
 * from BuildConfig.BASE_URL. SharedPreferences and Application are consumed here but must be bound
 * elsewhere in the graph.
 */
package com.norbeto.data.api.network;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Build;

import com.google.gson.Gson;
import com.norbeto.BuildConfig;
import com.norbeto.data.api.AuthApi;
import com.norbeto.data.api.FrontendApi;
import com.norbeto.data.api.network.interceptors.AuthStorage;
import com.norbeto.data.api.network.interceptors.AuthStorageImpl;
import com.norbeto.data.api.network.interceptors.AuthenticationInterceptor;

import dagger.Provides;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import net.openid.appauth.AuthorizationService;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class NetworkModule {

  private static final String APP_NAME = "Velorent";
  /**
   * Computed once when the class loads. A null Build field becomes an empty string, so a device
   * with no brand yields "Brand: ;" rather than "Brand: null;".
   */
  private static final String API_USER_AGENT =
      APP_NAME + "release v3.4.0" +
          ", [" + "Android; SDK: " + Build.VERSION.SDK_INT +
          "; Brand: " + (Build.BRAND != null ? Build.BRAND : "") +
          "; Device: " + (Build.DEVICE != null ? Build.DEVICE : "") +
          "; Model: " + (Build.MODEL != null ? Build.MODEL : "") +
          "]";
  /**
   * Adds Accept and ApiUser-Agent to every request. addHeader appends, so a value the caller
   * already set for either header is kept next to the new one.
   */
  private static final Interceptor baseInterceptor = new Interceptor() {
    @Override
    public Response intercept(Chain chain) throws IOException {
      Request.Builder builder = chain.request().newBuilder();
      builder.addHeader("Accept", "application/json");
      builder.addHeader("ApiUser-Agent", API_USER_AGENT);
      return chain.proceed(
          builder
              .build()
      );
    }
  };

  @Provides @Singleton Gson providesMoshi() {
    return new Gson();
  }

  @Provides @Singleton AuthStorage providesAuthStorage(final SharedPreferences sharedPreferences) {
    return new AuthStorageImpl(sharedPreferences);
  }

  @Provides @Singleton OkHttpClient provideOkHttpClient(final Authenticator tokenAuthenticator, final SharedPreferences preferences) {
    final OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
    // Redirects are followed, including those that switch between http and https.
    httpClient.followRedirects(true);
    httpClient.followSslRedirects(true);
    httpClient.connectTimeout(30, TimeUnit.SECONDS);
    httpClient.writeTimeout(30, TimeUnit.SECONDS);
    httpClient.readTimeout(30, TimeUnit.SECONDS);
    // Application interceptors run in the order they are added: first the base headers, then
    // AuthenticationInterceptor, then the logger, which records nothing at level NONE.
    httpClient.addInterceptor(baseInterceptor);
    httpClient.addInterceptor(new AuthenticationInterceptor(preferences));
    httpClient.addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE));
    // OkHttp consults this authenticator when a response comes back 401, so it can retry the
    // request with fresh credentials.
    httpClient.authenticator(tokenAuthenticator);

    return httpClient.build();
  }

  /**
   * Retrofit's baseUrl() throws IllegalArgumentException when the URL's path does not end in '/',
   * so this provider fails unless BuildConfig.BASE_URL ends with a slash.
   */
  @Provides @Singleton Retrofit provideFrontendRetrofit(final OkHttpClient client, final Gson gson, final String frontendBaseUrl) {
    return new Retrofit.Builder()
      .baseUrl(frontendBaseUrl)
      .client(client)
      .addConverterFactory(GsonConverterFactory.create(gson))
      .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
      .build();
  }

  @Provides @Singleton FrontendApi provideFrontendApi(final Retrofit retrofit) {
    return retrofit.create(FrontendApi.class);
  }

  /**
   * The name keeps this Retrofit apart from the unqualified frontend one. Both share the singleton
   * client and Gson, so auth calls pass through the same interceptors and authenticator.
   */
  @Provides @Named("authRetrofit") @Singleton Retrofit provideIdentityRetrofit(final OkHttpClient client, final Gson gson,  final @Named("authBaseUrl") String authBaseUrl) {
    return new Retrofit.Builder()
            .baseUrl(authBaseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build();
  }

  @Provides @Singleton AuthApi provideAuthApi(final @Named("authRetrofit") Retrofit retrofit) {
    return retrofit.create(AuthApi.class);
  }

  /**
   * Unscoped, so each injection builds a new AuthorizationService and SwapAuthenticator. The
   * singleton OkHttpClient requests one only when it is first built.
   */
  @Provides Authenticator provideAuthenticator(final Application application, final SharedPreferences sharedPreferences) {
    final AuthorizationService authService = new AuthorizationService(application.getApplicationContext());
    return new SwapAuthenticator(application.getApplicationContext(), authService, sharedPreferences);
  }

  @Provides @Named("authBaseUrl") @Singleton String providesAuthBaseUrl() { return BuildConfig.BASE_URL; }
  @Provides @Singleton String providesFrontendBaseUrl() { return BuildConfig.BASE_URL; }

}
