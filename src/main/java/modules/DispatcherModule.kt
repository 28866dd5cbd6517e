/*
 * Binds CoroutineDispatcher to Dispatchers.IO, so any class that injects an unqualified dispatcher
 * runs on the IO pool.
 */
package modules

import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module
object DispatcherModule {

    @JvmStatic
    @Provides
    fun ioDispatcher(): CoroutineDispatcher = Dispatchers.IO
}
