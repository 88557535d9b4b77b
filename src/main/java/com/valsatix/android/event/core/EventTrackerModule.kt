/*
 * Wires event tracking: the tracker interface is bound to its default implementation. The queue
 * that implementation depends on is a file-backed queue, created once per app process in the app's
 * files directory.
 */
package com.valsatix.android.event.core

import android.content.Context
import com.valsatix.android.event.core.queue.Event
import com.valsatix.android.event.core.queue.EventQueue
import com.valsatix.android.event.core.tape.FileEventQueue
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.io.File
import javax.inject.Singleton

/**
 * One tracker and one queue for the whole app, so every event waits in the same file.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class EventTrackerModule {

    @Binds
    @Singleton
    abstract fun bindEventTracker(tracker: DefaultEventTracker): EventTracker

    companion object {

        /**
         * Singleton matters here: the file queue keeps its events in memory and rewrites the whole
         * file on each change, so two instances on one file would overwrite each other's events.
         */
        @Provides
        @Singleton
        fun provideEventQueue(@ApplicationContext context: Context): EventQueue<Event> =
            FileEventQueue(File(context.filesDir, "event_queue"))

        /**
         * Unscoped, so this runs on every injection, but it always returns the same ISO formatter.
         */
        @Provides
        fun provideTimestampFormatter(): TimestampFormatter = TimestampFormatter.ISO
    }
}
