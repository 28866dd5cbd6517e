package app.di;

import com.norbeto.presentation.ui.account.editprofile.EditProfileActivity_GeneratedInjector;
import com.norbeto.presentation.ui.account.subscription.redeemvoucher.RedeemVoucherActivity_GeneratedInjector;
import com.norbeto.presentation.ui.analytics_logger.AnalyticsLoggerActivity_GeneratedInjector;
import com.norbeto.presentation.ui.bad_debt.BadDebtActivity_GeneratedInjector;
import com.norbeto.presentation.ui.developer_mode.DeveloperModeActivity_GeneratedInjector;
import com.norbeto.presentation.ui.main.MainActivity_GeneratedInjector;
import com.norbeto.presentation.ui.retailstore.openingHours.OpeningHoursActivity_GeneratedInjector;
import com.norbeto.presentation.ui.selectsubscription.SelectSubscriptionActivity_GeneratedInjector;
import com.norbeto.presentation.ui.splash.SplashActivity_GeneratedInjector;
import com.norbeto.presentation.ui.start.StartActivity_GeneratedInjector;
import com.norbeto.presentation.ui.unsupported_version.UnsupportedVersionActivity_GeneratedInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/**
 * One per activity: injects the activities of the newest graph and gives them the view-model
 * factory.
 */
public abstract class AppActivityComponent implements
    AnalyticsLoggerActivity_GeneratedInjector,
    BadDebtActivity_GeneratedInjector,
    DeveloperModeActivity_GeneratedInjector,
    EditProfileActivity_GeneratedInjector,
    MainActivity_GeneratedInjector,
    OpeningHoursActivity_GeneratedInjector,
    RedeemVoucherActivity_GeneratedInjector,
    SelectSubscriptionActivity_GeneratedInjector,
    SplashActivity_GeneratedInjector,
    StartActivity_GeneratedInjector,
    UnsupportedVersionActivity_GeneratedInjector,
    ActivityComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
    GeneratedComponent {
}
