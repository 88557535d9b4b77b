/*
 * Binds the profile and job-list repositories and adds both to the sign-out set.
 */
package com.valsatix.android.runtime.modules

import com.valsatix.android.repository.CleanableRepository
import com.valsatix.android.repository.JobListingsRepository
import com.valsatix.android.repository.JobListingsRepositoryImpl
import com.valsatix.android.repository.ProfileRepository
import com.valsatix.android.repository.ProfileRepositoryImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

/**
 * The repositories of the signed-in user's profile and job lists; both forget the user on sign-out.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class ProfileModule {

    /**
     * Binds the repository interface.
     */
    @Binds
    abstract fun bindProfileRepository(impl: ProfileRepositoryImpl): ProfileRepository

    /**
     * The sign-out set and the repository get the same object only if ProfileRepositoryImpl is
     * scoped.
     */
    @Binds
    @IntoSet
    abstract fun bindProfileRepositoryCleanable(impl: ProfileRepositoryImpl): CleanableRepository

    /**
     * Binds the job-lists interface.
     */
    @Binds
    abstract fun bindJobListingsRepository(impl: JobListingsRepositoryImpl): JobListingsRepository

    /**
     * The same scoping rule applies to JobListingsRepositoryImpl.
     */
    @Binds
    @IntoSet
    abstract fun bindJobListingsRepositoryCleanable(impl: JobListingsRepositoryImpl): CleanableRepository
}
