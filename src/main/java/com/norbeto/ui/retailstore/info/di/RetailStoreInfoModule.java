/*
 * Supplies the screen's use case, error handler and presenter from a context and view fixed at
 * construction. Because the view is captured here, each view needs its own module and component.
 * All three bindings are ActivityScope, so a component hands out one instance of each.
 */
package com.norbeto.ui.retailstore.info.di;

import android.content.Context;

import com.norbeto.common.mvp.MvpErrorHandler;
import com.norbeto.data.repositories.StoreLocationsCacheRepository;
import com.norbeto.data.usecases.GetSwapStore;
import com.norbeto.di.activity.ActivityScope;
import com.norbeto.ui.retailstore.info.RetailStoreInfoView;
import com.norbeto.ui.retailstore.info.SwapStoreInfoPresenter;

import dagger.Provides;

@dagger.Module
public class RetailStoreInfoModule {

    private final Context context;
    private final RetailStoreInfoView view;

    public RetailStoreInfoModule(Context context, RetailStoreInfoView view) {
        this.context = context;
        this.view = view;
    }

    @Provides
    @ActivityScope
    GetSwapStore providesGetSwapStore(StoreLocationsCacheRepository storeLocationsCacheRepository) {
        return new GetSwapStore(storeLocationsCacheRepository);
    }

    @Provides
    @ActivityScope
    MvpErrorHandler providesMvpErrorHandler() {
        // The error handler is bound to the same view the presenter drives, so errors are reported
        // on that screen.
        return new MvpErrorHandler(view);
    }

    @Provides
    @ActivityScope
    SwapStoreInfoPresenter provideSwapStoreInfoPresenter(GetSwapStore getSwapStore, MvpErrorHandler errorHandler) {
        // Argument order is view, context, use case, handler, matching the presenter's
        // constructor.
        return new SwapStoreInfoPresenter(view, context, getSwapStore, errorHandler);
    }
}
