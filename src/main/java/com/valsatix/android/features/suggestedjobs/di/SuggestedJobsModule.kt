/*
 * Binds into the singleton component. The repository joins the multibound set of
 * CleanableRepository instances, and SuggestedJobsUseCase resolves to SuggestedJobsUseCaseImpl.
 */
package com.valsatix.android.features.suggestedjobs.di

import com.valsatix.android.features.suggestedjobs.SuggestedJobsRepository
import com.valsatix.android.features.suggestedjobs.usecases.SuggestedJobsUseCase
import com.valsatix.android.features.suggestedjobs.usecases.SuggestedJobsUseCaseImpl
import com.valsatix.android.repository.CleanableRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@Module
@InstallIn(SingletonComponent::class)
abstract class SuggestedJobsModule {
    /** The suggested jobs are the signed-in contact's: dropped on sign-out. */
    @Binds
    @IntoSet
    abstract fun bindSuggestedJobsCleanable(repository: SuggestedJobsRepository): CleanableRepository

    /**
     * The Impl is unscoped, so each injection gets a new one, but every one wraps the same
     * singleton repository.
     */
    @Binds
    abstract fun bindSuggestedJobsUseCase(impl: SuggestedJobsUseCaseImpl): SuggestedJobsUseCase
}
