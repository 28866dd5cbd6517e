/*
 * Provides one LocationService, a LocationFlowSource over the fused location provider client. Both
 * are built from the application context, so no activity context is passed in.
 */
package modules

import android.content.Context
import com.google.android.gms.location.LocationServices
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import location.flow.LocationFlowSource
import location.flow.LocationService

@Module
object LocationModule {

    @Singleton
    @Provides
    fun provideLocationService(@ApplicationContext context: Context): LocationService =
        LocationFlowSource(context, LocationServices.getFusedLocationProviderClient(context))
}
