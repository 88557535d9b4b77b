/*
 * Binds the onboarding repository as a singleton, adds it to the CleanableRepository set, and
 * provides the Json it uses.
 */
package com.valsatix.android.features.onboarding.repository

import com.valsatix.android.repository.CleanableRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import javax.inject.Singleton
import kotlinx.serialization.json.Json

/**
 * One onboarding repository for the app: every step of the wizard reads and resolves the same
 * state. It forgets that state when the user signs out.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class OnboardingRepositoryModule {
    @Binds
    @Singleton
    abstract fun bindOnboardingRepository(impl: OnboardingRepositoryImpl): OnboardingRepository

    /**
     * Binding from the interface rather than the implementation puts the same singleton instance
     * into the set. This requires OnboardingRepository to be a CleanableRepository.
     */
    @Binds
    @IntoSet
    abstract fun bindOnboardingRepositoryCleanable(impl: OnboardingRepository): CleanableRepository

    companion object {
        /**
         * The JSON the repository keeps the wizard's state and location in; a key it no longer
         * knows in a stored state is skipped rather than failing the restore.
         */
        @Provides
        @Singleton
        fun provideJson(): Json = Json { ignoreUnknownKeys = true }
    }
}
