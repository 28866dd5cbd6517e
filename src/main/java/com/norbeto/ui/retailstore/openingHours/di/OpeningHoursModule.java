/*
 * Supplies the opening-hours presenter and its collaborators, all tied to the Context and
 * OpeningHoursView passed in at construction. The error handler wraps the same view the presenter
 * receives, and GetSwapStore wraps the store locations cache repository.
 */
package com.norbeto.ui.retailstore.openingHours.di;

import android.content.Context;

import com.norbeto.common.mvp.MvpErrorHandler;
import com.norbeto.data.repositories.StoreLocationsCacheRepository;
import com.norbeto.data.usecases.GetSwapStore;
import com.norbeto.di.activity.ActivityScope;
import com.norbeto.ui.retailstore.openingHours.OpeningHoursPresenter;
import com.norbeto.ui.retailstore.openingHours.OpeningHoursView;

import dagger.Provides;

@dagger.Module
public class OpeningHoursModule {
    private final Context context;
    private final OpeningHoursView view;

    public OpeningHoursModule(Context context, OpeningHoursView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * ActivityScope matches the component's scope, so the component keeps one presenter per
     * instance instead of calling this method again.
     */
    @Provides
    @ActivityScope
    OpeningHoursPresenter providesOpeningHoursPresenter(GetSwapStore getSwapStore, MvpErrorHandler mvpErrorHandler) {
        return new OpeningHoursPresenter(view, context, getSwapStore, mvpErrorHandler);
    }

    @Provides
    @ActivityScope
    GetSwapStore providesGetSwapStore(StoreLocationsCacheRepository storeLocationsCacheRepository) {
        return new GetSwapStore(storeLocationsCacheRepository);
    }

    @Provides
    @ActivityScope
    MvpErrorHandler providesMvpErrorHandler() {
        return new MvpErrorHandler(view);
    }
}
