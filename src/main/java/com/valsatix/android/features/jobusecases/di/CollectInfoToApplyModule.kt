/*
 * Makes CollectInfoToApplyUseCaseImpl the object handed out wherever CollectInfoToApplyUseCase is
 * injected in the application component.
 */
package com.valsatix.android.features.jobusecases.di

import com.valsatix.android.features.jobusecases.CollectInfoToApplyUseCase
import com.valsatix.android.features.jobusecases.CollectInfoToApplyUseCaseImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class CollectInfoToApplyModule {
    @Binds
    abstract fun bindCollectInfoToApplyUseCase(impl: CollectInfoToApplyUseCaseImpl): CollectInfoToApplyUseCase
}
