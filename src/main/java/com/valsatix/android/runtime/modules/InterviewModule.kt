package com.valsatix.android.runtime.modules

import com.valsatix.android.repository.InterviewRepository
import com.valsatix.android.repository.InterviewRepositoryImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The screening questions of job applications: the coroutine repository.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class InterviewModule {

    @Binds
    abstract fun bindInterviewRepository(impl: InterviewRepositoryImpl): InterviewRepository
}
