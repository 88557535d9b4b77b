/*
 * Maps each shared job use-case interface to its implementation in the application-wide component,
 * so screens ask for the interface and receive the implementation. @Binds only aliases: the
 * implementation is built through its own injectable constructor. Without a scope on that class,
 * each injection gets a fresh instance. A second binding for any of these interfaces in the same
 * component fails the build as a duplicate.
 */
package com.valsatix.android.features.jobusecases.di

import com.valsatix.android.features.appliedjobs.AppliedJobsUseCase
import com.valsatix.android.features.appliedjobs.AppliedJobsUseCaseImpl
import com.valsatix.android.features.dismissjob.DismissJobUseCase
import com.valsatix.android.features.dismissjob.DismissJobUseCaseImpl
import com.valsatix.android.features.jobdetails.usecases.JobDetailsUseCase
import com.valsatix.android.features.jobdetails.usecases.JobDetailsUseCaseImpl
import com.valsatix.android.features.jobdetails.usecases.TrackNotificationUseCase
import com.valsatix.android.features.jobdetails.usecases.TrackNotificationUseCaseImpl
import com.valsatix.android.features.jobusecases.FinishApplicationUseCase
import com.valsatix.android.features.jobusecases.FinishApplicationUseCaseImpl
import com.valsatix.android.features.jobusecases.OneTapApplyUseCase
import com.valsatix.android.features.jobusecases.OneTapApplyUseCaseImpl
import com.valsatix.android.features.jobusecases.OpenJobDetailsUseCase
import com.valsatix.android.features.jobusecases.OpenJobDetailsUseCaseImpl
import com.valsatix.android.features.jobusecases.PostScreeningQuestionsUseCase
import com.valsatix.android.features.jobusecases.PostScreeningQuestionsUseCaseImpl
import com.valsatix.android.features.jobusecases.SaveJobUseCase
import com.valsatix.android.features.jobusecases.SaveJobUseCaseImpl
import com.valsatix.android.features.savedjobs.SavedJobsUseCase
import com.valsatix.android.features.savedjobs.SavedJobsUseCaseImpl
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
    /**
     * SaveJobUseCaseImpl needs JobListingsRepository, LoginRepository and ZrTracker, so all three
     * must be obtainable from this component.
     */
    @Binds
    abstract fun bindSaveJobUseCase(impl: SaveJobUseCaseImpl): SaveJobUseCase

    /**
     * OpenJobDetailsUseCaseImpl needs only JobListingsRepository.
     */
    @Binds
    abstract fun bindOpenJobDetailsUseCase(impl: OpenJobDetailsUseCaseImpl): OpenJobDetailsUseCase

    @Binds
    abstract fun bindPostScreeningQuestionsUseCase(impl: PostScreeningQuestionsUseCaseImpl): PostScreeningQuestionsUseCase

    /**
     * To change which class serves an interface, change only its parameter type here; callers keep
     * injecting the interface.
     */
    @Binds
    abstract fun bindFinishApplicationUseCase(impl: FinishApplicationUseCaseImpl): FinishApplicationUseCase

    @Binds
    abstract fun bindOneTapApplyUseCase(impl: OneTapApplyUseCaseImpl): OneTapApplyUseCase

    /**
     * Use cases from the dismissjob, savedjobs, appliedjobs and jobdetails packages are bound here
     * too, next to the jobusecases ones.
     */
    @Binds
    abstract fun bindDismissJobUseCase(impl: DismissJobUseCaseImpl): DismissJobUseCase

    @Binds
    abstract fun bindSavedJobsUseCase(impl: SavedJobsUseCaseImpl): SavedJobsUseCase

    @Binds
    abstract fun bindAppliedJobsUseCase(impl: AppliedJobsUseCaseImpl): AppliedJobsUseCase

    @Binds
    abstract fun bindJobDetailsUseCase(impl: JobDetailsUseCaseImpl): JobDetailsUseCase

    @Binds
    abstract fun bindTrackNotificationUseCase(impl: TrackNotificationUseCaseImpl): TrackNotificationUseCase
}
