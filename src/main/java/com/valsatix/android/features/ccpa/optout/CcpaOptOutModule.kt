/*
 * Supplies CcpaRepositoryImpl wherever CcpaRepository is injected, which is what
 * CcpaOptOutViewModel receives for fetching the advertising id.
 */
package com.valsatix.android.features.ccpa.optout

import com.valsatix.android.features.onboarding.repository.CcpaRepository
import com.valsatix.android.features.onboarding.repository.CcpaRepositoryImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class CcpaOptOutModule {

    @Binds
    abstract fun bindCcpaRepository(impl: CcpaRepositoryImpl): CcpaRepository
}
