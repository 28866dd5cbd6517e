package app.di;

import com.norbeto.app.App_GeneratedInjector;
import com.norbeto.data.broadcastreceivers.ChooserSelectionReceiver_GeneratedInjector;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Root of the newest graph: BaseApplication builds it, and activities and services reach their
 * components through its builders.
 */
public abstract class AppSingletonComponent implements
    App_GeneratedInjector,
    ChooserSelectionReceiver_GeneratedInjector,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    SingletonComponent,
    GeneratedComponent {
}
