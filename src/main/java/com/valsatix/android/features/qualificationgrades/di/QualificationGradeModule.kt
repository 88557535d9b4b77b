/*
 * Binds the qualification grade interfaces to their implementations for the whole app, in
 * SingletonComponent.
 */
package com.valsatix.android.features.qualificationgrades.di

import com.valsatix.android.features.qualificationgrades.QualificationGradeRepository
import com.valsatix.android.features.qualificationgrades.QualificationGradeRepositoryImpl
import com.valsatix.android.features.qualificationgrades.QualificationGradeStatusManager
import com.valsatix.android.features.qualificationgrades.QualificationGradeStatusManagerImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * One grade repository for the app: it holds the job shown in the grade UI.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class QualificationGradeModule {

    @Binds
    @Singleton
    abstract fun bindQualificationGradeRepository(impl: QualificationGradeRepositoryImpl): QualificationGradeRepository

    /**
     * This binding carries no scope annotation, so it follows whatever scoping
     * QualificationGradeStatusManagerImpl declares itself. If that class is unscoped, each
     * injection gets a new instance.
     */
    @Binds
    abstract fun bindQualificationGradeStatusManager(impl: QualificationGradeStatusManagerImpl): QualificationGradeStatusManager
}
