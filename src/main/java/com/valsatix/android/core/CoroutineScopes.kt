/*
 * Provides two application-wide coroutine scopes, one on Dispatchers.IO and one on
 * Dispatchers.Main, each under its own qualifier so a repository asks for the one it needs. Both
 * are singletons built on a SupervisorJob, so a failing child does not cancel the scope or its
 * other children, and nothing here ever cancels them.
 */
package com.valsatix.android.core

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Qualifier
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** An application-long scope on the IO dispatcher, for repository work that outlives screens. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class RepositoryIOCoroutineScope

/** An application-long scope on the main dispatcher, for repository state that screens observe. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class RepositoryMainCoroutineScope

@Module
@InstallIn(SingletonComponent::class)
object CoroutineScopesModule {

    /**
     * There is one instance for the whole app, so coroutines launched in it outlive any screen.
     */
    @Provides
    @Singleton
    @RepositoryIOCoroutineScope
    fun provideRepositoryIOCoroutineScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Main-dispatcher work launched here also runs for the app's whole life, independent of any
     * screen.
     */
    @Provides
    @Singleton
    @RepositoryMainCoroutineScope
    fun provideRepositoryMainCoroutineScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
}
