/*
 * Wires the login pieces: the migrator, the sign-out set and the contact API on the app Retrofit.
 */
package com.valsatix.android.runtime.modules

import com.valsatix.android.features.login.repository.ContactApi
import com.valsatix.android.features.login.repository.LoginRepository
import com.valsatix.android.features.login.repository.UserManagerMigrator
import com.valsatix.android.features.login.repository.UserManagerMigratorImpl
import com.valsatix.android.repository.CleanableRepository
import com.valsatix.android.runtime.modules.network.RetrofitQualifier
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import javax.inject.Singleton
import retrofit2.Retrofit

/**
 * The session's contact: sign-out clears it with the other repositories of the user.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class LoginModule {

    /**
     * Binds the migrator interface.
     */
    @Binds
    abstract fun bindUserManagerMigrator(impl: UserManagerMigratorImpl): UserManagerMigrator

    /**
     * Adds LoginRepository to the CleanableRepository set declared in ResourceModule, so sign-out
     * clears it.
     */
    @Binds
    @IntoSet
    abstract fun bindLoginRepositoryCleanable(repository: LoginRepository): CleanableRepository

    companion object {
        /**
         * A singleton ContactApi, built on the app backend's Retrofit.
         */
        @Provides
        @Singleton
        fun provideLoginContactApi(@RetrofitQualifier.App retrofit: Retrofit): ContactApi =
            retrofit.create(ContactApi::class.java)
    }
}
