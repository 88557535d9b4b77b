package com.valsatix.android.features.jobusecases.di

import com.valsatix.android.features.dismissjob.DismissJobUseCase
import com.valsatix.android.features.dismissjob.DismissJobUseCaseImpl
import com.valsatix.android.features.jobusecases.CollectInfoToApplyUseCase
import com.valsatix.android.features.jobusecases.CollectInfoToApplyUseCaseImpl
import com.valsatix.android.features.jobusecases.FinishApplicationUseCase
import com.valsatix.android.features.jobusecases.FinishApplicationUseCaseImpl
import com.valsatix.android.features.jobusecases.OpenJobDetailsUseCase
import com.valsatix.android.features.jobusecases.OpenJobDetailsUseCaseImpl
import com.valsatix.android.features.jobusecases.PostScreeningQuestionsUseCase
import com.valsatix.android.features.jobusecases.PostScreeningQuestionsUseCaseImpl
import com.valsatix.android.features.jobusecases.SaveJobUseCase
import com.valsatix.android.features.jobusecases.SaveJobUseCaseImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The job use cases the job lists and pages share.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class JobUseCasesModule {
    @Binds
    abstract fun bindSaveJobUseCase(impl: SaveJobUseCaseImpl): SaveJobUseCase

    @Binds
    abstract fun bindOpenJobDetailsUseCase(impl: OpenJobDetailsUseCaseImpl): OpenJobDetailsUseCase

    @Binds
    abstract fun bindPostScreeningQuestionsUseCase(impl: PostScreeningQuestionsUseCaseImpl): PostScreeningQuestionsUseCase

    @Binds
    abstract fun bindCollectInfoToApplyUseCase(impl: CollectInfoToApplyUseCaseImpl): CollectInfoToApplyUseCase

    @Binds
    abstract fun bindFinishApplicationUseCase(impl: FinishApplicationUseCaseImpl): FinishApplicationUseCase

    @Binds
    abstract fun bindDismissJobUseCase(impl: DismissJobUseCaseImpl): DismissJobUseCase
}
