/*
 * Builds the opening hours screen's presenter. The Activity bound in the graph is narrowed to
 * OpeningHoursActivity by provideActivity, and providePresenter passes that activity, the
 * application context, GetSwapStore and StoreAnalytics to StoreDetailPresenter, together with a
 * NetworkErrorHandler2 made on the same activity.
 */
package openinghoursmodule

import android.app.Activity
import android.content.Context
import app.store.StoreDetailPresenter
import com.norbeto.data.usecases.GetSwapStore
import com.norbeto.presentation.ui.retailstore.openingHours.OpeningHoursActivity
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import error.handler.NetworkErrorHandler2
import store.analytics.StoreAnalytics

@Module
class OpeningHoursModule {

    /**
     * Throws ClassCastException if the bound Activity is not an OpeningHoursActivity.
     */
    @Provides
    fun provideActivity(activity: Activity): OpeningHoursActivity = activity as OpeningHoursActivity

    /**
     * There is no scope annotation here, so each injection creates a new presenter and a new error
     * handler.
     */
    @Provides
    fun providePresenter(
        activity: OpeningHoursActivity,
        @ApplicationContext context: Context,
        getSwapStore: GetSwapStore,
        storeAnalytics: StoreAnalytics,
    ): StoreDetailPresenter = StoreDetailPresenter(
        activity,
        context,
        getSwapStore,
        storeAnalytics,
        NetworkErrorHandler2(activity),
    )
}
