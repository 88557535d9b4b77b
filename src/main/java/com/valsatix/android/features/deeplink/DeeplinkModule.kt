/*
 * Binds the deeplink queue and handler interfaces to their implementations in the app-wide
 * component, each as one shared instance, so the activity that fills the queue and the screen that
 * polls it use the same object.
 */
package com.valsatix.android.features.deeplink

import com.valsatix.android.features.deeplink.pending.PendingDeeplinkQueue
import com.valsatix.android.features.deeplink.pending.PendingDeeplinkQueueImpl
import com.valsatix.android.features.deeplink.ui.DeeplinkHandler
import com.valsatix.android.features.deeplink.ui.DeeplinkHandlerImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/** One pending-deeplink slot and one handler for the app: DeeplinkActivity fills, the main screen polls. */
@Module
@InstallIn(SingletonComponent::class)
abstract class DeeplinkModule {
    @Binds
    @Singleton
    abstract fun bindPendingDeeplinkQueue(impl: PendingDeeplinkQueueImpl): PendingDeeplinkQueue

    @Binds
    @Singleton
    abstract fun bindDeeplinkHandler(impl: DeeplinkHandlerImpl): DeeplinkHandler

    /**
     * Lets code without field injection, such as DeeplinkActivity, fetch the shared queue through
     * EntryPointAccessors.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface QueueEntryPoint {
        fun pendingDeeplinkQueue(): PendingDeeplinkQueue
    }
}
