package com.valsatix.android.runtime.modules

import com.valsatix.android.app.managers.PreferencesManager
import com.valsatix.android.core.RepositoryIOCoroutineScope
import com.valsatix.android.core.RepositoryMainCoroutineScope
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
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * Providers of the core services that have no injectable constructor of their own.
 */
@Module
@InstallIn(SingletonComponent::class)
object CoreProvidersModule {

    @Provides
    @Singleton
    fun provideHappySadStream(preferencesManager: PreferencesManager, timeProvider: TimeProvider): HappySadStream =
        DefaultHappySadStream(preferencesManager, timeProvider)

    @Provides
    fun provideTimeProvider(): TimeProvider = TimeProvider.SYSTEM

    @Provides
    fun provideLogger(logger: TimberLogger): Logger = logger

    /** Work of repositories that outlives screens; one failed job does not cancel the others. */
    @Provides
    @Singleton
    @RepositoryIOCoroutineScope
    fun provideRepositoryIOCoroutineScope(@IoDispatcher dispatcher: CoroutineDispatcher): CoroutineScope =
        CoroutineScope(SupervisorJob() + dispatcher)

    @Provides
    @Singleton
    @RepositoryMainCoroutineScope
    fun provideRepositoryMainCoroutineScope(@MainDispatcher dispatcher: CoroutineDispatcher): CoroutineScope =
        CoroutineScope(SupervisorJob() + dispatcher)
}
