package com.valsatix.android.features.login.repository

import com.valsatix.android.runtime.modules.network.RetrofitQualifier
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
abstract class LoginModule {
    @Binds
    abstract fun bindLoginRepository(impl: LoginRepositoryImpl): LoginRepository

    @Binds
    abstract fun bindUserManagerMigrator(impl: UserManagerMigratorImpl): UserManagerMigrator

    companion object {
        @Provides
        fun provideContactApi(@RetrofitQualifier.App retrofit: Retrofit): ContactApi =
            retrofit.create(ContactApi::class.java)
    }
}
