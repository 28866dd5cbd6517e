package startmodule

import analytics.user.NewRelicUserTracker
import android.app.Activity
import com.norbeto.data.usecases.GetUser
import com.norbeto.data.usecases.LogoutUser
import com.norbeto.data.usecases.StoreAuthState
import com.norbeto.data.usecases.StoreAuthToken
import com.norbeto.data.usecases.StoreSelectedSubscription
import com.norbeto.presentation.ui.start.StartActivity
import dagger.Module
import dagger.Provides
import error.handler.NetworkErrorHandler2
import login.LoginPresenter

@Module
class StartModule {

    /**
     * Throws ClassCastException if the bound Activity is not a StartActivity.
     */
    @Provides
    fun provideActivity(activity: Activity): StartActivity = activity as StartActivity

    /**
     * The error handler is built from the same activity, so errors reach the screen this presenter
     * drives.
     */
    @Provides
    fun providePresenter(
        activity: StartActivity,
        getUser: GetUser,
        storeAuthToken: StoreAuthToken,
        storeAuthState: StoreAuthState,
        logoutUser: LogoutUser,
        storeSelectedSubscription: StoreSelectedSubscription,
        newRelicUserTracker: NewRelicUserTracker,
    ): LoginPresenter = LoginPresenter(
        activity,
        getUser,
        storeAuthToken,
        storeAuthState,
        logoutUser,
        storeSelectedSubscription,
        newRelicUserTracker,
        NetworkErrorHandler2(activity),
    )
}
