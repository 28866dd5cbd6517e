/*
 * Declares the application-wide Dagger component built from the application, network, data and
 * analytics modules, scoped as a singleton so its scoped bindings live as long as one component
 * instance. Its getters hand the API client, auth storage, preferences and repositories to any
 * code holding the component, and inject fills fields of an existing App.
 */
package com.norbeto.di.application;

import android.app.Application;
import android.content.SharedPreferences;

import com.norbeto.analytics.AnalyticsModule;
import com.norbeto.app.App;
import com.norbeto.data.api.FrontendApi;
import com.norbeto.data.api.network.NetworkModule;
import com.norbeto.data.api.network.interceptors.AuthStorage;
import com.norbeto.data.repositories.AppointmentRepository;
import com.norbeto.data.repositories.AssetRepository;
import com.norbeto.data.repositories.AuthRepository;
import com.norbeto.data.repositories.InvoiceRepository;
import com.norbeto.data.repositories.SelectedSubscriptionRepository;
import com.norbeto.data.repositories.SharedPreferenceRepository;
import com.norbeto.data.repositories.StoreAppointmentRepository;
import com.norbeto.data.repositories.StoreLocationsCacheRepository;
import com.norbeto.data.repositories.StoreRepository;
import com.norbeto.data.repositories.SubscriptionRepository;
import com.norbeto.data.repositories.UserRepository;
import com.norbeto.data.repositories.VoucherRepository;
import com.norbeto.di.data.DataModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        ApplicationModule.class,
        NetworkModule.class,
        DataModule.class,
        AnalyticsModule.class,
})
public interface ApplicationComponent {
    // Performs field injection on an App that already exists; the graph does not create the App
    // itself.
    void inject(App app);

    Application application();

    AuthStorage authstorage();

    FrontendApi api();

    AppointmentRepository appointmentrepository();

    UserRepository userRepository();

    AuthRepository authRepository();

    StoreRepository storeRepository();

    VoucherRepository voucherRepository();

    InvoiceRepository invoiceRepository();

    // Returns the same preferences object that the network and preference-repository bindings were
    // built with.
    SharedPreferences sharedPreferences();

    StoreLocationsCacheRepository storeLocationsCacheRepository();

    StoreAppointmentRepository storeAppointmentRepository();

    AssetRepository assetRepository();

    SelectedSubscriptionRepository selectedSubscriptionRepository();

    SharedPreferenceRepository sharedPreferenceRepository();

    SubscriptionRepository subscriptionRepository();

}
