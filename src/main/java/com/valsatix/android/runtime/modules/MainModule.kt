/*
 * Provides the app-wide singletons that many features share. The event bus proxy receives the
 * main-thread handler. Gson, WorkManager and Resources are all built from the application context
 * or standard builders.
 */
package com.valsatix.android.runtime.modules

import android.content.Context
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import androidx.work.WorkManager
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.valsatix.android.app.eventbus.EventBusProxy
import com.valsatix.android.app.eventbus.RxEventBus
import com.valsatix.android.pojos.Profile
import com.valsatix.android.runtime.modules.network.ProfileTypeAdapter
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The app-wide basics: the main-thread handler, the event buses, Gson, WorkManager and the app's resources.
 */
@Module
@InstallIn(SingletonComponent::class)
object MainModule {

    /**
     * Anything posted to it runs on the main thread.
     */
    @Provides
    @Singleton
    fun provideHandler(): Handler = Handler(Looper.getMainLooper())

    /**
     * Built on that main-thread handler.
     */
    @Provides
    @Singleton
    fun provideEventBusProxy(handler: Handler): EventBusProxy = EventBusProxy.default(handler)

    /**
     * One bus for the whole app.
     */
    @Provides
    @Singleton
    fun provideRxEventBus(): RxEventBus = RxEventBus()

    /**
     * The backend's JSON is snake_case; profiles are written with their nulls (see
     * [ProfileTypeAdapter]).
     */
    @Provides
    @Singleton
    fun provideGson(): Gson = GsonBuilder()
        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        .registerTypeAdapter(Profile::class.java, ProfileTypeAdapter())
        .create()

    /**
     * Uses the application context, so the instance outlives any screen.
     */
    @Provides
    @Singleton
    fun provideWorkManager(@ApplicationContext context: Context): WorkManager = WorkManager.getInstance(context)

    /**
     * Unscoped; resources come from the application context.
     */
    @Provides
    fun provideResources(@ApplicationContext context: Context): Resources = context.resources
}
