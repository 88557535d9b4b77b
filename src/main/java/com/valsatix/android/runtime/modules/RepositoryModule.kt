/*
 * Binds repository interfaces to their implementations, with no scope set here.
 */
package com.valsatix.android.runtime.modules

import com.valsatix.android.repository.AccountRepository
import com.valsatix.android.repository.AccountRepositoryImpl
import com.valsatix.android.repository.AutoCompleteRepository
import com.valsatix.android.repository.AutoCompleteRepositoryImpl
import com.valsatix.android.repository.ContactRepository
import com.valsatix.android.repository.ContactRepositoryImpl
import com.valsatix.android.repository.manager.NotificationResource
import com.valsatix.android.repository.manager.NotificationResourceManager
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class RepositoryModule {

    /**
     * Binds the account repository.
     */
    @Binds
    abstract fun bindAccountRepository(impl: AccountRepositoryImpl): AccountRepository

    /**
     * Binds the autocomplete repository.
     */
    @Binds
    abstract fun bindAutoCompleteRepository(impl: AutoCompleteRepositoryImpl): AutoCompleteRepository

    /**
     * Binds the contact repository.
     */
    @Binds
    abstract fun bindContactRepository(impl: ContactRepositoryImpl): ContactRepository

    /**
     * NotificationResourceManager is unscoped, so each injection gets a new one.
     */
    @Binds
    abstract fun bindNotificationResource(impl: NotificationResourceManager): NotificationResource
}
