/*
 * Hilt wiring for check-ins in the singleton component: the two repository interfaces are bound to
 * their implementations, and one CheckInApi is built from the Retrofit instance qualified as
 * JobsApp.
 */
package com.valsatix.android.features.checkin.repository

import com.valsatix.android.runtime.modules.network.RetrofitQualifier
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
abstract class CheckInModule {
    @Binds
    abstract fun bindCheckInRepository(impl: CheckInRepositoryImpl): CheckInRepository

    @Binds
    abstract fun bindLocalTriggersRepository(impl: LocalTriggersRepositoryImpl): LocalTriggersRepository

    companion object {
        @Provides
        @Singleton
        fun provideCheckInApi(@RetrofitQualifier.JobsApp retrofit: Retrofit): CheckInApi =
            retrofit.create(CheckInApi::class.java)
    }
}
