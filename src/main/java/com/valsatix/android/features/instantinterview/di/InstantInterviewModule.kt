/*
 * Hilt module in the singleton component that binds the instant interview pollster and repository
 * interfaces to their implementations, so every injection site gets one shared instance of each.
 */
package com.valsatix.android.features.instantinterview.di

import com.valsatix.android.features.instantinterview.poll.InstantInterviewPollster
import com.valsatix.android.features.instantinterview.poll.InstantInterviewPollsterImpl
import com.valsatix.android.features.instantinterview.repository.InstantInterviewRepository
import com.valsatix.android.features.instantinterview.repository.InstantInterviewRepositoryImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
abstract class InstantInterviewModule {

    /**
     * The lifecycle observer and any other callers therefore start and stop the same pollster.
     */
    @Binds
    @Singleton
    abstract fun bindInstantInterviewPollster(pollsterImpl: InstantInterviewPollsterImpl): InstantInterviewPollster


    @Binds
    @Singleton
    abstract fun bindInstantInterviewRepository(repo: InstantInterviewRepositoryImpl): InstantInterviewRepository
}
