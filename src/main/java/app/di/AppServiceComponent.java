package app.di;

import com.norbeto.data.services.MyFirebaseMessagingService_GeneratedInjector;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Created per service; it sees only singleton bindings.
 */
public abstract class AppServiceComponent implements
    MyFirebaseMessagingService_GeneratedInjector,
    ServiceComponent,
    GeneratedComponent {
}
