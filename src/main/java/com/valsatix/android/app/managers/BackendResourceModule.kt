/*
 * Binds the BackendResource interface to BackendResourceManager in the singleton component, so
 * injecting the interface yields the manager.
 */
package com.valsatix.android.app.managers

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The notification settings kept on the backend.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class BackendResourceModule {

    @Binds
    abstract fun bindBackendResource(manager: BackendResourceManager): BackendResource
}
