/*
 * Registers OnboardingResolverImpl as the one app-wide OnboardingResolver in the Hilt singleton
 * graph, so every injection point shares the same instance.
 */
package com.valsatix.android.features.onboarding

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Binds the default [OnboardingResolver] implementation into the singleton graph.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class OnboardingResolverModule {
    @Binds
    @Singleton
    abstract fun bindOnboardingResolver(
        impl: OnboardingResolverImpl,
    ): OnboardingResolver
}
