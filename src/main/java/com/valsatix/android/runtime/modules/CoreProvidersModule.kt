/*
 * Provides core services that need a factory call or a chosen implementation. The happy/sad stream
 * is shared app-wide, and the clock and logger are unscoped bindings.
 */
package com.valsatix.android.runtime.modules

import com.valsatix.android.app.managers.PreferencesManager
import com.valsatix.android.features.happysad.DefaultHappySadStream
import com.valsatix.android.features.happysad.HappySadStream
import com.valsatix.android.utility.Logger
import com.valsatix.android.utility.TimberLogger
import com.valsatix.android.utility.TimeProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Providers of the core services that have no injectable constructor of their own.
 */
@Module
@InstallIn(SingletonComponent::class)
object CoreProvidersModule {

    /**
     * A singleton, so every consumer shares the one stream and its state.
     */
    @Provides
    @Singleton
    fun provideHappySadStream(preferencesManager: PreferencesManager, timeProvider: TimeProvider): HappySadStream =
        DefaultHappySadStream(preferencesManager, timeProvider)

    /**
     * The system clock; tests can bind another TimeProvider.
     */
    @Provides
    fun provideTimeProvider(): TimeProvider = TimeProvider.SYSTEM

    /**
     * Callers get the Logger interface backed by Timber.
     */
    @Provides
    fun provideLogger(logger: TimberLogger): Logger = logger
}
