/*
 * Binds each international resource interface to its manager class, so consumers depend on the
 * interface while Dagger constructs the concrete manager. Each binding is @Singleton, so its
 * provider runs once and every injection of that interface gets the same object.
 */
package com.valsatix.android.international.runtime.modules

import com.valsatix.android.international.repository.resource.IntlClickTrackingResource
import com.valsatix.android.international.repository.resource.IntlClickTrackingResourceManager
import com.valsatix.android.international.repository.resource.IntlJobResource
import com.valsatix.android.international.repository.resource.IntlJobResourceManager
import com.valsatix.android.international.repository.resource.IntlSearchResource
import com.valsatix.android.international.repository.resource.IntlSearchResourceManager
import com.valsatix.android.international.repository.resource.IntlZipAlertsResource
import com.valsatix.android.international.repository.resource.IntlZipAlertsResourceManager
import com.valsatix.android.runtime.modules.MainModule
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * International Resource Managers and Resource Interfaces
 */

@Module(includes = [MainModule::class, IntlNetworkModule::class])
@InstallIn(SingletonComponent::class)
class IntlResourceModule {

    /**
     * The manager type must itself be injectable. The cached object belongs to this binding, so
     * whether injecting IntlClickTrackingResourceManager directly yields the same instance depends
     * on that class's own scope.
     */
    @Provides @Singleton
    fun provideIntlClickTrackingResource(manager: IntlClickTrackingResourceManager): IntlClickTrackingResource = manager

    /**
     * The same caching applies here: callers asking for IntlJobResource all share one manager
     * instance.
     */
    @Provides @Singleton
    fun provideIntlJobResource(manager: IntlJobResourceManager): IntlJobResource = manager

    @Provides @Singleton
    fun provideIntlSearchResource(manager: IntlSearchResourceManager): IntlSearchResource = manager

    @Provides @Singleton
    fun provideIntlZipAlertsResource(manager: IntlZipAlertsResourceManager): IntlZipAlertsResource = manager

}
