/*
 * Binds the start-up resources and declares the sign-out set of repositories.
 */
package com.valsatix.android.runtime.modules

import com.valsatix.android.repository.CleanableRepository
import com.valsatix.android.repository.manager.ContactResource
import com.valsatix.android.repository.manager.ContactResourceManager
import com.valsatix.android.repository.manager.DeviceResource
import com.valsatix.android.repository.manager.DeviceResourceManager
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.Multibinds
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * The backend resources of the app's start-up.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class ResourceModule {

    /**
     * DeviceResourceManager is a singleton, so this binding shares it.
     */
    @Binds
    abstract fun bindDeviceResource(manager: DeviceResourceManager): DeviceResource

    /**
     * Binds the contact resource.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    @Binds
    abstract fun bindContactResource(manager: ContactResourceManager): ContactResource

    /** Repositories add themselves with @IntoSet; the set may be empty. */
    @Multibinds
    abstract fun cleanableRepositories(): Set<CleanableRepository>
}
